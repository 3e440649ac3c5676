/*
 * Shows one elevator repair work order, fetched by id, and lets the viewer preview its photo, mark
 * it resolved or unresolved with an answer, or delete it. initView reads the order id and the
 * viewer's user id from the launching Intent. initData then asks the presenter for the detail, and
 * getElevatorPropertyRepairDetailSuccess fills the views and decides which controls show. Taps in
 * onViewClicked go through dialogs to the presenter. Its success callbacks post EventBus events
 * that list screens can refresh on, and a successful delete also closes this screen.
 */
package com.jaltato.sunningCity.propertyRepair;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.imagepicker.bean.ImageItem;
import com.jaltato.sunningCity.R;
import com.jaltato.sunningCity.basemvp.BaseMVPActivity;
import com.jaltato.sunningCity.bean.ElevatorPropertyRepairListBean;
import com.jaltato.sunningCity.contract.Event;
import com.jaltato.sunningCity.contract.EventContanst;
import com.jaltato.sunningCity.dialog.ComplaintDialog;
import com.jaltato.sunningCity.utils.GlideUtils;
import com.jaltato.sunningCity.utils.ImagePreviewNoDelActivity;
import com.jaltato.sunningCity.dialog.TipDialog;
import com.jaltato.sunningCity.utils.ToastUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class ElevatorPropertyRepairDetailActivity extends BaseMVPActivity<ElevatorPropertyRepairDetailPresenter>implements ElevatorPropertyRepairDetailView {
    @BindView(R.id.tv_order_number)
    TextView tvOrderNumber;
    @BindView(R.id.tv_property_repair_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_create_time)
    TextView tvCreateTime;
    @BindView(R.id.iv_image)
    ImageView ivImage;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    @BindView(R.id.ll_operation)
    LinearLayout llOperation;

    ComplaintDialog complaintDialog;//答复的弹框
    /**
     * The viewer's own user id, compared with the order's owner to decide whether the delete icon
     * shows. When the Intent has no "userId" extra this stays null, and since equals(null) is
     * false, the icon stays hidden.
     */
    String userId;
    /**
     * Order id from the "id" extra. Every presenter call here passes it, so it must be read before
     * initData starts the request.
     */
    String id;

    public static final int REQUEST_CODE_PREVIEW = 101;
    /**
     * Photo list handed to the preview screen, which opens it at index 0. Each successful detail
     * load with a non-empty img adds one item built from that URL.
     */
    private ArrayList<ImageItem> selImageList = new ArrayList();

    @Override
    protected ElevatorPropertyRepairDetailPresenter createPresenter() {
        return new ElevatorPropertyRepairDetailPresenter(this);
    }

    @Override
    public void initView() {
        id = getIntent().getStringExtra("id");
        userId = getIntent().getStringExtra("userId");
    }

    @Override
    public void initData() {
        super.initData();
        mPresenter.getElevatorPropertyRepairDetail(id);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_elevator_property_repair_detail;
    }

    /**
     * One handler for the five ids wired by the view binding. The two resolve buttons differ only
     * in the status code they send, "1" or "2".
     */
    @OnClick({R.id.iv_back, R.id.tv_has_complete, R.id.tv_no_complete, R.id.iv_image, R.id.iv_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_has_complete:
                // A new dialog is built on each tap, and the field only keeps the latest one. On
                // confirm, the typed content becomes the answer, and the dialog closes as soon as
                // the request starts, not when it succeeds.
                complaintDialog = new ComplaintDialog(this);
                complaintDialog.setTitle("问题是否解决？")
                        .setContentHint("请输入解决的结果")
                        .setConfirmListener(new ComplaintDialog.OnConfirmListener() {
                            @Override
                            public void onConfirm(String content, ComplaintDialog dialog) {//1=已解决,2=未解决
                                mPresenter.toResolve(id, "1", content);
                                dialog.dismiss();
                            }
                        }).show();
                break;
            case R.id.tv_no_complete:
                complaintDialog = new ComplaintDialog(this);
                complaintDialog.setTitle("问题是否解决？")
                        .setContentHint("请输入解决的结果")
                        .setConfirmListener(new ComplaintDialog.OnConfirmListener() {
                            @Override
                            public void onConfirm(String content, ComplaintDialog dialog) {//1=已解决,2=未解决
                                mPresenter.toResolve(id, "2", content);
                                dialog.dismiss();
                            }
                        }).show();
                break;
            // Passes the loaded photo list to the preview under the keys it reads, starting at
            // position 0. The braces limit intentPreview to this case.
            case R.id.iv_image: {
                Intent intentPreview = new Intent(mContext, ImagePreviewNoDelActivity.class);
                intentPreview.putExtra("extra_image_items", selImageList);
                intentPreview.putExtra("selected_image_position", 0);
                intentPreview.putExtra("extra_from_items", true);
                startActivityForResult(intentPreview, REQUEST_CODE_PREVIEW);
            }
            break;
            case R.id.iv_delete:
                // Deleting needs a confirmation. Only confirm calls deleteMyPublish, and
                // deleteSuccess then closes this screen.
                new TipDialog(mContext).setTitle("提示").setContent("确定要删除该工单吗？").setCancelVisible(View.VISIBLE)
                        .setConfirmListener(new TipDialog.OnConfirmListener() {
                            @Override
                            public void onConfirm(TipDialog dialog) {
                                mPresenter.deleteMyPublish(id);
                                dialog.dismiss();
                            }
                        }).show();
                break;
        }
    }

    @Override
    public void getElevatorPropertyRepairDetailSuccess(ElevatorPropertyRepairListBean.ElevatorPropertyRepairBean bean) {
        tvOrderNumber.setText(bean.orderNum);
        tvTitle.setText(bean.title);
        tvContent.setText(bean.content);
        tvAddress.setText(bean.place);
        tvCreateTime.setText(bean.createTime);
        // A null or empty img hides the image view and adds nothing to selImageList.
        if (!TextUtils.isEmpty(bean.img)){// 图片
            ivImage.setVisibility(View.VISIBLE);
            GlideUtils.loadImage(mContext,bean.img,ivImage);
            ImageItem imageItem = new ImageItem();
            imageItem.path = bean.img;
            selImageList.add(imageItem);
        }else {
            ivImage.setVisibility(View.GONE);
        }
        // Called on bean.userId, so the bean's userId must be non-null here.
        if (bean.userId.equals(userId)){//删除按钮
            ivDelete.setVisibility(View.VISIBLE);
        }else {
            ivDelete.setVisibility(View.GONE);
        }
        // Example: roleId "4" with status "0" shows the resolve buttons. roleId "4" with status
        // "1", or any other roleId, hides them.
        if (!TextUtils.isEmpty(bean.roleId) && bean.roleId.equals("4")){
            /**
             status：0待解决、1已解决、2未解决
             */
            if (bean.status.equals("0")){
                llOperation.setVisibility(View.VISIBLE);
            }else {
                llOperation.setVisibility(View.GONE);
            }
        }else {
            llOperation.setVisibility(View.GONE);
        }
    }

    @Override
    public void resolveSuccess(String msg) {
        ToastUtils.showMessage(mContext,msg);
        llOperation.setVisibility(View.GONE);

        EventBus.getDefault().post(new Event(EventContanst.REFRESH_ELEVATOR_REPRIR));// 通知刷新列表
    }

    @Override
    public void deleteSuccess(String msg) {
        ToastUtils.showMessage(mContext,msg);

        EventBus.getDefault().post(new Event(EventContanst.REFRESH_ELEVATOR_MY_REPRIR));

        finish();
    }
}
