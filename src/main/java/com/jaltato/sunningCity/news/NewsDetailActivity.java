/*
 * Shows one news item and offers deletion when the stored role is "1". The intent's id and status
 * pick the item and which presenter calls are made: status 0 for 村务 and status 1 for 党政. The
 * loaded item fills the text views and an image list, and its images are also copied into
 * selImageList for the full-screen preview. After a confirmed delete succeeds, an EventBus event
 * with code 11 or 12 makes the matching list fragment reload from page 1, and then this page
 * closes.
 */
package com.jaltato.sunningCity.news;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.imagepicker.bean.ImageItem;
import com.jaltato.sunningCity.R;
import com.jaltato.sunningCity.basemvp.BaseMVPActivity;
import com.jaltato.sunningCity.bean.NewsBean;
import com.jaltato.sunningCity.contract.Event;
import com.jaltato.sunningCity.utils.GlideUtils;
import com.jaltato.sunningCity.utils.ImagePreviewNoDelActivity;
import com.jaltato.sunningCity.utils.PreferencesUtil;
import com.jaltato.sunningCity.dialog.TipDialog;
import com.jaltato.sunningCity.utils.ToastUtils;
import com.jaltato.sunningCity.weight.MyContentLinearLayoutManager;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class NewsDetailActivity extends BaseMVPActivity<NewsDetailPresenter> implements NewsDetailView {

    @BindView(R.id.tv_all_title)
    TextView tvAllTitle;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_create_time)
    TextView tvCreatTime;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Lists the item's images one per row; tapping a row opens the preview.
     */
    BaseQuickAdapter<NewsBean.NewsImage, BaseViewHolder> adapter;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_author)
    TextView tvAuthor;

    /**
     * News id from the tapped list row, used both to load and to delete the item.
     */
    String id;
    /**
     * Only 0 and 1 are handled; any other value leaves the title unset, loads nothing and makes
     * delete do nothing.
     */
    int status;
    String role;

    @Override
    protected NewsDetailPresenter createPresenter() {
        return new NewsDetailPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_news_detail;
    }

    @Override
    public void initView() {
        id = getIntent().getStringExtra("id");
        status = getIntent().getIntExtra("status", 0);
        // "2" is the default, so a role that was never stored hides the delete button.
        role = PreferencesUtil.getString("role", "2");
        if ("1".equals(role)) {
            ivDelete.setVisibility(View.VISIBLE);
        } else {
            ivDelete.setVisibility(View.GONE);
        }
        if (0 == status) {
            tvAllTitle.setText("村务详情");
        } else if (1 == status) {
            tvAllTitle.setText("党政详情");
        }
        initAdapter();
    }

    @Override
    public void initData() {
        super.initData();
        // Status picks the detail endpoint: getNewsDetail for 0 and getClassNewsDetail for 1.
        if (0 == status) {
            mPresenter.getNewsDetail(id);
        } else if (1 == status) {
            mPresenter.getClassNewsDetail(id);
        }
    }

    @OnClick({R.id.iv_back, R.id.iv_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_delete:
                // The delete request is sent only on confirm. The dialog closes right after
                // sending, before any reply arrives.
                new TipDialog(mContext)
                        .setTitle("提示")
                        .setContent("确定要删除该新闻吗？")
                        .setCancelVisible(View.VISIBLE)
                        .setConfirmListener(new TipDialog.OnConfirmListener() {
                            @Override
                            public void onConfirm(TipDialog dialog) {
                                if (0 == status) {
                                    mPresenter.deleteCunNews(id);
                                } else if (1 == status) {
                                    mPresenter.deleteClasseNews(id);
                                }
                                dialog.dismiss();
                            }
                        })
                        .show();
                break;
            default:
                break;
        }
    }

    @Override
    public void getCunNewsSuccess(NewsBean.NewsData newsData) {
        // A null item leaves the page blank. The author line is shown only for status 0.
        if (newsData != null) {
            tvTitle.setText(newsData.title);
            tvContent.setText(newsData.detail);
            tvCreatTime.setText("发布日期：" + newsData.createTime);
            if (0 == status) {
                tvAuthor.setVisibility(View.VISIBLE);
                tvAuthor.setText("作者：" + newsData.author);
            } else if (1 == status) {
                tvAuthor.setVisibility(View.GONE);
            }

            // When the item has no images, neither the adapter nor selImageList is changed.
            if (newsData.imgs != null && newsData.imgs.size() > 0) {
                // Cleared first so that a repeated load does not duplicate preview entries. The
                // list is built in the same order as the adapter's list, so a tapped position
                // points at the matching ImageItem.
                selImageList.clear();
                for (int i = 0; i < newsData.imgs.size(); i++) {
                    ImageItem item = new ImageItem();
                    // path takes the image address and name takes the image id.
                    item.path = newsData.imgs.get(i).img;
                    item.name = newsData.imgs.get(i).id;
                    selImageList.add(item);
                }
                adapter.setNewData(newsData.imgs);
            }

        }
    }

    @Override
    public void deleteSuccess(String msg) {
        // Shows the message passed in by the presenter.
        ToastUtils.showMessage(mContext, msg);
        // 通知对应列表刷新：11 村务，12 党政
        if (0 == status) {
            EventBus.getDefault().post(new Event(11));
        } else if (status == 1) {
            EventBus.getDefault().post(new Event(12));
        }
        // Runs after the event is posted; the list fragment reloads on the main thread through its
        // own subscriber.
        finish();
    }

    private void initAdapter() {
        recyclerView.setLayoutManager(new MyContentLinearLayoutManager(mContext));
        // Nested scrolling is turned off so the image list moves with the surrounding page instead
        // of scrolling on its own.
        recyclerView.setNestedScrollingEnabled(false);
        adapter = new BaseQuickAdapter<NewsBean.NewsImage, BaseViewHolder>(R.layout.item_images) {
            @Override
            protected void convert(BaseViewHolder helper, NewsBean.NewsImage item) {
                ImageView imageView = helper.getView(R.id.iv_image);
                GlideUtils.loadImage(mContext, item.img, imageView);
            }
        };
        adapter.openLoadAnimation();
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intentPreview = new Intent(mContext, ImagePreviewNoDelActivity.class);
                // Passes the whole image list and the tapped position, so the preview can page
                // through all images starting at the tapped one.
                intentPreview.putExtra("extra_image_items", selImageList);
                intentPreview.putExtra("selected_image_position", position);
                intentPreview.putExtra("extra_from_items", true);
                startActivityForResult(intentPreview, REQUEST_CODE_PREVIEW);
            }
        });
    }

    /**
     * Request code used when the image preview is started.
     */
    public static final int REQUEST_CODE_PREVIEW = 101;
    /**
     * Filled only in getCunNewsSuccess; it stays empty until an item with images has loaded.
     */
    private ArrayList<ImageItem> selImageList = new ArrayList<>();   //新闻图片，用于大图预览
}
