/*
 * Shows one neighborhood-circle post and lets the user like it, comment on it, preview its images,
 * and delete it if they wrote it. initView reads the post id from the intent and the user and role
 * from preferences. initData then asks the presenter for the detail, and the presenter answers
 * through the NeighborhoodCircleDetailView callbacks. Those callbacks fill the views and store
 * neighboursId and like for later taps. Likes, comments and deletes each go back through the
 * presenter, and their success callbacks update the screen, reload it or close it. EventBus links
 * this screen to others: it posts refresh events and listens for a login so it can reload the
 * stored user and role.
 */
package com.jaltato.sunningCity.neighborhoodcircle;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.imagepicker.bean.ImageItem;
import com.jaltato.sunningCity.R;
import com.jaltato.sunningCity.basemvp.BaseMVPActivity;
import com.jaltato.sunningCity.bean.ClickZanBean;
import com.jaltato.sunningCity.bean.NegihborhoodCircleBean;
import com.jaltato.sunningCity.bean.UserInfoBean;
import com.jaltato.sunningCity.contract.Event;
import com.jaltato.sunningCity.contract.EventContanst;
import com.jaltato.sunningCity.dialog.CommitDialog;
import com.jaltato.sunningCity.utils.GlideUtils;
import com.jaltato.sunningCity.utils.ImagePreviewNoDelActivity;
import com.jaltato.sunningCity.utils.PreferencesUtil;
import com.jaltato.sunningCity.utils.SunningIntent;
import com.jaltato.sunningCity.dialog.TipDialog;
import com.jaltato.sunningCity.utils.ToastUtils;
import com.jaltato.sunningCity.weight.NoScrollRecyclerView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NeighborhoodCircleDetailActivity extends BaseMVPActivity<NeighborhoodCircleDetailPresenter> implements NeighborhoodCircleDetailView, CommitDialog.SendBackListener {

    @BindView(R.id.image_recycle)
    NoScrollRecyclerView recyclerView;

    @BindView(R.id.iv_head)
    CircleImageView ivHead;

    @BindView(R.id.tv_name)
    TextView tvName;

    @BindView(R.id.tv_time)
    TextView tvTime;

    @BindView(R.id.tv_zan)
    TextView tvZan;

    @BindView(R.id.tv_commit)
    TextView tvCommit;

    @BindView(R.id.scrollView)
    ScrollView scrollView;

    @BindView(R.id.tv_content)
    TextView tvContent;

    @BindView(R.id.et_commit)
    TextView etCommit;

    @BindView(R.id.tv_address)
    TextView tvAddress;

    @BindView(R.id.tv_commit_count)
    TextView tvCommitCount;

    @BindView(R.id.iv_zan)
    ImageView ivZan;

    @BindView(R.id.iv_delete)
    ImageView ivDelete;

    @BindView(R.id.iv_my_head)
    CircleImageView ivMyHead;

    @BindView(R.id.commit_recycle)
    NoScrollRecyclerView commitRecycle;


    /**
     * Backs the three-column image grid. Its data is the post's imgUrl list, replaced on each
     * detail load that has images.
     */
    BaseQuickAdapter<NegihborhoodCircleBean.ImageBean, BaseViewHolder> adapter;

    /**
     * Backs the comment list. Its data is the post's discussList, or an empty list when the post
     * has no comments.
     */
    BaseQuickAdapter<NegihborhoodCircleBean.DiscussBean, BaseViewHolder> commitAdapter;

    /**
     * Created on the first comment tap and reused after that. commitSuccess relies on this same
     * instance to clear the typed text.
     */
    CommitDialog commitDialog = null;

    /**
     * Post id from the launching intent. It is used to load the detail, to post comments and to
     * delete the post.
     */
    String id;

    /**
     * Id taken from the loaded post and sent with like requests. It stays null until the detail
     * arrives, and the like handler does nothing while it is null.
     */
    String neighboursId;

    /**
     * Stored user, or null when none is saved. It is re-read after a login event and compared with
     * the post author to decide whether the delete icon is shown.
     */
    UserInfoBean userInfoBean;

    /**
     * Holds the same images as the grid, in the same order: path is the image url and name is its
     * id. It is passed to the preview screen so a tapped grid position opens that same image.
     */
    private ArrayList<ImageItem> selImageList = new ArrayList<>();

    public static final int REQUEST_CODE_PREVIEW = 101;
    /**
     * Role read from preferences. When it equals "2", comment and like taps open the login screen
     * instead.
     */
    String roleId;

    @Override
    protected NeighborhoodCircleDetailPresenter createPresenter() {
        return new NeighborhoodCircleDetailPresenter(NeighborhoodCircleDetailActivity.this);
    }

    @Override
    public int getLayoutId() {
        // Registered here and unregistered in onDestroy, so onSubject receives login events for as
        // long as the screen exists.
        EventBus.getDefault().register(this);
        return R.layout.activity_neighborhood_circle_detail;
    }

    private void initAdapter() {
        // Three columns per row, so 5 images lay out as one row of 3 and one row of 2. Nested
        // scrolling is turned off so the surrounding ScrollView handles all scrolling.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        recyclerView.setNestedScrollingEnabled(false);
        adapter = new BaseQuickAdapter<NegihborhoodCircleBean.ImageBean, BaseViewHolder>(R.layout.item_image) {
            @Override
            protected void convert(BaseViewHolder helper, NegihborhoodCircleBean.ImageBean item) {
                ImageView imageView = helper.getView(R.id.iv_image);
                GlideUtils.loadImage(mContext, item.url, imageView);
            }
        };
        adapter.openLoadAnimation();
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(mContext, ImagePreviewNoDelActivity.class);
                intent.putExtra("extra_image_items", selImageList);
                intent.putExtra("selected_image_position", position);
                intent.putExtra("extra_from_items", true);
                startActivityForResult(intent, REQUEST_CODE_PREVIEW);
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.tv_to_commit,R.id.et_commit, R.id.tv_commit, R.id.tv_zan, R.id.iv_zan, R.id.iv_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.et_commit:
            case R.id.tv_to_commit:
                // Role "2" cannot comment and is sent to the login screen. Both the comment bar
                // and the button open the same dialog.
                if ("2".equals(roleId)) {
                    SunningIntent.toLogin(mContext);
                } else {
                    if (commitDialog == null) {
                        commitDialog = new CommitDialog("说点什么吧!", this::sendBack);
                    }
                    commitDialog.show(getSupportFragmentManager(), "myDialog");
                }
                break;
            case R.id.tv_commit:
                // Jumps to the comment list at the bottom of the scroll view.
                scrollView.fullScroll(ScrollView.FOCUS_DOWN);
                break;
            case R.id.tv_zan:
            case R.id.iv_zan:
                if ("2".equals(roleId)) {
                    SunningIntent.toLogin(mContext);
                } else {
                    // Liking needs stored user info and the loaded post. It sends the like flag as
                    // last set by the server, and setLikeSuccess takes the new flag from the reply.
                    if (userInfoBean != null && neighboursId != null) {
                        mPresenter.setLikeOrUnLike(neighboursId, like);
                    }
                }
                break;
            case R.id.iv_delete:
                // Deletion happens only after the user confirms. It uses the intent id, and on
                // success deleteSuccess closes the screen.
                new TipDialog(mContext)
                        .setTitle("提示")
                        .setContent("确定要删除该邻里圈吗？")
                        .setCancelVisible(View.VISIBLE)
                        .setConfirmListener(new TipDialog.OnConfirmListener() {
                            @Override
                            public void onConfirm(TipDialog dialog) {
                                mPresenter.deleteNeighborCircle(id);
                                dialog.dismiss();
                            }
                        })
                        .show();
                break;
        }
    }

    private void initCommitAdapter() {
        commitRecycle.setLayoutManager(new LinearLayoutManager(mContext));
        commitRecycle.setNestedScrollingEnabled(false);
        // Each comment row shows the commenter's name, the text, the time and a circular avatar.
        commitAdapter = new BaseQuickAdapter<NegihborhoodCircleBean.DiscussBean, BaseViewHolder>(R.layout.item_commit) {
            @Override
            protected void convert(BaseViewHolder helper, NegihborhoodCircleBean.DiscussBean item) {
                CircleImageView imageView = helper.getView(R.id.iv_commit_head);
                helper.setText(R.id.tv_commit_username, item.userName);
                helper.setText(R.id.tv_content, item.discuss);
                helper.setText(R.id.tv_commit_time, item.createTime);
                GlideUtils.loadHeadCircleImage(mContext, item.headSculpture, imageView);
            }
        };
        commitAdapter.openLoadAnimation();
        commitRecycle.setAdapter(commitAdapter);
    }


    @Override
    public void showError(String errorMessage) {
        super.showError(errorMessage);
        ToastUtils.showMessage(mContext, errorMessage);
    }

    @Override
    public void initView() {
        // Read before initData runs, because initData passes this id to the first detail request.
        id = getIntent().getStringExtra("id");
        // Reads the user object saved under the key "uersInfo". The result is null when nothing is
        // saved.
        userInfoBean = PreferencesUtil.getObject("uersInfo", null);
        roleId = PreferencesUtil.getString("role");
        // Both adapters must exist before the detail callback calls setNewData on them.
        initAdapter();
        initCommitAdapter();
    }

    @Override
    public void initData() {
        super.initData();
        mPresenter.getNeighborhoodCircleDetail(id);
    }

    /**
     * Last like flag received from the server. The values "0" and "1" pick the icon, and the next
     * like request sends this value unchanged.
     */
    String like;

    @Override
    public void getNeighborhoodCircleDetailSuccess(NegihborhoodCircleBean.NegihborhoodBean negihborhoodBean) {
        if (negihborhoodBean != null) {
            // The delete icon appears only when a stored user exists and their userId equals the
            // author's userId.
            if (userInfoBean != null && userInfoBean.userId.equals(negihborhoodBean.userId)) {
                ivDelete.setVisibility(View.VISIBLE);
            } else {
                ivDelete.setVisibility(View.GONE);
            }
            neighboursId = negihborhoodBean.id;
            tvName.setText(negihborhoodBean.username);
            tvTime.setText(negihborhoodBean.createTime);
            // The address line is hidden when place is null or empty.
            if (!TextUtils.isEmpty(negihborhoodBean.place)) {
                tvAddress.setText(negihborhoodBean.place);
                tvAddress.setVisibility(View.VISIBLE);
            } else {
                tvAddress.setVisibility(View.GONE);
            }
            like = negihborhoodBean.like;
            // Any value other than "0" or "1", or an empty one, leaves the current icon unchanged.
            if (!TextUtils.isEmpty(negihborhoodBean.like)) {
                if ("0".equals(negihborhoodBean.like)) {
                    ivZan.setImageResource(R.mipmap.icon_cancle_like);
                } else if ("1".equals(negihborhoodBean.like)) {
                    ivZan.setImageResource(R.mipmap.icon_like);
                }
            }
            // The count comes from the likeUsers list size. For example, 3 users gives "点赞3", and
            // a null or empty list gives "点赞0".
            if (negihborhoodBean.likeUsers != null && negihborhoodBean.likeUsers.size() > 0) {
                tvZan.setText("点赞" + negihborhoodBean.likeUsers.size());
            } else {
                tvZan.setText("点赞0");
            }
            tvContent.setText(negihborhoodBean.content);
            // Cleared first so a reload after commenting does not append the same images a second
            // time.
            selImageList.clear();
            // When imgUrl is null or empty, the grid keeps whatever data it already had.
            if (negihborhoodBean.imgUrl != null && negihborhoodBean.imgUrl.size() > 0) {
                for (int i = 0; i < negihborhoodBean.imgUrl.size(); i++) {
                    ImageItem imageItem = new ImageItem();
                    imageItem.path = negihborhoodBean.imgUrl.get(i).url;
                    imageItem.name = negihborhoodBean.imgUrl.get(i).id;
                    selImageList.add(imageItem);
                }
                adapter.setNewData(negihborhoodBean.imgUrl);
            }
            // For example, 4 comments gives "共4条评论" and "评论4". With no comments, both labels show
            // 0 and the list is emptied.
            if (negihborhoodBean.discussList != null && negihborhoodBean.discussList.size() > 0) {
                tvCommitCount.setText("共" + negihborhoodBean.discussList.size() + "条评论");
                commitAdapter.setNewData(negihborhoodBean.discussList);
                tvCommit.setText("评论" + negihborhoodBean.discussList.size());
            } else {
                tvCommitCount.setText("共0条评论");
                tvCommit.setText("评论0");
                commitAdapter.setNewData(new ArrayList<>());
            }
            // Both avatar views take the post's headSculpture, or the default icon_head drawable
            // when it is empty.
            if (!TextUtils.isEmpty(negihborhoodBean.headSculpture)) {
                GlideUtils.loadHeadCircleImage(mContext, negihborhoodBean.headSculpture, ivHead);
                GlideUtils.loadHeadCircleImage(mContext, negihborhoodBean.headSculpture, ivMyHead);
            } else {
                ivHead.setImageResource(R.mipmap.icon_head);
                ivMyHead.setImageResource(R.mipmap.icon_head);
            }
        }
    }

    @Override
    public void commitSuccess() {
        // Clears the dialog text, scrolls to the comments, then reloads the whole post so the new
        // comment and the updated counts appear.
        commitDialog.clearInput();
        scrollView.fullScroll(ScrollView.FOCUS_DOWN);
        mPresenter.getNeighborhoodCircleDetail(id);
    }

    @Override
    public void setLikeSuccess(ClickZanBean clickZanBean) {
        // Takes the flag from the reply, so the next tap sends the updated state instead of the
        // one loaded with the post.
        like = clickZanBean.like;
        if ("0".equals(like)) {
            ivZan.setImageResource(R.mipmap.icon_cancle_like);
        } else if ("1".equals(like)) {
            ivZan.setImageResource(R.mipmap.icon_like);
        }
        tvZan.setText("点赞" + clickZanBean.count);
        // Broadcasts the new count so other screens subscribed to REFRESH_LIKE can update.
        EventBus.getDefault().post(new Event(EventContanst.REFRESH_LIKE, clickZanBean.count));
    }

    @Override
    public void deleteSuccess(String msg) {
        ToastUtils.showMessage(mContext, msg);
        // Tells subscribed screens to refresh their neighborhood lists before this screen closes.
        EventBus.getDefault().post(new Event(EventContanst.REFRESH_NEIGHBORHOOD));
        finish();
    }

    @Override
    public void sendBack(String content) {
        // Called by CommitDialog with the typed text. The comment is posted against the intent id.
        mPresenter.commit(id, content);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubject(Event event) {
        // After a login elsewhere, re-reads the user and role so the like, comment and delete
        // checks use the new account without reopening the screen.
        if (event.code == EventContanst.LOGINSUCCESS) {
            userInfoBean = PreferencesUtil.getObject("uersInfo", null);
            roleId = PreferencesUtil.getString("role");
        }
    }

    public void hideSoftkeyboard() {
        InputMethodManager imm = (InputMethodManager) mContext
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in getLayoutId.
        EventBus.getDefault().unregister(this);
    }
}
