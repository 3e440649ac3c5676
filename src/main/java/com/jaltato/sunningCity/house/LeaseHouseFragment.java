/*
 * Shows one user's house listings, rentals or sales as chosen by isLease, in a two-column grid
 * with pull-to-refresh and paged load-more. Requests go to LeaseHousePresenter, which answers
 * through getLeaseHouseSuccess, getSaleHouseSuccess or showError; a success with a non-empty page
 * appends it to leaseList or saleList, and the list is then handed to the adapter. The page field
 * is shared by refresh, load-more and the EventBus handler: each sets it before a request, and
 * showError steps it back when a later page fails. Tapping a cell opens the rental or sale detail
 * screen with the listing id and userId.
 */
package com.jaltato.sunningCity.house;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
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
import com.jaltato.sunningCity.bean.HouseListBean;
import com.jaltato.sunningCity.contract.Event;
import com.jaltato.sunningCity.contract.EventContanst;
import com.jaltato.sunningCity.utils.GlideUtils;
import com.jaltato.sunningCity.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LeaseHouseFragment extends BaseMvpFragment<LeaseHousePresenter> implements LeaseHouseView,
        OnLoadMoreListener, OnRefreshListener {

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * One adapter serves both modes; its rows come from whichever list was last passed to
     * setNewData.
     */
    BaseQuickAdapter<HouseListBean.HouseBean, BaseViewHolder> adapter;
    /**
     * Chooses the list, the price format, the presenter call and the detail screen; defaults to
     * rentals.
     */
    public boolean isLease = true;
    /**
     * 1-based page of the next or last request; onRefresh and the refresh event reset it to 1.
     */
    int page = 1;
    List<HouseListBean.HouseBean> leaseList = new ArrayList<>();
    List<HouseListBean.HouseBean> saleList = new ArrayList<>();
    String userId;

    public LeaseHouseFragment() {
    }

    public LeaseHouseFragment(boolean isLease, String userId) {
        this.isLease = isLease;
        this.userId = userId;
        // Kept as arguments too, so a fragment the system recreates shows the same list.
        Bundle arguments = new Bundle();
        arguments.putBoolean("isLease", isLease);
        arguments.putString("userId", userId);
        setArguments(arguments);
    }

    @Override
    public int getLayoutId() {
        // Registering here, when the layout is asked for, pairs with the unregister in
        // onDestroyView.
        EventBus.getDefault().register(this);
        return R.layout.fragment_lease_house;
    }

    @Override
    public void initView() {
        // Overwrites the fields from the arguments, which hold the same values for a fragment
        // built with the two-argument constructor.
        isLease = getArguments().getBoolean("isLease");
        userId = getArguments().getString("userId");
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setEnableLoadMore(true);
        initAdapter();

    }

    private void initAdapter() {
        // Two columns; each cell shows one listing.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        adapter = new BaseQuickAdapter<HouseListBean.HouseBean, BaseViewHolder>(R.layout.item_lease_list) {
            @Override
            protected void convert(BaseViewHolder helper, HouseListBean.HouseBean item) {
                ImageView iv_house = helper.getView(R.id.iv_house2);
                // Type, area and direction are joined by commas, with ㎡ after the area; an area of
                // 89 gives the middle part "89㎡".
                helper.setText(R.id.tv_house2_des, item.htype + "," + item.area + "㎡," + item.direction);
                helper.setText(R.id.tv_house2_name, item.title);
                // Rentals show a monthly price, e.g. rent 3000 gives "￥3000/月"; sales reuse the
                // rent field with the ten-thousand-yuan unit, so 150 gives "￥150万元".
                if (isLease){
                    helper.setText(R.id.tv_house2_price, "￥" + item.rent + "/月");
                }else {
                    helper.setText(R.id.tv_house2_price, "￥" + item.rent + "万元");
                }
                // Only the first image is shown, and only when the listing has at least one.
                if (item.imgUrl != null && item.imgUrl.size() > 0) {
                    GlideUtils.loadImage(mContext, item.imgUrl.get(0).url, iv_house);
                }
            }
        };
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the list for the current mode, the same list last handed to
                // the adapter; the size check skips taps while that list is empty.
                if (isLease){
                    if (leaseList != null && leaseList.size() > 0) {
                        HouseListBean.HouseBean item = leaseList.get(position);
                        Intent intent = new Intent(mContext, LeaseHouseDetailActivity.class);
                        intent.putExtra("id", item.id);
                        intent.putExtra("userId", userId);
                        startActivity(intent);
                    }
                }else {
                    if (saleList != null && saleList.size() > 0) {
                        HouseListBean.HouseBean item = saleList.get(position);
                        Intent intent = new Intent(mContext, SaleHouseDetailActivity.class);
                        intent.putExtra("id", item.id);
                        intent.putExtra("userId", userId);
                        startActivity(intent);
                    }
                }
            }
        });
    }

    @Override
    protected LeaseHousePresenter createPresenter() {
        return new LeaseHousePresenter(this);
    }

    @Override
    public void initData() {
        // Clearing before the request makes the first page replace the shown rows rather than
        // extend them; the adapter is told, as it shows the same list.
        if (isLease){
            leaseList.clear();
            adapter.notifyDataSetChanged();
            // Requests the current page, which is 1 on first load and after onRefresh.
            mPresenter.getLeaseHouseList("" + page, userId);
        }else {
            saleList.clear();
            adapter.notifyDataSetChanged();
            mPresenter.getSaleHouseList("" + page, userId);
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String s) {
        // Both are finished because either a refresh or a load-more may be pending. A failed
        // load-more takes page back, so the next one asks for the same page again.
        if (page > 1) {
            // E.g. a load-more raises page from 2 to 3; if that request fails, page returns to 2.
            // A failed page-1 request leaves page at 1.
            page--;
        }
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        ToastUtils.showMessage(mContext, s);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        //加载更多
        page++;
        // page is raised before the request, so this asks for the next page; showError lowers it
        // again on failure.
        if (isLease){
            mPresenter.getLeaseHouseList("" + page, userId);
        }else {
            mPresenter.getSaleHouseList("" + page, userId);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        //下拉加载
        page = 1;
        // Reopens load-more, which finishLoadMoreWithNoMoreData closed once the last page arrived.
        refreshLayout.setNoMoreData(false);
        initData();
    }

    @Override
    public void getLeaseHouseSuccess(HouseListBean list) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        if (list != null && list.list != null && list.list.size() > 0) {
            // The last page closes load-more: with totalPage 3, the response for page 3 ends
            // paging. An empty page adds nothing and leaves load-more open.
            if (page >= list.totalPage) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
            if (isLease){
                leaseList.addAll(list.list);
            }else {
                saleList.addAll(list.list);
            }
        }
        // Whether rows or the empty view are shown depends on leaseList alone; setNewData is given
        // the same list instance again, now holding the appended rows.
        if (leaseList.size() > 0) {
            adapter.setNewData(leaseList);
        } else {
            adapter.setEmptyView(getEmptyView());
        }
    }

    @Override
    public void getSaleHouseSuccess(HouseListBean list) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        if (list != null && list.list != null && list.list.size() > 0) {
            if (page >= list.totalPage) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
            // The page is appended to the list isLease selects, while the display below is driven
            // by saleList.
            if (isLease){
                leaseList.addAll(list.list);
            }else {
                saleList.addAll(list.list);
            }
        }
        if (saleList.size() > 0) {
            adapter.setNewData(saleList);
        } else {
            adapter.setEmptyView(getEmptyView());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubject(Event event) {
        // Code 1 reloads rentals from page 1, code 2 reloads sales; other events leave the page.
        if (EventContanst.REFRESH_LEASE_HOUSE == event.code && isLease){
            // Same reset as onRefresh, done without the pull gesture: page 1, emptied list,
            // load-more reopened, then a fresh request.
            page = 1;
            leaseList.clear();
            adapter.notifyDataSetChanged();
            refreshLayout.setNoMoreData(false);
            mPresenter.getLeaseHouseList("" + page, userId);
        }else if (EventContanst.REFRESH_SALE_HOUSE == event.code && !isLease){
            page = 1;
            saleList.clear();
            adapter.notifyDataSetChanged();
            refreshLayout.setNoMoreData(false);
            mPresenter.getSaleHouseList("" + page, userId);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in getLayoutId, so the event handler stops once the view is
        // gone.
        EventBus.getDefault().unregister(this);
    }

}
