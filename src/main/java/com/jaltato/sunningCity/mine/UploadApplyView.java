/*
 * Callback contract that receives the server's message after content upload succeeds.
 */
package com.jaltato.sunningCity.mine;

import com.jaltato.sunningCity.basemvp.BaseView;

public interface UploadApplyView extends BaseView {
    void addModelSuccess(String msg);
}
