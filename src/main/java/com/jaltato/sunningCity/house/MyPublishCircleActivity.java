/*
 * Lists the neighbourhood circle posts of the user stored in preferences, with pull-to-refresh,
 * paged load-more and a reload on the REFRESH_NEIGHBORHOOD event. initData asks
 * MyPublishCirclePresenter for the current page; the answer comes back through
 * getNeighborhoodCircleListSuccess, which appends to negihborhoodBeansList, or through showError.
 * The page field is shared by all three triggers: refresh and the event reset it to 1 and empty
 * the list first, while load-more raises it before asking. Each post shows its avatar, name, text,
 * like count and a three-column image grid whose cells open a preview; tapping the post opens its
 * detail screen.
 */
package com.jaltato.sunningCity.house;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.jaltato.sunningCity.R;
import com.jaltato.sunningCity.basemvp.BaseMVPActivity;
import com.jaltato.sunningCity.bean.NegihborhoodCircleBean;
import com.jaltato.sunningCity.bean.UserInfoBean;
import com.jaltato.sunningCity.contract.Event;
import com.jaltato.sunningCity.contract.EventContanst;
import com.jaltato.sunningCity.neighborhoodcircle.NeighborhoodCircleDetailActivity;
import com.jaltato.sunningCity.utils.GlideUtils;
import com.jaltato.sunningCity.utils.ImagePreviewNoDelActivity;
import com.jaltato.sunningCity.utils.PreferencesUtil;
import com.jaltato.sunningCity.utils.ToastUtils;
import com.jaltato.sunningCity.weight.MyContentLinearLayoutManager;
import com.jaltato.sunningCity.weight.NoScrollRecyclerView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我发布的片区
 */

