/*
 * Shows a paged feed of neighborhood posts with pull-to-refresh and load-more. Each page comes
 * from the presenter and is appended to negihborhoodBeansList, which backs the adapter. page is
 * the shared cursor: onRefresh and the login and publish-refresh events reset it to 1 and clear
 * the list, onLoadMore advances it, and initData requests it. The presenter answers through
 * getNeighborhoodCircleListSuccess or showError, and both end the refresh and load-more spinners.
 * Tapping a post opens its detail and records its id in clickId, so a later like-count event can
 * redraw just that row.
 */
package com.jaltato.sunningCity.neighborhoodcircle;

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
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.jaltato.sunningCity.R;
import com.jaltato.sunningCity.basemvp.BaseMvpFragment;
import com.jaltato.sunningCity.bean.NegihborhoodCircleBean;
import com.jaltato.sunningCity.contract.Event;
import com.jaltato.sunningCity.contract.EventContanst;
import com.jaltato.sunningCity.utils.GlideUtils;
import com.jaltato.sunningCity.utils.ImagePreviewNoDelActivity;
import com.jaltato.sunningCity.utils.PreferencesUtil;
import com.jaltato.sunningCity.utils.SunningIntent;
import com.jaltato.sunningCity.utils.ToastUtils;
import com.jaltato.sunningCity.weight.MyContentLinearLayoutManager;
import com.jaltato.sunningCity.weight.NoScrollRecyclerView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NeighborhoodCircleFragment extends BaseMvpFragment<NeighborhoodCirclePresenter> implements NeighborhoodCircleView, OnRefreshListener, OnLoadMoreListener {
    /**
     * Filled by NeighborhoodCircleFragment_ViewBinding from the layout returned by getLayoutId.
     */
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * The page number starts at 1. It is reset to 1 on refresh and on events 3 and 4, and is
     * incremented before each load-more request, and taken back when that request fails.
     */
    int page = 1;
    /**
     * Row adapter for posts; after the first non-empty load its data is negihborhoodBeansList
     * itself, passed through setNewData.
     */
    BaseQuickAdapter<NegihborhoodCircleBean.NegihborhoodBean,BaseViewHolder> adapter;
    List<NegihborhoodCircleBean.NegihborhoodBean> negihborhoodBeansList = new ArrayList<>();
    //显示大图
    public static final int REQUEST_CODE_PREVIEW = 101;
    /**
     * Reassigned every time a row with images is bound, so it refers to the grid of the row bound
     * most recently.
     */
    BaseQuickAdapter<NegihborhoodCircleBean.ImageBean,BaseViewHolder> imageAdapter;
    /**
     * Read from preferences with "2" as the default, both in initView and on login or
     * publish-refresh events; onViewClicked sends role "2" to login instead of the publish screen.
     */
    String role;
    /**
     * Id of the post tapped most recently; it stays null until a post is tapped, and onSubject
     * matches like-count events against it.
     */
    String clickId;
    @Override
    protected NeighborhoodCirclePresenter createPresenter() {
        return new NeighborhoodCirclePresenter(this);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String errorMsg) {
        // Ends a pending refresh or load-more; a failed load-more takes page back, so the next
        // one asks for the same page again.
        if (page > 1) {
            page--;
        }
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        ToastUtils.showMessage(mContext, errorMsg);
    }

    /**
     * Reapplies the theme-coloured status bar each time the fragment becomes visible again after
     * being hidden.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if(!hidden){
            initImmersionBar();
        }
    }

    /**
     * Turns on both gestures and routes them to this fragment's onRefresh and onLoadMore.
     */
    private void initListener() {
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
    }


    /**
     * Registers with EventBus here, paired with the unregister in onDestroy, so onSubject gets
     * events for the fragment's whole lifetime.
     */
    @Override
    public int getLayoutId() {
        EventBus.getDefault().register(this);
        return R.layout.fragment_neighborhood_circle;
    }

    @OnClick({ R.id.fab})
    public void onViewClicked(View view) {
            if(view.getId()==R.id.fab){
                if("2".equals(role)){
                    SunningIntent.toLogin(mContext);
                }else {
                    Intent intent = new Intent(mContext,PublishNeighborhoodCircleActivity.class);
                    startActivity(intent);
                }
            }
    }


    /**
     * initAdapter must run before any refresh, because onRefresh and onSubject call
     * adapter.notifyDataSetChanged.
     */
    @Override
    public void initView() {
        role = PreferencesUtil.getString("role", "2");
        initListener();
        initAdapter();
    }

    private void initAdapter() {
        recyclerView.setLayoutManager(new MyContentLinearLayoutManager(mContext));
        adapter = new BaseQuickAdapter<NegihborhoodCircleBean.NegihborhoodBean, BaseViewHolder>(R.layout.item_neighborhood_circle) {
            @Override
            protected void convert(BaseViewHolder helper, NegihborhoodCircleBean.NegihborhoodBean item) {
                // Both branches set the image grid's visibility, so a recycled row never keeps the
                // grid of the post it showed before.
                if(item!=null){
                    NoScrollRecyclerView imageRecycler = helper.getView(R.id.image_recycle);
                    if(item.imgUrl!=null&&item.imgUrl.size()>0){
                        imageRecycler.setVisibility(View.VISIBLE);
                        initImageAdapter(imageRecycler,item.imgUrl);
                    }else {
                        imageRecycler.setVisibility(View.GONE);
                    }
                    CircleImageView iv_head = helper.getView(R.id.iv_head);
                    // An empty or null avatar URL falls back to the bundled default head icon.
                    if(!TextUtils.isEmpty(item.headSculpture)){
                       GlideUtils.loadHeadCircleImage(mContext,item.headSculpture,iv_head);
                    }else {
                        iv_head.setImageResource(R.mipmap.icon_head);
                    }
                    helper.setText(R.id.tv_content,item.content);
                    helper.setText(R.id.tv_username,item.username);
                    helper.setText(R.id.tv_like,item.likeCount);
                }

            }
        };
        recyclerView.setAdapter(adapter);
        // position indexes negihborhoodBeansList, the same list the adapter displays, so the
        // tapped row and the looked-up post match.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(mContext,NeighborhoodCircleDetailActivity.class);
                intent.putExtra("id",negihborhoodBeansList.get(position).id);
                clickId = negihborhoodBeansList.get(position).id;
                startActivity(intent);
            }
        });
    }

    /**
     * Builds a three-column grid for one post's images, plus a parallel list of ImageItem whose
     * paths are the URLs in the same order. A grid position is therefore also a preview position:
     * with four images, tapping the third gives position 2 and the preview opens on that image.
     */
    private void initImageAdapter(NoScrollRecyclerView rv, List<NegihborhoodCircleBean.ImageBean> urls) {
        rv.setLayoutManager(new GridLayoutManager(mContext, 3));
        imageAdapter = new BaseQuickAdapter<NegihborhoodCircleBean.ImageBean, BaseViewHolder>(R.layout.item_image) {
            @Override
            protected void convert(BaseViewHolder helper, NegihborhoodCircleBean.ImageBean item) {
                ImageView iv_image = helper.getView(R.id.iv_image);
                if(!TextUtils.isEmpty(item.url)){
                    GlideUtils.loadImage(mContext,item.url,iv_image);
                }else {
                    iv_image.setImageResource(R.mipmap.icon_no_pic);
                }
            }
        };
        rv.setAdapter(imageAdapter);
        imageAdapter.setNewData(urls);
        // Built once per bound row and captured by the click listener below, so the preview always
        // gets that row's images.
        final ArrayList<ImageItem> selImageList = new ArrayList<>();
        for (int i = 0; i < urls.size(); i++) {
            ImageItem imageItem = new ImageItem();
            imageItem.path = urls.get(i).url;
            selImageList.add(imageItem);
        }
        imageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(mContext, ImagePreviewNoDelActivity.class);
                intent.putExtra(ImagePicker.EXTRA_IMAGE_ITEMS, selImageList);
                intent.putExtra(ImagePicker.EXTRA_SELECTED_IMAGE_POSITION, position);
                intent.putExtra(ImagePicker.EXTRA_FROM_ITEMS, true);
                startActivityForResult(intent, REQUEST_CODE_PREVIEW);
            }
        });
    }

    /**
     * Requests the current page as a string, for example page 3 becomes "3".
     */
    @Override
    public void initData() {
        mPresenter.getNeighborhoodCircleList(page+"");
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .reset()
                .fitsSystemWindows(true)
                .statusBarColor(R.color.color_theme)
                .init();
    }

    /**
     * Both spinners stop first, whether or not the page holds posts. A null or empty list adds
     * nothing, and if the accumulated list is still empty the adapter shows the empty view
     * instead.
     */
    @Override
    public void getNeighborhoodCircleListSuccess(NegihborhoodCircleBean bean) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        if(bean!=null&&bean.list!=null&&bean.list.size()>0) {
            // Marks the end of the feed once the page just loaded reaches totalPage: with
            // totalPage 2, loading page 2 shows the no-more-data footer.
            if (page >= bean.totalPage) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
           negihborhoodBeansList.addAll(bean.list);
        }
        if (negihborhoodBeansList.size() > 0) {
            adapter.setNewData(negihborhoodBeansList);
        } else {
            adapter.setEmptyView(getEmptyView());
        }
    }

    /**
     * The page is advanced before the request; showError steps it back if the request fails.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        page+=1;
        initData();
    }

    /**
     * Clears the old rows before the request so they don't stay on screen; setNoMoreData(false)
     * re-enables load-more after an earlier end-of-feed footer.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        negihborhoodBeansList.clear();
        adapter.notifyDataSetChanged();
        refreshLayout.setNoMoreData(false);
        initData();
    }


    /**
     * Login success and publish refresh reload from page 1 the same way a pull-to-refresh does,
     * after re-reading role. A like event writes event.message into the tapped post's likeCount
     * and redraws only that row.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubject(Event event) {
        if (event.code == EventContanst.LOGINSUCCESS||event.code == EventContanst.REFRESH_NEIGHBORHOOD) {
            role = PreferencesUtil.getString("role", "2");
            page = 1;
            negihborhoodBeansList.clear();
            adapter.notifyDataSetChanged();
            refreshLayout.setNoMoreData(false);
            initData();
        } else  if (event.code == EventContanst.REFRESH_LIKE) {
            // Updates every row whose id equals clickId.
            for (int i = 0; i < negihborhoodBeansList.size(); i++) {
                if(clickId.equals(negihborhoodBeansList.get(i).id)){
                    negihborhoodBeansList.get(i).likeCount = event.message;
                    adapter.notifyItemChanged(i);
                }
            }
        }
    }

    /**
     * Balances the register in getLayoutId, so the destroyed fragment stops receiving events.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
