/*
 * Receives the loaded about-us data; failures arrive through the inherited showError.
 */
package com.jaltato.sunningCity.mine;

import com.jaltato.sunningCity.basemvp.BaseView;
import com.jaltato.sunningCity.bean.AboutUsBean;

public interface AboutAsView extends BaseView {
    void getAboutUsSuccess(AboutUsBean bean);
}
