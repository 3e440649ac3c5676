/*
 * Home screen fragment. At setup it logs in with stored or tourist credentials, and each
 * successful login or pull to refresh asks the presenter for home data and user info, plus a
 * version check the first time. Home data becomes a list of section items (banner, menu, messages
 * and, when present, houses) that a multi-type adapter shows in the recycler view. User info is
 * saved to preferences, a version reply can build an update prompt, and every showError ends the
 * refresh spinner.
 */
package com.jaltato.sunningCity.myhome;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.hailong.appupdate.AppUpdateManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.jaltato.sunningCity.R;
import com.jaltato.sunningCity.adapter.MultipleItemQuickAdapter;
import com.jaltato.sunningCity.adapter.utils.ServerToBaseBenUtils;
import com.jaltato.sunningCity.basemvp.BaseMvpFragment;
import com.jaltato.sunningCity.bean.BaseHomeItem;
import com.jaltato.sunningCity.bean.HomeIndexBean;
import com.jaltato.sunningCity.bean.HouseListBean;
import com.jaltato.sunningCity.bean.ImageCodeBean;
import com.jaltato.sunningCity.bean.LoginBean;
import com.jaltato.sunningCity.bean.UserInfoBean;
import com.jaltato.sunningCity.bean.VersionBean;
import com.jaltato.sunningCity.utils.PreferencesUtil;

import java.util.ArrayList;
import java.util.List;

public class SunningFragment extends BaseMvpFragment<SunningFragmentPresenter> implements SunningFragmentView,
        OnRefreshListener {
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * parseServerBean reuses this list, clearing and refilling it on each home data reply.
     */
    List<BaseHomeItem> homeItems = new ArrayList<>();
    MultipleItemQuickAdapter multipleItemQuickAdapter;
    /**
     * Stays true until the first version check is requested, from either login or refresh, so that
     * check runs once per fragment instance.
     */
    boolean isFirst = true;

    @Override
    protected SunningFragmentPresenter createPresenter() {
        return new SunningFragmentPresenter(this);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Applies the themed status bar again each time the fragment comes back into view after
        // being hidden.
        if (!hidden) {
            initImmersionBar();
        }
    }

    private void initListener() {
        refreshLayout.setEnableRefresh(true);//开启或关闭刷新功能
        refreshLayout.setOnRefreshListener(this);//设置下拉刷新监听
        refreshLayout.setEnableLoadMore(false);//开启或关闭加载更多功能
    }

    @Override
    public void initImmersionBar() {
        // reset clears earlier ImmersionBar settings before the theme colour and system-window
        // fitting are applied.
        ImmersionBar.with(this)
                .reset()
                .fitsSystemWindows(true)
                .statusBarColor(R.color.color_theme)
                .init();
    }

    @Override
    public void initView() {
        initListener();
        initAdapter();
    }

    private void initAdapter() {
        // Starts empty; the sections arrive with the first home data reply through setNewData.
        multipleItemQuickAdapter = new MultipleItemQuickAdapter(new ArrayList<BaseHomeItem>(), mContext);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(multipleItemQuickAdapter);
        multipleItemQuickAdapter.addDefaultItemType();
    }

    @Override
    public void initData() {
        // With nothing saved, the fragment signs in with the tourist defaults. After a success the
        // presenter saves the credentials it used, so later starts reuse them.
        String userName = PreferencesUtil.getString("userName", "tourist");
        String passWord = PreferencesUtil.getString("passWord", "YOUR_TOURIST_PASSWORD");
        mPresenter.customerLogin(userName, passWord);
    }

    @Override
    public void customerLoginSuccess(LoginBean result) {
        // Every login success reloads home and user data, but only the first one also asks for the
        // version.
        if (isFirst) {
            mPresenter.getNewVersion();
            isFirst = false;
        }
        mPresenter.getHomeData();
        mPresenter.getUserData();
    }

    @Override
    public void getNewVersionFail() {

    }

    @Override
    public void getNewVersionSuccess(VersionBean result) {
        if (result != null) {
            // The prompt is built only when the server id is above 3: id 4 builds it, and id 3 or
            // lower does not.
            if (3 < result.id) {
                // The content is split on commas into entries, so "a,b" gives two entries; text
                // without a comma becomes one entry.
                new AppUpdateManager.Builder(getActivity())
                        .apkUrl(result.filePath)
                        .updateContent(result.content.contains(",") ? result.content.split(",") : new String[]{result.content})
                        .newVerName(result.version)
                        .updateForce(false)
                        .build();
            }
        }
    }

    @Override
    public void getHomeDataSuccess(HomeIndexBean bean) {
        // A null bean leaves both the list and the spinner unchanged.
        if (bean != null) {
            multipleItemQuickAdapter.setNewData(parseServerBean(bean));
            // The binding may have been cleared before the reply arrives, so refreshLayout is
            // checked for null first.
            if (refreshLayout != null) {
                refreshLayout.finishRefresh();
            }
        }
    }

    @Override
    public void getHouseListSuccess(HouseListBean result) {

    }

    @Override
    public void getUserInfoSuccess(UserInfoBean result) {
        // Stored under the key "uersInfo"; any reader has to use this exact string.
        PreferencesUtil.setObject("uersInfo", result);
    }

    @Override
    public void getUserInfoFail(String msg) {
        // Asked again on the next pull to refresh, not at once, so a failing server is not
        // asked without end.
    }

    @Override
    public void getImageCodeSuccess(ImageCodeBean value) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_myhome;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String errorMsg) {
        // A failed home data request ends the pull to refresh as well.
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
    }


    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Refresh does not log in again and reuses the saved session. If no login has succeeded
        // yet, the version check still runs here.
        if (isFirst) {
            mPresenter.getNewVersion();
            isFirst = false;
        }
        mPresenter.getHomeData();
        mPresenter.getUserData();
    }

    /**
     * Always returns the shared homeItems list; a null bean returns it exactly as the previous
     * call left it.
     */
    public List<BaseHomeItem> parseServerBean(HomeIndexBean indexBean) {
        if (indexBean != null) {
            // Clearing first stops sections from piling up across refreshes.
            homeItems.clear();
            // 添加轮播图Banner数据
            homeItems.add(ServerToBaseBenUtils.parseActivityBannerItemBean(indexBean.bannerList));
            // 热门功能
            homeItems.add(ServerToBaseBenUtils.parseActivityMenuItemBean(indexBean.menuList));
            // 首页消息
            homeItems.add(ServerToBaseBenUtils.parseActivityMessageItemBean(indexBean.messageList));
            // 房源列表,仅在有数据时添加
            if ((indexBean.page != null && indexBean.page.list != null && indexBean.page.list.size() > 0)) {
                homeItems.add(ServerToBaseBenUtils.parseActivityHouseItemBean(indexBean.page.list));
            }
        }
        // Example: a reply whose page is null or has an empty list gives three items (banner,
        // menu, messages), and a non-empty house list adds a fourth.
        return homeItems;
    }
}
