/*
 * Shows three repair-order lists on one screen and switches between them with a tab bar by hiding
 * and showing fragments. initView sets up the fragments once. After that, the tab listener shows
 * the newly selected fragment and hides the one left behind. Tab position i always indexes
 * fragments[i], so the layout's tabs must follow the array's order and number no more than three.
 */
package com.jaltato.sunningCity.propertyRepair;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.jaltato.sunningCity.R;
import com.jaltato.sunningCity.basemvp.BaseMVPActivity;

// 电梯设施维修工单：待解决、已解决、未解决三个标签
public class ElevatorPropertyRepairActivity extends BaseMVPActivity<ElevatorPropertyRepairPresenter> implements ElevatorPropertyRepairView {
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;

    /**
     * Each list gets its own tab index, and initView swaps these fresh instances for restored ones
     * where they exist.
     */
    Fragment[] fragments = {new ElevatorPropertyRepairListFragment(0), new ElevatorPropertyRepairListFragment(1),
            new ElevatorPropertyRepairListFragment(2)};

    @Override
    protected ElevatorPropertyRepairPresenter createPresenter() {
        return new ElevatorPropertyRepairPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_elevator_property_repair;
    }

    @Override
    public void initView() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            // After a recreation the manager has brought the tabs back itself.
            Fragment restored = getSupportFragmentManager().findFragmentByTag("tab" + i);
            if (restored != null) {
                fragments[i] = restored;
            } else {
                transaction.add(R.id.fl_container, fragments[i], "tab" + i);
            }
            // Every fragment is hidden first, restored ones included, so only the one shown below
            // is visible.
            transaction.hide(fragments[i]);
        }
        transaction.show(fragments[0]).commit();
    }

    @Override
    public void initListener() {
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Selection and unselection each commit their own transaction, and together they
                // keep one list visible.
                getSupportFragmentManager().beginTransaction().show(fragments[tab.getPosition()]).commit();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                getSupportFragmentManager().beginTransaction().hide(fragments[tab.getPosition()]).commit();
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
