/*
 * Shows one sale listing fetched by id through SaleHouseDetailPresenter: its details, a banner of
 * its photos, the owner's name and avatar, a call button and a delete button. initView reads id
 * and userId from the starting intent, and initData then requests the detail with that id. When
 * the detail arrives, getSaleHouseDetailSuccess fills the text views, shows the delete button only
 * when userId matches the owner, and rebuilds two image lists that the banner and the preview
 * screen share by position. A confirmed delete goes to the presenter, and deleteSuccess posts a
 * sale refresh event and closes the screen.
 */
package com.jaltato.sunningCity.house;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.imagepicker.bean.ImageItem;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.jaltato.sunningCity.R;
import com.jaltato.sunningCity.basemvp.BaseMVPActivity;
import com.jaltato.sunningCity.bean.HouseDetailBean;
import com.jaltato.sunningCity.bean.UserInfoBean;
import com.jaltato.sunningCity.contract.Event;
import com.jaltato.sunningCity.contract.EventContanst;
import com.jaltato.sunningCity.utils.GlideImageLoader;
import com.jaltato.sunningCity.utils.GlideUtils;
import com.jaltato.sunningCity.utils.ImagePreviewNoDelActivity;
import com.jaltato.sunningCity.utils.SunningIntent;
import com.jaltato.sunningCity.dialog.TipDialog;
import com.jaltato.sunningCity.utils.ToastUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SaleHouseDetailActivity extends BaseMVPActivity<SaleHouseDetailPresenter> implements SaleHouseDetailView {

    @BindView(R.id.tv_sale_price)
    TextView tvSalePrice;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_isSide)
    TextView tvIsSide;
    @BindView(R.id.tv_huxing)
    TextView tvHuxing;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.tv_floor)
    TextView tvFloor;
    @BindView(R.id.tv_zhuangxiu)
    TextView tvZhuangxiu;
    @BindView(R.id.tv_orientation)
    TextView tvOrientation;
    @BindView(R.id.tv_house_detail)
    TextView tvHouseDetail;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    @BindView(R.id.iv_head)
    CircleImageView ivHead;
    /**
     * The listing id from the "id" extra. It is passed unchanged to both the detail and the delete
     * request.
     */
    String id;
    /**
     * Compared with the owner's userId to decide whether the delete button is shown.
     */
    String userId;
    /**
     * urlList and selImageList hold the same URLs in the same order. The banner shows urlList, so
     * a tap at a given position maps to the matching item in selImageList.
     */
    List<String> urlList = new ArrayList<>();
    private ArrayList<ImageItem> selImageList = new ArrayList<>();

    @Override
    protected SaleHouseDetailPresenter createPresenter() {
        return new SaleHouseDetailPresenter(this);
    }

    @Override
    public void initView() {
        id = this.getIntent().getStringExtra("id");
        userId = this.getIntent().getStringExtra("userId");
    }

    @Override
    public void initData() {
        super.initData();
        mPresenter.getSaleHouseDetail(id);
    }

    @Override
    public void initListener() {
        super.initListener();
        // A banner tap opens the preview with every image item and the tapped position.
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                Intent intent = new Intent(mContext, ImagePreviewNoDelActivity.class);
                intent.putExtra("extra_image_items", selImageList);
                intent.putExtra("selected_image_position", position);
                intent.putExtra("extra_from_items", true);
                startActivityForResult(intent, REQUEST_CODE_PREVIEW);
            }
        });
    }

    /**
     * Request code for the image preview launched from the banner.
     */
    public static final int REQUEST_CODE_PREVIEW = 101;
    /**
     * The owner from the last detail received. It stays null until a detail with a user arrives,
     * which is what the call button checks.
     */
    UserInfoBean userBean;

    @Override
    public void getSaleHouseDetailSuccess(HouseDetailBean bean) {
        if (bean == null) return;
        userBean = bean.user;
        tvTitle.setText(bean.title);
        // For example, a rent of "120" shows as "120万元".
        tvSalePrice.setText(bean.rent + "万元");
        tvHuxing.setText(bean.htype);
        tvArea.setText(bean.area + "㎡");
        // The total after the slash is fixed text, so a storey of "5" shows as "楼层：5/31层".
        tvFloor.setText("楼层：" + bean.storey + "/31层");
        tvOrientation.setText("朝向：" + bean.direction);
        tvZhuangxiu.setText("装修：" + bean.tag);
        tvHouseDetail.setText(bean.content);
        if (userBean != null) {
            this.tv_name.setText(userBean.username);
            if (!TextUtils.isEmpty(userBean.headSculpture)) {
                GlideUtils.loadHeadCircleImage(mContext,userBean.headSculpture,this.ivHead);
            }else {
                this.ivHead.setImageResource(R.mipmap.icon_head);
            }
            // With an empty or missing userId, the delete button keeps whatever visibility the
            // layout gives it.
            if (!TextUtils.isEmpty(userId)) {
                if (userId.equals(userBean.userId)) {
                    this.ivDelete.setVisibility(View.VISIBLE);
                } else {
                    this.ivDelete.setVisibility(View.GONE);
                }
            }
        }
        // Both lists are cleared before refilling, so a repeated callback does not duplicate
        // images.
        urlList.clear();
        selImageList.clear();
        // The banner is configured and started only when there is at least one image. With none,
        // it is left as it was.
        if (bean.imgUrl != null && bean.imgUrl.size() > 0) {
            for (int i = 0; i < bean.imgUrl.size(); i++) {
                urlList.add(bean.imgUrl.get(i).url);
                ImageItem item = new ImageItem();
                item.path = bean.imgUrl.get(i).url;
                selImageList.add(item);
            }
            banner.setBannerAnimation(Transformer.ScaleInOut);
            banner.setBannerStyle(1);
            banner.setImageLoader(new GlideImageLoader());
            banner.setIndicatorGravity(6);
            banner.setImages(urlList);
            banner.start();
        }

    }

    @Override
    public void deleteSuccess(String msg) {
        ToastUtils.showMessage(mContext, msg);
        // Lets the sale-list screens reload before this screen closes.
        EventBus.getDefault().post(new Event(EventContanst.REFRESH_SALE_HOUSE));
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_sale_house_detail;
    }

    /**
     * A single handler for the back, delete and call buttons, dispatched by view id.
     */
    @OnClick({R.id.iv_back, R.id.iv_delete, R.id.iv_call})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_call:
                // The owner is known only once the detail has arrived with one.
                if (userBean != null) {
                    SunningIntent.callPhone(this, userBean.mobile);
                }
                break;
            case R.id.iv_delete:
                // Deletion happens only after the user confirms in the dialog, which shows a
                // cancel button as well.
                new TipDialog(mContext).setTitle("提示")
                        .setContent("确定要删除该房源吗？")
                        .setCancelVisible(View.VISIBLE)
                        .setConfirmListener(new TipDialog.OnConfirmListener() {
                            @Override
                            public void onConfirm(TipDialog dialog) {
                                // Sends the intent's listing id, then closes the dialog without
                                // waiting for the result.
                                mPresenter.deleteSaleHouse(id);
                                dialog.dismiss();

                            }
                        }).show();

                break;
        }
    }

}
