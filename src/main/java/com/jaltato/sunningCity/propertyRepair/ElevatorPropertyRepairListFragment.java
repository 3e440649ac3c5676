/*
 * Shows one tab of elevator repair orders filtered by status, with pull-to-refresh and paged
 * load-more. The status comes from the "type" argument. Each request asks the list presenter for
 * the current page with that status. getElevatorPropertyRepairListSuccess appends the rows to the
 * tab's own list and hands that list to the adapter, or shows the empty view. page is shared by
 * refresh, load-more and showError. Tapping a row opens the detail screen. A
 * REFRESH_ELEVATOR_REPRIR event reloads the tab from page 1.
 */
package com.jaltato.sunningCity.propertyRepair;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.jaltato.sunningCity.R;
import com.jaltato.sunningCity.basemvp.BaseMvpFragment;
import com.jaltato.sunningCity.bean.ElevatorPropertyRepairListBean;
import com.jaltato.sunningCity.contract.Event;
import com.jaltato.sunningCity.contract.EventContanst;
import com.jaltato.sunningCity.utils.ToastUtils;
import com.jaltato.sunningCity.weight.MyContentLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ElevatorPropertyRepairListFragment extends BaseMvpFragment<ElevatorPropertyRepairListPresenter> implements ElevatorPropertyRepairListView, OnLoadMoreListener, OnRefreshListener {
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * 1-based number of the last page requested. Load-more increments it, and a failed load-more
     * takes it back; refresh resets it to 1.
     */
    int page = 1;
    /**
     * Shows whichever of the three lists matches status. setNewData hands the adapter that list
     * object itself.
     */
    BaseQuickAdapter<ElevatorPropertyRepairListBean.ElevatorPropertyRepairBean, BaseViewHolder> adapter;

    /**
     * Expected to be 0, 1 or 2. It is both the server filter and the choice of list below. Any
     * other value still sends requests, but nothing is stored or shown.
     */
    private int status = 0;
    /**
     * Only the list that matches this instance's status is ever cleared or filled; the other two
     * stay empty.
     */
    List<ElevatorPropertyRepairListBean.ElevatorPropertyRepairBean> waitCompleteList = new ArrayList<>();
    List<ElevatorPropertyRepairListBean.ElevatorPropertyRepairBean> hasCompleteList = new ArrayList<>();
    List<ElevatorPropertyRepairListBean.ElevatorPropertyRepairBean> noCompleteList = new ArrayList<>();
    String userId;

    /**
     * initView reads getArguments(), so an instance made with this constructor needs a "type"
     * argument set before its views are built.
     */
    public ElevatorPropertyRepairListFragment() {
    }

    public ElevatorPropertyRepairListFragment(int type){
        status = type;
        // Kept as an argument too, so a tab the system recreates asks for the same status.
        Bundle arguments = new Bundle();
        arguments.putInt("type", type);
        setArguments(arguments);
    }

    @Override
    public int getLayoutId() {
        // Subscribes this fragment for onSubject whenever the layout id is requested. onDestroy
        // unregisters it.
        EventBus.getDefault().register(this);
        return R.layout.fragment_lease_house;
    }

    @Override
    protected ElevatorPropertyRepairListPresenter createPresenter() {
        return new ElevatorPropertyRepairListPresenter(this);
    }

    @Override
    public void initView() {
        // Replaces the constructor's value with the saved argument, so a recreated tab keeps its
        // status.
        status = getArguments().getInt("type");
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setEnableLoadMore(true);
        initAdapter();
    }

    private void initAdapter() {
        recyclerView.setLayoutManager(new MyContentLinearLayoutManager(mContext));
        adapter = new BaseQuickAdapter<ElevatorPropertyRepairListBean.ElevatorPropertyRepairBean, BaseViewHolder>(R.layout.item_elevator_property_repair) {
            @Override
            protected void convert(BaseViewHolder helper, ElevatorPropertyRepairListBean.ElevatorPropertyRepairBean item) {
                ImageView iv_status = helper.getView(R.id.iv_status);
                helper.setText(R.id.tv_order_number,item.orderNum);
                helper.setText(R.id.tv_content,item.content);
                helper.setText(R.id.tv_address,item.place);
                helper.setText(R.id.tv_title,item.title);
                if ("0".equals(item.status)){
                    iv_status.setImageResource(R.mipmap.icon_wait_complete);
                }else if ("1".equals(item.status)){
                    iv_status.setImageResource(R.mipmap.icon_has_complete);
                }
                else if ("2".equals(item.status)){
                    iv_status.setImageResource(R.mipmap.icon_no_complete);
                }
                /**
                 有解决结果时显示解决结果
                 */
                if (TextUtils.isEmpty(item.solveAnswer)){
                    // Here the flag means visibility: false hides ll_reason, true shows it with
                    // the answer.
                    helper.setGone(R.id.ll_reason,false);
                }else {
                    helper.setGone(R.id.ll_reason,true);
                    helper.setText(R.id.tv_reason,item.solveAnswer);
                }
            }

        };
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the id is passed. The detail screen gets no "userId" extra, so its delete
                // check compares against null.
                ElevatorPropertyRepairListBean.ElevatorPropertyRepairBean elevatorPropertyRepairBean = (ElevatorPropertyRepairListBean.ElevatorPropertyRepairBean) adapter.getItem(position);
                Intent intent = new Intent(mContext,ElevatorPropertyRepairDetailActivity.class);
                intent.putExtra("id",elevatorPropertyRepairBean.id);
                startActivity(intent);
            }
        });
    }

    @Override
    public void initData() {
        // A fresh load empties this tab's list first, so page 1 replaces the rows instead of
        // appending to them; the adapter is told, as it shows that list.
        if (status == 0){
            waitCompleteList.clear();
        }else if (1 == status){
            hasCompleteList.clear();
        }else  if (2 == status){
            noCompleteList.clear();
        }
        adapter.notifyDataSetChanged();
        // Sends page as a string ("1" on a first load), status as "0", "1" or "2", and "0" in the
        // sixth slot. The empty strings go as they are.
        mPresenter.getElevatorPropertyRepairList("" + page, "", status+"", "", "", "0", "", "");
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showError(String msg) {
        // Example: load-more to page 3 fails, so page goes back to 2 and the next load-more asks
        // for 3 again. On page 1 it stays 1.
        if (page > 1) {
            page--;
        }
        // Both are finished, so whichever indicator is running stops.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        ToastUtils.showMessage(mContext,msg);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Raised before the request, so showError can step it back on failure.
        page++;
        // 加载更多时保留已加载的数据，新一页追加到列表后面
        mPresenter.getElevatorPropertyRepairList("" + page, "", status+"", "", "", "0", "", "");
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Reset before initData, which clears the tab's list and asks for page 1. Together with
        // setNoMoreData(false), this turns load-more back on.
        page=1;
        refreshLayout.setNoMoreData(false);// 解除加载全部
        initData();
    }

    @Override
    public void getElevatorPropertyRepairListSuccess(ElevatorPropertyRepairListBean elevatorPropertyRepairListBean) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        if (null != elevatorPropertyRepairListBean && elevatorPropertyRepairListBean.list != null && elevatorPropertyRepairListBean.list.size() > 0){
            // Example with totalPage 3: pages 1 and 2 leave load-more on, and page 3 marks no more
            // data. An empty or null page skips this check, so load-more stays enabled.
            if (page >= elevatorPropertyRepairListBean.totalPage)
                refreshLayout.finishLoadMoreWithNoMoreData();
            if (status == 0){
                waitCompleteList.addAll(elevatorPropertyRepairListBean.list);
            }else if (1 == status){
                hasCompleteList.addAll(elevatorPropertyRepairListBean.list);
            }else  if (2 == status){
                noCompleteList.addAll(elevatorPropertyRepairListBean.list);
            }
        }

        // A non-empty list goes to the adapter. An empty one only sets the empty view; after a
        // refresh, initData's clear has already emptied the rows on screen.
        if (status == 0){
            if (waitCompleteList.size() > 0){
                adapter.setNewData(waitCompleteList);
            }else {
                adapter.setEmptyView(getEmptyView());
            }
        }else if (1 == status){
            if (hasCompleteList.size() > 0){
                adapter.setNewData(hasCompleteList);
            }else {
                adapter.setEmptyView(getEmptyView());
            }
        }else  if (2 == status){
            if (noCompleteList.size() > 0){
                adapter.setNewData(noCompleteList);
            }else {
                adapter.setEmptyView(getEmptyView());
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubject(Event event) {
        switch (event.code) {
            case EventContanst.REFRESH_ELEVATOR_REPRIR:// 通知刷新列表
                onRefresh(refreshLayout);
                break;
        }
    }
}
