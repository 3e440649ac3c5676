/*
 * Callbacks that return login, version, home data and user info results to the home fragment.
 * Errors arrive through BaseView's showError, except user info, which has its own failure
 * callback.
 */
package com.jaltato.sunningCity.myhome;

import com.jaltato.sunningCity.basemvp.BaseView;
import com.jaltato.sunningCity.bean.HomeIndexBean;
import com.jaltato.sunningCity.bean.HouseListBean;
import com.jaltato.sunningCity.bean.ImageCodeBean;
import com.jaltato.sunningCity.bean.LoginBean;
import com.jaltato.sunningCity.bean.UserInfoBean;
import com.jaltato.sunningCity.bean.VersionBean;

public interface SunningFragmentView extends BaseView {
    void getHouseListSuccess(HouseListBean result);

    void getUserInfoFail(String msg);

    void getUserInfoSuccess(UserInfoBean result);

    void getNewVersionSuccess(VersionBean result);

    void getNewVersionFail();

    void customerLoginSuccess(LoginBean result);

    void getImageCodeSuccess(ImageCodeBean value);

    void getHomeDataSuccess(HomeIndexBean result);

}