public class MyPublishCircleActivity extends BaseMVPActivity<MyPublishCirclePresenter> implements MyPublishCircleView,
        OnRefreshListener, OnLoadMoreListener {


    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Adapter for the post list; its rows come from negihborhoodBeansList through setNewData.
     */
    BaseQuickAdapter<NegihborhoodCircleBean.NegihborhoodBean, BaseViewHolder> adapter;
    /**
     * Reassigned for each bound post that has images, so it refers to the grid of the last such
     * post bound.
     */
    BaseQuickAdapter<NegihborhoodCircleBean.ImageBean, BaseViewHolder> imageAdapter;
    int page = 1;
    List<NegihborhoodCircleBean.NegihborhoodBean> negihborhoodBeansList = new ArrayList<>();
    /**
     * userId stays "" when no user info object is stored, and that empty id is then sent with each
     * request.
     */
    String userId = "", role;
    UserInfoBean userInfoBean;
    /**
     * Request code passed when opening the image preview.
     */
    public static final int REQUEST_CODE_PREVIEW = 101;

    @Override
    public int getLayoutId() {
        EventBus.getDefault().register(this);
        return R.layout.activity_my_publish_circle;
    }

    @Override
    public void initView() {
        role = PreferencesUtil.getString("role", "2");
        // Reads the stored user object under the key "uersInfo"; its userId is the one whose posts
        // are listed.
        userInfoBean = PreferencesUtil.getObject("uersInfo", null);
        if (userInfoBean != null) {
            userId = userInfoBean.userId;
        }
        initListener();
        initAdapter();
    }

    @Override
    public void initListener() {
        super.initListener();
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
    }

    private void initAdapter() {
        recyclerView.setLayoutManager(new MyContentLinearLayoutManager(mContext));
        adapter = new BaseQuickAdapter<NegihborhoodCircleBean.NegihborhoodBean, BaseViewHolder>(R.layout.item_neighborhood_circle) {
            @Override
            protected void convert(BaseViewHolder helper, NegihborhoodCircleBean.NegihborhoodBean item) {
                if (item != null) {
                    NoScrollRecyclerView image_recycle = helper.getView(R.id.image_recycle);
                    // A post without images hides its grid, so a reused row does not keep showing
                    // another post's pictures.
                    if (item.imgUrl != null && item.imgUrl.size() > 0) {
                        image_recycle.setVisibility(View.VISIBLE);
                        initImageAdapter(image_recycle, item.imgUrl);
                    } else {
                        image_recycle.setVisibility(View.GONE);
                    }
                    CircleImageView iv_head = helper.getView(R.id.iv_head);
                    // An empty or missing avatar path falls back to the default head icon.
                    if (!TextUtils.isEmpty(item.headSculpture)) {
                        GlideUtils.loadHeadCircleImage(mContext, item.headSculpture, iv_head);
                    } else {
                        iv_head.setImageResource(R.mipmap.icon_head);
                    }
                    helper.setText(R.id.tv_content, item.content);
                    helper.setText(R.id.tv_username, item.username);
                    helper.setText(R.id.tv_like, item.likeCount);
                }
            }
        };
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(mContext, NeighborhoodCircleDetailActivity.class);
                // position indexes negihborhoodBeansList, the list handed to the adapter, so a row
                // and its post match.
                intent.putExtra("id", negihborhoodBeansList.get(position).id);
                startActivity(intent);
            }
        });
    }

    private void initImageAdapter(NoScrollRecyclerView recyclerView, List<NegihborhoodCircleBean.ImageBean> imageBeans) {
        // Three columns of thumbnails inside the post row.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        imageAdapter = new BaseQuickAdapter<NegihborhoodCircleBean.ImageBean, BaseViewHolder>(R.layout.item_image) {
            @Override
            protected void convert(BaseViewHolder helper, NegihborhoodCircleBean.ImageBean item) {
                ImageView iv_image = helper.getView(R.id.iv_image);
                if (!TextUtils.isEmpty(item.url)) {
                    GlideUtils.loadImage(mContext, item.url, iv_image);
                } else {
                    // Images without a url show the no-picture icon instead of loading.
                    iv_image.setImageResource(R.mipmap.icon_no_pic);
                }
            }
        };
        recyclerView.setAdapter(imageAdapter);
        imageAdapter.setNewData(imageBeans);
        // selImageList mirrors imageBeans in order, one ImageItem per url, so the tapped position
        // picks the same image in the preview; e.g. tapping the second thumbnail passes position
        // 1.
        ArrayList<ImageItem> selImageList = new ArrayList<>();
        for (int i = 0; i < imageBeans.size(); i++) {
            ImageItem imageItem = new ImageItem();
            imageItem.path = imageBeans.get(i).url;
            selImageList.add(imageItem);
        }
        imageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intentPreview = new Intent(mContext, ImagePreviewNoDelActivity.class);
                intentPreview.putExtra(ImagePicker.EXTRA_IMAGE_ITEMS, selImageList);
                intentPreview.putExtra(ImagePicker.EXTRA_SELECTED_IMAGE_POSITION, position);
                intentPreview.putExtra(ImagePicker.EXTRA_FROM_ITEMS, true);
                startActivityForResult(intentPreview, REQUEST_CODE_PREVIEW);
            }
        });
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // The back button just closes the screen.
                finish();
                break;
        }
    }

    @Override
    protected MyPublishCirclePresenter createPresenter() {
        return new MyPublishCirclePresenter(this);
    }

    @Override
    public void initData() {
        super.initData();
        // Asks for the current page; onLoadMore and onRefresh set page before calling this.
        mPresenter.getNeighborhoodCircleList("" + page, userId);
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String hint) {
        // Ends a pending refresh or load-more; a failed load-more takes page back, so the next
        // one asks for the same page again.
        if (page > 1) {
            // E.g. load-more raises page from 1 to 2; if page 2 fails, page returns to 1 and the
            // next pull asks for 2 again.
            page--;
        }
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        ToastUtils.showMessage(mContext, hint);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void getNeighborhoodCircleListSuccess(NegihborhoodCircleBean negihborhoodCircleBean) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        if (negihborhoodCircleBean != null && negihborhoodCircleBean.list != null && negihborhoodCircleBean.list.size() > 0) {
            // Closes load-more when the page just loaded is the last, e.g. page 4 with totalPage
            // 4. An empty page adds nothing and leaves load-more as it was.
            if (page >= negihborhoodCircleBean.totalPage) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
            negihborhoodBeansList.addAll(negihborhoodCircleBean.list);
        }
        // The empty view appears only when no post has been loaded at all; otherwise the whole
        // accumulated list is handed back to the adapter.
        if (negihborhoodBeansList.size() > 0) {
            adapter.setNewData(negihborhoodBeansList);
        } else {
            adapter.setEmptyView(getEmptyView());
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        //加载更多
        page++;
        // page is raised first, so initData requests the next page; showError lowers it if that
        // fails.
        initData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        //下拉加载
        page = 1;
        // Clearing before the request makes page 1 replace the list; the adapter is told, as it
        // shows the same list. setNoMoreData(false) reopens load-more after the last page closed it.
        negihborhoodBeansList.clear();
        adapter.notifyDataSetChanged();
        refreshLayout.setNoMoreData(false);
        initData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubject(Event event) {
        // Same reset as onRefresh without the pull gesture, so the list reloads from page 1 when
        // this event arrives.
        if (event.code == EventContanst.REFRESH_NEIGHBORHOOD) {
            page = 1;
            refreshLayout.setNoMoreData(false);
            negihborhoodBeansList.clear();
            adapter.notifyDataSetChanged();
            initData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in getLayoutId.
        EventBus.getDefault().unregister(this);
    }

}
