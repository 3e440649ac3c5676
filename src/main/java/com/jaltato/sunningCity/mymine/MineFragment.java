/*
 * Shows the current account on the profile tab and routes its menu taps. The stored "role"
 * preference selects one of two layouts in initView. Role "2" is what the presenter stores after
 * signing in as "tourist"; it collapses the header, hides the name, logout and publish rows, and
 * shows a login button. Any other role expands those rows, and initData asks MineFragmentPresenter
 * for the profile. Results come back through the MineFragmentView callbacks, and a LOGINSUCCESS
 * event on the EventBus reruns initView and initData so the screen follows the newly stored role.
 * The fragment subscribes to the bus when its layout id is requested and unsubscribes in
 * onDestroy.
 */
package com.jaltato.sunningCity.mymine;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.hailong.appupdate.AppUpdateManager;
import com.jaltato.sunningCity.R;
import com.jaltato.sunningCity.basemvp.BaseMvpFragment;
import com.jaltato.sunningCity.bean.UserInfoBean;
import com.jaltato.sunningCity.bean.VersionBean;
import com.jaltato.sunningCity.contract.Event;
import com.jaltato.sunningCity.contract.EventContanst;
import com.jaltato.sunningCity.house.HouseListActivity;
import com.jaltato.sunningCity.house.MyPublishCircleActivity;
import com.jaltato.sunningCity.mine.AboutAsActivity;
import com.jaltato.sunningCity.mine.FeedbackActivity;
import com.jaltato.sunningCity.propertyRepair.MyPublishElevatorPropertyRepairActivity;
import com.jaltato.sunningCity.utils.GlideUtils;
import com.jaltato.sunningCity.utils.PreferencesUtil;
import com.jaltato.sunningCity.utils.ScreenUtil;
import com.jaltato.sunningCity.utils.SunningIntent;
import com.jaltato.sunningCity.utils.ToastUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineFragment extends BaseMvpFragment<MineFragmentPresenter> implements MineFragmentView {

    /**
     * Cached copy of the role preference, read in initView and checked by initData and the click
     * handler; it changes only when initView runs again.
     */
    String role;
    @BindView(R.id.tv_username)
    TextView tvUsername;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.tv_logout)
    TextView tvLogout;
    @BindView(R.id.ll_name)
    LinearLayout llName;
    @BindView(R.id.rl_userInfo)
    LinearLayout rlUserInfo;
    @BindView(R.id.ll_publish)
    LinearLayout llPublish;
    @BindView(R.id.rl_head)
    RelativeLayout rlHead;
    @BindView(R.id.tv_phone_number)
    TextView tvPhone;
    @BindView(R.id.iv_head)
    CircleImageView ivhead;
    /**
     * Last profile delivered by getUserInfoSuccess and passed to UserInfoActivity as the
     * "userInfo" extra; it stays null until that request succeeds.
     */
    UserInfoBean userInfoBean;

    @Override
    protected MineFragmentPresenter createPresenter() {
        return new MineFragmentPresenter(this);
    }

    @Override
    public int getLayoutId() {
        // Subscribes this fragment so onSubject receives LOGINSUCCESS events; the matching
        // unregister call is in onDestroy.
        EventBus.getDefault().register(this);
        return R.layout.fragment_my_mine;
    }

    @Override
    public void initView() {
        // Defaults to "2" when nothing is stored, so a fresh install shows the guest layout.
        role = PreferencesUtil.getString("role", "2");

        if ("2".equals(role)) {
            llName.setVisibility(View.GONE);
            tvLogout.setVisibility(View.GONE);
            tvLogin.setVisibility(View.VISIBLE);
            // These casts assume rlUserInfo sits inside a RelativeLayout and rlHead inside a
            // LinearLayout, because layout params follow the parent; a different parent in the
            // layout file throws ClassCastException here.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rlUserInfo.getLayoutParams();
            // The guest header shrinks to its content height instead of using the fixed heights
            // set in the else branch.
            layoutParams.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
            rlUserInfo.setLayoutParams(layoutParams);
            LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) rlHead.getLayoutParams();
            layoutParams1.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
            rlHead.setLayoutParams(layoutParams1);
            llPublish.setVisibility(View.GONE);
        } else {
            llName.setVisibility(View.VISIBLE);
            tvLogout.setVisibility(View.VISIBLE);
            llPublish.setVisibility(View.VISIBLE);
            tvLogin.setVisibility(View.GONE);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rlUserInfo.getLayoutParams();
            // The signed-in header gets fixed heights of 140dp and 180dp, which ScreenUtil
            // converts to pixels for the current context.
            layoutParams.height = ScreenUtil.dp2px(mContext, 140f);
            rlUserInfo.setLayoutParams(layoutParams);
            LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) rlHead.getLayoutParams();
            layoutParams1.height = ScreenUtil.dp2px(mContext, 180f);
            rlHead.setLayoutParams(layoutParams1);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Status bar styling is reapplied each time the fragment becomes visible; hiding it does
        // nothing here.
        if (!hidden) {
            initImmersionBar();
        }
    }

    @Override
    public void initImmersionBar() {
        // reset() clears earlier ImmersionBar settings before the window is fitted and the theme
        // colour is applied.
        ImmersionBar.with(this)
                .reset()
                .fitsSystemWindows(true)
                .statusBarColor(R.color.color_theme)
                .init();
    }

    @Override
    public void initData() {
        // Guests skip the profile request, so userInfoBean stays null for them.
        if (!"2".equals(role)) {
            mPresenter.getUserData();
        }
    }

    @OnClick({R.id.tv_login, R.id.tv_logout, R.id.ll_person_info, R.id.ll_publish_repair, R.id.ll_share,
            R.id.ll_publish_house, R.id.ll_publish_cilcle, R.id.ll_about_as,R.id.ll_feadback,R.id.ll_update})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_login:
                SunningIntent.toLogin(mContext);
                break;
            // On success the presenter stores role "2" and calls logoutSuceess, which broadcasts
            // LOGINSUCCESS so every subscriber refreshes.
            case R.id.tv_logout:
                // logging out switches back to the guest account
                mPresenter.logout("tourist", "YOUR_TOURIST_PASSWORD");
                break;
            case R.id.ll_person_info:

                // Guests go to login instead of the profile screen; a signed-in user can open it
                // while userInfoBean is still null if the profile request has not yet answered.
                if (!"2".equals(role)) {
                    Intent intent = new Intent(mContext, UserInfoActivity.class);
                    intent.putExtra("userInfo", userInfoBean);
                    startActivity(intent);
                } else {
                    SunningIntent.toLogin(mContext);
                }

                break;
            case R.id.ll_publish_repair:
                startActivity(new Intent(mContext, MyPublishElevatorPropertyRepairActivity.class));
                break;
            case R.id.ll_share:

                break;
            case R.id.ll_publish_house:
                Intent intent = new Intent(mContext, HouseListActivity.class);
                intent.putExtra("isMyPublish", true);
                startActivity(intent);
                break;
            case R.id.ll_publish_cilcle:
                startActivity(new Intent(mContext, MyPublishCircleActivity.class));
                break;
            case R.id.ll_about_as:
                startActivity(new Intent(mContext, AboutAsActivity.class));
                break;
            case R.id.ll_feadback:
                // Like the profile screen, feedback is open only to non-guest roles.
                if (!"2".equals(role)) {
                    startActivity(new Intent(mContext, FeedbackActivity.class));
                }else {
                    SunningIntent.toLogin(mContext);
                }

                break;
            case R.id.ll_update:
                // The answer arrives in getNewVersionSuccess.
                mPresenter.getNewVersion();
                break;
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String message) {

    }

    @Override
    public void getUserInfoSuccess(UserInfoBean userInfoBean) {
        // The bean is stored for the profile screen before the views are filled; the avatar loads
        // only when headSculpture is non-empty, so an empty value leaves the current image in
        // place.
        this.userInfoBean = userInfoBean;
        tvPhone.setText(userInfoBean.mobile);
        tvUsername.setText(userInfoBean.username);
        if (!TextUtils.isEmpty(userInfoBean.headSculpture)) {
            GlideUtils.loadHeadCircleImage(mContext, userInfoBean.headSculpture, ivhead);
        }
    }

    @Override
    public void logoutSuceess() {
        // LOGINSUCCESS reaches onSubject in this fragment as well as in other subscribers; the
        // direct initView call then reads the role that the presenter has just stored.
        EventBus.getDefault().post(new Event(EventContanst.LOGINSUCCESS));
        initView();
    }

    @Override
    public void getNewVersionSuccess(VersionBean bean) {
        if (bean!=null){
            // An update prompt appears only when the server's version id is above 3: id 4 builds
            // the dialog, while id 3 or lower shows the latest-version toast.
            if(3 < bean.id){
                String[] arrays;
                // Release notes are split on commas into lines; for example, "fix login,new icons"
                // becomes two entries, and text with no comma becomes a one-element array.
                if (bean.content.contains(",")){
                    arrays=bean.content.split(",");
                }else {
                    arrays=new String[]{bean.content};
                }
                // The update is not forced; the APK path, notes and version name all come from the
                // response.
                new AppUpdateManager.Builder(getActivity())
                        .apkUrl(bean.filePath)
                        .updateContent(arrays)
                        .newVerName(bean.version)
                        .updateForce(false)
                        .build();
            }else{
                ToastUtils.showMessage(mContext,"当前已经是最新版本！");
            }
        }else {
            // A null bean is handled the same way as "no newer version".
            ToastUtils.showMessage(mContext,"当前已经是最新版本！");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubject(Event event) {
        // Any LOGINSUCCESS, including the one posted by logoutSuceess, resets the avatar to the
        // default icon and rebuilds the screen for the stored role; guests then skip the profile
        // request in initData.
        if (event.code == EventContanst.LOGINSUCCESS) {
            ivhead.setImageResource(R.mipmap.icon_head);
            initView();
            initData();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call made in getLayoutId.
        EventBus.getDefault().unregister(this);
    }
}
