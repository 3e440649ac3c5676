/*
 * Shows the about-us screen. initView writes the app version from Contanst.VERSION, initData asks
 * the presenter for the profile, and getAboutUsSuccess copies the profile, the official accounts
 * text, the phone number and the email into their views. The back button closes the screen.
 */
package com.jaltato.sunningCity.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaltato.sunningCity.R;
import com.jaltato.sunningCity.basemvp.BaseMVPActivity;
import com.jaltato.sunningCity.bean.AboutUsBean;
import com.jaltato.sunningCity.contract.Contanst;

/**
 * About us: the community's profile and contacts from the server, and the app's version.
 */
public class AboutAsActivity extends BaseMVPActivity<AboutAsPresenter> implements AboutAsView {
    @BindView(R.id.tv_profile)
    TextView tvProfile;
    @BindView(R.id.tv_official_accounts)
    TextView tvOfficialAccounts;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_email)
    TextView tvEmail;
    @BindView(R.id.tv_version)
    TextView tvVersion;

    @Override
    protected AboutAsPresenter createPresenter() {
        return new AboutAsPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_about_as;
    }

    @Override
    public void initView() {
        // The version is prefixed with "V"; a VERSION of "1.0" would be shown as "V1.0".
        tvVersion.setText("V" + Contanst.VERSION);
    }

    @Override
    public void initData() {
        mPresenter.getAboutUs();
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        finish();
    }

    @Override
    public void getAboutUsSuccess(AboutUsBean bean) {
        tvProfile.setText(bean.companyProfile);
        tvOfficialAccounts.setText(bean.officialCcounts);
        tvPhone.setText(bean.contactPhoneNumber);
        tvEmail.setText(bean.contactEmail);
    }
}
