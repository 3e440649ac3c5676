/*
 * Shows, page by page, the elevator repair records the stored user has published, with
 * pull-to-refresh and load-more. initView reads the user and wires the refresh layout and adapter.
 * initData clears the list and asks MyPublishElevatorPropertyRepairPresenter for the current page,
 * and the reply arrives in getElevatorPropertyRepairListSuccess or showError. The page field and
 * repairList are shared state: refresh and the REFRESH_ELEVATOR_MY_REPRIR event reset page to 1
 * before reloading, load-more increments it, and a failure steps it back.
 */
package com.jaltato.sunningCity.propertyRepair;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.jaltato.sunningCity.R;
import com.jaltato.sunningCity.basemvp.BaseMVPActivity;
import com.jaltato.sunningCity.bean.ElevatorPropertyRepairListBean;
import com.jaltato.sunningCity.bean.ElevatorPropertyRepairListBean.ElevatorPropertyRepairBean;
import com.jaltato.sunningCity.bean.UserInfoBean;
import com.jaltato.sunningCity.contract.Event;
import com.jaltato.sunningCity.contract.EventContanst;
import com.jaltato.sunningCity.utils.PreferencesUtil;
import com.jaltato.sunningCity.utils.ToastUtils;
import com.jaltato.sunningCity.weight.MyContentLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

// 电梯物业维修报事的 签章分布栏中的  我的发布

public class MyPublishElevatorPropertyRepairActivity extends BaseMVPActivity<MyPublishElevatorPropertyRepairPresenter>
        implements MyPublishElevatorPropertyRepairView, OnLoadMoreListener, OnRefreshListener {
    /**
     * Logged-in user read from preferences in initView; when it is null, no list request is sent.
     */
    UserInfoBean userInfoBean;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * One-based page number of the latest request, reset to 1 by refresh and by the refresh event.
     */
    int page = 1;
    /**
     * Collects every page received since the last reset; the adapter is given this same list
     * instance.
     */
    List<ElevatorPropertyRepairBean> repairList = new ArrayList<>();
    BaseQuickAdapter<ElevatorPropertyRepairBean, BaseViewHolder> adapter;

    @Override
    protected MyPublishElevatorPropertyRepairPresenter createPresenter() {
        return new MyPublishElevatorPropertyRepairPresenter(this);
    }

    @Override
    public int getLayoutId() {
        // Registers this activity for onSubject events; onDestroy holds the matching unregister.
        EventBus.getDefault().register(this);
        return R.layout.activity_publish_elevator_repair;
    }

    @Override
    public void initView() {
        userInfoBean = PreferencesUtil.getObject("uersInfo", null);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setEnableLoadMore(true);
        initAdapter();

    }

    private void initAdapter() {
        recyclerView.setLayoutManager(new MyContentLinearLayoutManager(mContext));
        // Each row shows order number, content, place and title, a status icon, and the reason row
        // only when solveAnswer is non-empty.
        adapter = new BaseQuickAdapter<ElevatorPropertyRepairBean, BaseViewHolder>(R.layout.item_elevator_property_repair) {
            @Override
            protected void convert(BaseViewHolder helper, ElevatorPropertyRepairBean item) {
                ImageView iv_status = helper.getView(R.id.iv_status);
                helper.setText(R.id.tv_order_number, item.orderNum);
                helper.setText(R.id.tv_content, item.content);
                helper.setText(R.id.tv_address, item.place);
                helper.setText(R.id.tv_title, item.title);
                // Status "0", "1" and "2" each pick an icon. Any other value sets none, so the row
                // keeps whatever image it already had.
                if ("0".equals(item.status)) {
                    iv_status.setImageResource(R.mipmap.icon_wait_complete);
                } else if ("1".equals(item.status)) {
                    iv_status.setImageResource(R.mipmap.icon_has_complete);
                } else if ("2".equals(item.status)) {
                    iv_status.setImageResource(R.mipmap.icon_no_complete);
                }
                // setGone with false hides ll_reason and with true shows it, so an empty or null
                // solveAnswer hides the reason.
                if (TextUtils.isEmpty(item.solveAnswer)) {
                    helper.setGone(R.id.ll_reason, false);
                } else {
                    helper.setGone(R.id.ll_reason, true);
                    helper.setText(R.id.tv_reason, item.solveAnswer);
                }

            }
        };
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the detail screen, passing the record's id and the stored user's userId as
                // extras.
                ElevatorPropertyRepairBean bean = (ElevatorPropertyRepairBean) adapter.getItem(position);
                Intent intent = new Intent(mContext, ElevatorPropertyRepairDetailActivity.class);
                intent.putExtra("id", bean.id);
                intent.putExtra("userId", userInfoBean.userId);
                startActivity(intent);
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        // Clearing first makes the reply start a fresh list. Refresh and the event both set page
        // to 1 before calling here.
        repairList.clear();
        adapter.notifyDataSetChanged();
        if (userInfoBean != null) {
            mPresenter.getMyPublish(page + "", userInfoBean.userId);
        }
    }

    @Override
    public void getElevatorPropertyRepairListSuccess(ElevatorPropertyRepairListBean data) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        if (data != null && data.list != null && data.list.size() > 0) {
            // A page at or past totalPage turns off further load-more. For example, page 3 with
            // totalPage 3 shows the no-more-data footer.
            if (page >= data.totalPage) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
            repairList.addAll(data.list);
        }
        // If nothing has been collected since the reset, the empty view is shown; otherwise the
        // collected list is handed to the adapter again.
        if (repairList.size() > 0) {
            adapter.setNewData(repairList);
        } else {
            adapter.setEmptyView(getEmptyView());
        }

    }

    @Override
    public void showError(String msg) {
        // Failures also stop both indicators, so the list does not stay in a loading state. A
        // failed load-more takes page back, so the next one asks for the same page again.
        super.showError(msg);
        // page never drops below 1, so a failed first load leaves it at 1.
        if (page > 1) {
            page--;
        }
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        ToastUtils.showMessage(mContext, msg);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Advanced before the request, so the reply is appended after the pages already shown.
        page++;
        // As in initData, nothing is asked for without a stored user.
        if (userInfoBean != null) {
            mPresenter.getMyPublish(page + "", userInfoBean.userId);
        } else {
            // Without a user, the footer switches to no more data, which also ends the load-more
            // animation.
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        // Turns load-more back on after an earlier finishLoadMoreWithNoMoreData.
        refreshLayout.setNoMoreData(false);
        initData();
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * Runs on the main thread, so it can touch the views. Only REFRESH_ELEVATOR_MY_REPRIR is
     * handled, with the same reset and reload as onRefresh.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubject(Event event) {
        switch (event.code) {
            case EventContanst.REFRESH_ELEVATOR_MY_REPRIR:
                page = 1;
                refreshLayout.setNoMoreData(false);
                initData();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
