/*
 * Login screen built on the home page's presenter and view contract, so it implements every
 * callback of that contract, but only the login and user-data callbacks do anything. A tap on
 * login checks the trimmed fields, hides the keyboard and calls customerLogin. When that succeeds,
 * getUserData runs, and only its reply finishes the screen. Each failure is shown as a toast and
 * the screen stays open.
 */
package com.jaltato.sunningCity.mine;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaltato.sunningCity.R;
import com.jaltato.sunningCity.basemvp.BaseMVPActivity;
import com.jaltato.sunningCity.bean.HomeIndexBean;
import com.jaltato.sunningCity.bean.HouseListBean;
import com.jaltato.sunningCity.bean.ImageCodeBean;
import com.jaltato.sunningCity.bean.LoginBean;
import com.jaltato.sunningCity.bean.UserInfoBean;
import com.jaltato.sunningCity.bean.VersionBean;
import com.jaltato.sunningCity.contract.Event;
import com.jaltato.sunningCity.contract.EventContanst;
import com.jaltato.sunningCity.myhome.SunningFragmentPresenter;
import com.jaltato.sunningCity.myhome.SunningFragmentView;
import com.jaltato.sunningCity.utils.PreferencesUtil;
import com.jaltato.sunningCity.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * Logs a resident in through the home page's presenter, which stores token, role and
 * credentials; then stores the user and tells the other screens (Event 4).
 */
public class LoginActivity extends BaseMVPActivity<SunningFragmentPresenter> implements SunningFragmentView {
    @BindView(R.id.et_username)
    EditText etUsername;
    @BindView(R.id.et_password)
    EditText etPassword;

    @Override
    protected SunningFragmentPresenter createPresenter() {
        return new SunningFragmentPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @OnClick({R.id.iv_back, R.id.tv_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_login:
                // Both values are trimmed, so input made only of spaces counts as empty and the
                // check below stops it.
                String userName = etUsername.getText().toString().trim();
                String passWord = etPassword.getText().toString().trim();
                if (TextUtils.isEmpty(userName) || TextUtils.isEmpty(passWord)) {
                    ToastUtils.showMessage(mContext, "请输入用户名和密码");
                    return;
                }
                hideSoftKeyboard(this);
                mPresenter.customerLogin(userName, passWord);
                break;
        }
    }

    @Override
    public void customerLoginSuccess(LoginBean result) {
        // A successful login alone does not close the screen. The user data must load first and
        // ends in getUserInfoSuccess or getUserInfoFail.
        mPresenter.getUserData();
    }

    @Override
    public void getUserInfoSuccess(UserInfoBean result) {
        // The user is stored under the key "uersInfo" exactly as spelled, and readers must use the
        // same key.
        PreferencesUtil.setObject("uersInfo", result);
        // The object is stored before the event is posted, so handlers of the login event run
        // after setObject has returned.
        EventBus.getDefault().post(new Event(EventContanst.LOGINSUCCESS));
        finish();
    }

    @Override
    public void getUserInfoFail(String msg) {
        ToastUtils.showMessage(mContext, msg);
    }

    @Override
    public void showError(String msg) {
        super.showError(msg);
        ToastUtils.showMessage(mContext, msg);
    }

    /**
     * The remaining callbacks of the home contract are left empty; this screen itself calls only
     * customerLogin and getUserData.
     */
    @Override
    public void getHouseListSuccess(HouseListBean result) {
    }

    @Override
    public void getNewVersionSuccess(VersionBean result) {
    }

    @Override
    public void getNewVersionFail() {
    }

    @Override
    public void getImageCodeSuccess(ImageCodeBean value) {
    }

    @Override
    public void getHomeDataSuccess(HomeIndexBean result) {
    }
}
