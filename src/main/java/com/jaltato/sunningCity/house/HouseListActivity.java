/*
 * Hosts two LeaseHouseFragment instances in a single container and switches between them with tab
 * buttons. initView picks the user id filter, then either reuses the fragments the manager
 * restored by tag or adds new ones, with the sale tab hidden. showTab keeps the tab selection and
 * the visible fragment in step. The publish button sends users whose role is "2" to login and
 * everyone else to PublishHouseActivity.
 */
package com.jaltato.sunningCity.house;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaltato.sunningCity.R;
import com.jaltato.sunningCity.basemvp.BaseMVPActivity;
import com.jaltato.sunningCity.basemvp.BasePresenter;
import com.jaltato.sunningCity.bean.UserInfoBean;
import com.jaltato.sunningCity.utils.PreferencesUtil;
import com.jaltato.sunningCity.utils.SunningIntent;

/**
 * The house listings: a lease tab and a sale tab, each a LeaseHouseFragment. With the extra
 * "isMyPublish" both show only the stored user's houses; otherwise everyone's.
 */
public class HouseListActivity extends BaseMVPActivity<BasePresenter> {

    @BindView(R.id.tv_lease)
    TextView tvLease;
    @BindView(R.id.tv_sale)
    TextView tvSale;
    LeaseHouseFragment leaseFragment, saleFragment;
    /**
     * Stays empty unless "isMyPublish" is set and a stored user exists; both fragments receive
     * this value when they are created.
     */
    String userId = "";

    @Override
    protected BasePresenter createPresenter() {
        // The screen has no presenter of its own; all loading happens inside the two fragments.
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_house_list;
    }

    @Override
    public void initView() {
        if (getIntent().getBooleanExtra("isMyPublish", false)) {
            // Reads the stored user object under the key "uersInfo"; when nothing is stored,
            // userId keeps its empty default.
            UserInfoBean userInfoBean = PreferencesUtil.getObject("uersInfo", null);
            if (userInfoBean != null) {
                userId = userInfoBean.userId;
            }
        }
        // Both lookups return null on a first start, which drives the code to the creation branch
        // below.
        leaseFragment = (LeaseHouseFragment) getSupportFragmentManager().findFragmentByTag("lease");
        saleFragment = (LeaseHouseFragment) getSupportFragmentManager().findFragmentByTag("sale");
        if (leaseFragment != null && saleFragment != null) {
            // After a recreation the manager has brought both tabs back itself.
            showTab(!leaseFragment.isHidden());
            return;
        }
        leaseFragment = new LeaseHouseFragment(true, userId);
        saleFragment = new LeaseHouseFragment(false, userId);
        // Both fragments are added once and afterwards only shown or hidden, so switching tabs
        // keeps each fragment's loaded state rather than recreating it.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fl_container, leaseFragment, "lease")
                .add(R.id.fl_container, saleFragment, "sale")
                .hide(saleFragment)
                .commit();
        // Matches the initial transaction, in which the lease fragment is the visible one.
        tvLease.setSelected(true);
    }

    /**
     * The boolean picks the tab, so showTab(false) selects tvSale, deselects tvLease, shows
     * saleFragment and hides leaseFragment in one transaction.
     */
    private void showTab(boolean lease) {
        tvLease.setSelected(lease);
        tvSale.setSelected(!lease);
        getSupportFragmentManager().beginTransaction()
                .show(lease ? leaseFragment : saleFragment)
                .hide(lease ? saleFragment : leaseFragment)
                .commit();
    }

    @OnClick({R.id.iv_back, R.id.tv_lease, R.id.tv_sale, R.id.tv_publish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_lease:
                showTab(true);
                break;
            case R.id.tv_sale:
                showTab(false);
                break;
            case R.id.tv_publish:
                // A tourist (role "2") has to log in before publishing.
                if ("2".equals(PreferencesUtil.getString("role", "2"))) {
                    SunningIntent.toLogin(mContext);
                } else {
                    startActivity(new Intent(mContext, PublishHouseActivity.class));
                }
                break;
        }
    }
}
