/*
 * Callbacks for a finished head upload and a recorded head URL.
 */
package com.jaltato.sunningCity.mymine;

import com.jaltato.sunningCity.basemvp.BaseView;

public interface UserInfoView extends BaseView {
    void uploadHeadSuccess(String head);

    void commitHeadUrl();

}
