/*
 * Shows a paged, pull-to-refresh list of news fetched through getCunNewsListData; tapping a row
 * opens NewsDetailActivity with the row's id and this tab's status. The page number in page is
 * shared by initData, onRefresh, onLoadMore and onSubject. Replies go through getNewsListSuccess
 * into cunNewsList, which the adapter displays, while showError steps page back. A refresh and the
 * event with code 11 both start again from page 1 with an empty list. The fragment registers on
 * the default EventBus when its layout is asked for, so that onSubject is called.
 */
package com.jaltato.sunningCity.news;

import android.content.Intent;
import android.os.Bundle;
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
import com.jaltato.sunningCity.bean.NewsBean;
import com.jaltato.sunningCity.contract.Event;
import com.jaltato.sunningCity.utils.GlideUtils;
import com.jaltato.sunningCity.utils.ToastUtils;
import com.jaltato.sunningCity.weight.MyContentLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Description 村务信息列表
 */
public class NewsCunCunListFragment extends BaseMvpFragment<NewsCunListFragmentPresenter> implements NewsCunListView, OnLoadMoreListener, OnRefreshListener {
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Next page to request, starting at 1. Refresh and the delete event reset it to 1, and each
     * load-more adds one before sending the request and takes it back if the request fails.
     */
    int page = 1;
    /**
     * Forwarded to the detail page, where 0 and 1 decide which news type it loads and deletes;
     * initView reloads it from the arguments.
     */
    private int status = 0;
    /**
     * Every page received so far, appended in order. The adapter shows this same list instance, so
     * changes to it need a notify call.
     */
    List<NewsBean.NewsData> cunNewsList = new ArrayList<>();
    List<NewsBean.NewsData> classNewsList = new ArrayList<>();
    BaseQuickAdapter<NewsBean.NewsData, BaseViewHolder> adapter;

    /**
     * Used when the system recreates the fragment; status then comes from the restored arguments
     * only.
     */
    public NewsCunCunListFragment() {
    }

    public NewsCunCunListFragment(int status) {
        this.status = status;
        // Kept as an argument too, so a tab the system recreates shows the same news.
        Bundle arguments = new Bundle();
        arguments.putInt("status", status);
        setArguments(arguments);
    }

    @Override
    protected NewsCunListFragmentPresenter createPresenter() {
        return new NewsCunListFragmentPresenter(this);
    }


    @Override
    public int getLayoutId() {
        // Registers on the EventBus here so that onSubject can receive the delete event.
        EventBus.getDefault().register(this);
        return R.layout.fragment_news_list;
    }

    @Override
    public void initView() {
        // Reads the saved argument, so the value is the same whether the fragment was built
        // through the constructor or recreated.
        status = getArguments().getInt("status");
        refreshLayout.setEnableRefresh(true);//是否启用下拉刷新功能
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);//是否启动加载功能
        refreshLayout.setEnableLoadMore(true);
        initAdapter();
    }

    @Override
    public void initData() {
        // Clears the accumulated list before asking for the current page. Replies are appended in
        // getNewsListSuccess. The adapter is told, as it shows the same list.
        cunNewsList.clear();
        adapter.notifyDataSetChanged();
        mPresenter.getCunNewsListData("" + page, "");
    }

    /**
     * Builds the row adapter and tap handler. A row shows the title, detail, creation time and,
     * when present, the first image.
     */
    private void initAdapter() {
        recyclerView.setLayoutManager(new MyContentLinearLayoutManager(mContext));
        adapter = new BaseQuickAdapter<NewsBean.NewsData, BaseViewHolder>(R.layout.item_news) {
            @Override
            protected void convert(BaseViewHolder helper, NewsBean.NewsData item) {
                helper.setText(R.id.tv_title, item.title);
                helper.setText(R.id.tv_content, item.detail);
                helper.setText(R.id.tv_time, item.createTime);

                ImageView ivImage = helper.getView(R.id.iv_image);
                // Visibility is set in both branches because rows are recycled; otherwise an item
                // without images could show an earlier row's picture.
                if (item.imgs != null && item.imgs.size() > 0) {
                    ivImage.setVisibility(View.VISIBLE);
                    GlideUtils.loadImage(mContext, item.imgs.get(0).img, ivImage);
                } else {
                    ivImage.setVisibility(View.GONE);
                }
            }
        };
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // This adapter is the listener's parameter, the one backed by cunNewsList, so the
                // position indexes that list.
                NewsBean.NewsData data = (NewsBean.NewsData) adapter.getItem(position);
                Intent intent = new Intent(mContext, NewsDetailActivity.class);
                intent.putExtra("id", data.id);
                intent.putExtra("status", status);
                startActivity(intent);
            }
        });
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String msg) {
        // Reverses onLoadMore's increment, so a retry asks for the same page. Page 1 is never
        // lowered; a failure fetching page 2 resets page to 1.
        if (page > 1) {
            page--;
        }
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        ToastUtils.showMessage(mContext, msg);
        // Only defines what appears when the adapter is empty; rows already shown remain.
        adapter.setEmptyView(getEmptyView());
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Incremented before sending, so getNewsListSuccess checks the page just requested against
        // totalPage.
        page++;
        mPresenter.getCunNewsListData("" + page, "");
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        // Reopens load-more in case an earlier reply marked the list as finished.
        refreshLayout.setNoMoreData(false);
        initData();
    }

    @Override
    public void getNewsListSuccess(NewsBean newsBean) {
        // Both indicators are stopped because the reply may come from a refresh or a load-more.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // A null or empty page leaves the list and the load-more state as they are.
        if (newsBean != null && newsBean.list != null && newsBean.list.size() > 0) {
            // For example, with totalPage 2, a reply for page 2 calls finishLoadMoreWithNoMoreData
            // and load-more stops.
            if (page >= newsBean.totalPage) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
            cunNewsList.addAll(newsBean.list);
        }
        if (cunNewsList.size() > 0) {
            // Sets the same list again so that the adapter redraws from it.
            adapter.setNewData(cunNewsList);
        } else {
            adapter.setEmptyView(getEmptyView());
        }
    }

    // 详情页删除村务新闻后重新加载第一页
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubject(Event event) {
        // Code 11 is posted by NewsDetailActivity after it deletes a news item with status 0;
        // other codes are ignored.
        if (11 == event.code) {
            page = 1;
            refreshLayout.setNoMoreData(false);
            cunNewsList.clear();
            adapter.notifyDataSetChanged();
            mPresenter.getCunNewsListData("" + page, "");
        }
    }
}
