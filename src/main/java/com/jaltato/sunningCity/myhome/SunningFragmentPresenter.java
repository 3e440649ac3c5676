/*
 * Sends the home screen's four requests (login, version check, home data and user info), each
 * through addDisposite with a BaseObserver, and reports to a SunningFragmentView. Login also
 * writes the session to PreferencesUtil: the token, the login flag, the role, and the user name
 * and password that the fragment reads on its next start. Version and home data replies without
 * data go to showError, user info goes to getUserInfoFail, and a login reply without data triggers
 * no callback.
 */
package com.jaltato.sunningCity.myhome;

import com.jaltato.sunningCity.basemvp.BaseModel;
import com.jaltato.sunningCity.basemvp.BaseObserver;
import com.jaltato.sunningCity.basemvp.BasePresenter;
import com.jaltato.sunningCity.bean.HomeIndexBean;
import com.jaltato.sunningCity.bean.LoginBean;
import com.jaltato.sunningCity.bean.UserInfoBean;
import com.jaltato.sunningCity.bean.VersionBean;
import com.jaltato.sunningCity.utils.PreferencesUtil;

public class SunningFragmentPresenter extends BasePresenter<SunningFragmentView> {
    public SunningFragmentPresenter(SunningFragmentView baseView) {
        super(baseView);
    }

    public void customerLogin(String userName, String password) {
        addDisposite(apiService.login(userName, password), new BaseObserver<BaseModel<LoginBean>>(baseView) {
            @Override
            public void onSuccess(BaseModel<LoginBean> baseModel) {
                if (baseModel != null && baseModel.data != null) {
                    // The role follows the user name: tourist gives "2", one fixed user name gives
                    // "1", and any other name gives "3".
                    if ("tourist".equals(userName)) {
                        PreferencesUtil.putString("role", "2");
                    } else if ("13111111111".equals(userName)) {
                        PreferencesUtil.putString("role", "1");
                    } else {
                        PreferencesUtil.putString("role", "3");
                    }
                    // The session is written before the view callback, so the token is already
                    // saved when the view starts its follow-up requests.
                    PreferencesUtil.putString("token", baseModel.data.token);
                    PreferencesUtil.putBoolean("isLogin", true);
                    PreferencesUtil.putString("userName", userName);
                    PreferencesUtil.putString("passWord", password);
                    baseView.customerLoginSuccess(baseModel.data);

                }
            }

            @Override
            public void onError(String msg) {
                // On failure the session drops back to tourist role with an empty token and the
                // login flag off. The stored user name and password stay, so the next start tries
                // them again.
                baseView.showError(msg);
                PreferencesUtil.putString("token", "");
                PreferencesUtil.putString("role", "2");
                PreferencesUtil.putBoolean("isLogin", false);
            }
        });
    }

    public void getNewVersion() {
        addDisposite(apiService.getNewVersion(), new BaseObserver<BaseModel<VersionBean>>(baseView) {
            @Override
            public void onSuccess(BaseModel<VersionBean> o) {
                if (o.data != null) {
                    baseView.getNewVersionSuccess(o.data);
                } else {
                    baseView.showError(o.msg);//获取版本更新失败
                }
            }

            @Override
            public void onError(String msg) {
                baseView.showError(msg);
            }
        });
    }

    public void getHomeData(){
        addDisposite(apiService.getIndex(), new BaseObserver<BaseModel<HomeIndexBean>>(baseView) {
            @Override
            public void onSuccess(BaseModel<HomeIndexBean> o) {
                if (o != null && o.data != null) {
                    baseView.getHomeDataSuccess(o.data);
                } else {
                    // This calls the observer's own onError, so an empty reply and a network error
                    // reach the view the same way.
                    onError(o.msg);//获取首页数据失败
                }
            }

            @Override
            public void onError(String msg) {
                baseView.showError(msg);
            }
        });
    }

    public void getUserData(){
        // Failures here go to getUserInfoFail instead of showError, so they never end the refresh
        // spinner.
        addDisposite(apiService.getUserInfo(), new BaseObserver<BaseModel<UserInfoBean>>(baseView, false) {
            @Override
            public void onSuccess(BaseModel<UserInfoBean> baseModel) {
                if (baseModel != null && baseModel.data != null) {
                    baseView.getUserInfoSuccess(baseModel.data);
                } else {
                    onError(baseModel.msg);
                }
            }

            @Override
            public void onError(String msg) {
                baseView.getUserInfoFail(msg);
            }
        });
    }
}
