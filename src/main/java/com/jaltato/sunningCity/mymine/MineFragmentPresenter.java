/*
 * Runs the profile tab's three network calls through apiService and reports each result to
 * MineFragmentView. addDisposite wraps each request with a BaseObserver built on the view. Logout
 * is done by logging in again with the given credentials. On success, the role, token, login flag
 * and credentials are written to preferences before the view is told; on failure, the token is
 * cleared and role "2" is stored.
 */
package com.jaltato.sunningCity.mymine;

import com.jaltato.sunningCity.basemvp.BaseModel;
import com.jaltato.sunningCity.basemvp.BaseObserver;
import com.jaltato.sunningCity.basemvp.BasePresenter;
import com.jaltato.sunningCity.bean.LoginBean;
import com.jaltato.sunningCity.bean.UserInfoBean;
import com.jaltato.sunningCity.bean.VersionBean;
import com.jaltato.sunningCity.utils.PreferencesUtil;

public class MineFragmentPresenter extends BasePresenter<MineFragmentView> {


    public MineFragmentPresenter(MineFragmentView baseView) {
        super(baseView);
    }


    public void getUserData() {
        addDisposite(apiService.getUserInfo(), new BaseObserver<BaseModel<UserInfoBean>>(baseView) {
            @Override
            public void onSuccess(BaseModel<UserInfoBean> result) {
                // Missing data is sent to onError with the server message, so the view sees the
                // same showError path as for a failed request.
                if (result != null && result.data != null) {
                    baseView.getUserInfoSuccess(result.data);
                } else {
                    onError(result.msg);
                }
            }

            @Override
            public void onError(String msg) {
                baseView.showError(msg);
            }
        });
    }

    public void logout(final String username, final String password) {
        addDisposite(apiService.login(username, password), new BaseObserver<BaseModel<LoginBean>>(baseView) {
            @Override
            public void onSuccess(BaseModel<LoginBean> result) {
                if (result != null && result.data != null) {
                    // The role depends on the username alone: "tourist" stores "2", the literal
                    // "13111111111" stores "1", and any other name stores "3"; the fragment treats
                    // only "2" as a guest.
                    if ("tourist".equals(username)) {
                        PreferencesUtil.putString("role", "2");
                    } else if ("13111111111".equals(username)) {
                        PreferencesUtil.putString("role", "1");
                    } else {
                        PreferencesUtil.putString("role", "3");
                    }
                    // Preferences are written before logoutSuceess, so views rebuilt from the
                    // resulting LOGINSUCCESS event read the new role.
                    PreferencesUtil.putString("token", result.data.token);
                    PreferencesUtil.putBoolean("isLogin", true);
                    PreferencesUtil.putString("userName", username);
                    PreferencesUtil.putString("passWord", password);
                    baseView.logoutSuceess();
                } else {
                    onError(result.msg);
                }

            }

            @Override
            public void onError(String msg) {
                baseView.showError(msg);
                // A failed switch leaves the stored state as a guest with no token and a false
                // login flag; the fragment's cached role changes only when its initView runs
                // again.
                PreferencesUtil.putString("token", "");
                PreferencesUtil.putString("role", "2");
                PreferencesUtil.putBoolean("isLogin", false);
            }
        });
    }

    public void getNewVersion() {
        addDisposite(apiService.getNewVersion(), new BaseObserver<BaseModel<VersionBean>>(baseView) {
            @Override
            public void onSuccess(BaseModel<VersionBean> result) {
                // result.data may be null; the fragment's getNewVersionSuccess treats null as "no
                // new version".
                baseView.getNewVersionSuccess(result.data);
            }

            @Override
            public void onError(String msg) {
                baseView.showError(msg);
            }
        });
    }
}
