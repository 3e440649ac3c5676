/*
 * Callbacks MineFragmentPresenter uses to return profile, account-switch and version-check results
 * to the fragment.
 */
package com.jaltato.sunningCity.mymine;

import com.jaltato.sunningCity.basemvp.BaseView;
import com.jaltato.sunningCity.bean.UserInfoBean;
import com.jaltato.sunningCity.bean.VersionBean;

public interface MineFragmentView extends BaseView {
    void getUserInfoSuccess(UserInfoBean userInfoBean);

    void logoutSuceess();

    void getNewVersionSuccess(VersionBean bean);

}
