/*
 * Lets the user compose a post from text, a visibility choice, an optional place, and up to
 * maxImgCount images, then sends it through the presenter. selImageList is the shared image list:
 * the adapter displays it, picker results append to it, preview results replace its contents, and
 * publishNeighborhoodCircle receives it. status, address and lonlat are set by the visibility
 * picker and the address screen. On success the screen posts REFRESH_NEIGHBORHOOD, which makes the
 * feed reload, and then closes.
 */
package com.jaltato.sunningCity.neighborhoodcircle;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.services.core.PoiItem;
import com.bigkoo.pickerview.OptionsPickerView;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.ui.ImagePreviewDelActivity;
import com.jaltato.sunningCity.R;
import com.jaltato.sunningCity.adapter.ImagePickerAdapter;
import com.jaltato.sunningCity.basemvp.BaseMVPActivity;
import com.jaltato.sunningCity.contract.Event;
import com.jaltato.sunningCity.contract.EventContanst;
import com.jaltato.sunningCity.dialog.SelectDialog;
import com.jaltato.sunningCity.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PublishNeighborhoodCircleActivity extends BaseMVPActivity<PublishNeighborhoodCirclePresenter> implements PublishNeighborhoodCircleView, ImagePickerAdapter.OnRecyclerViewItemClickListener {

    @BindView(R.id.et_complaint_detail)
    EditText etContent;
    @BindView(R.id.tv_private_status)
    TextView tvPrivateStatus;
    OptionsPickerView visibilityPickView;
    /**
     * The index of the chosen entry becomes status, so the default "0" matches the first entry,
     * the public option.
     */
    List<String> visibilityBeans = new ArrayList<>();
    @BindView(R.id.tv_address_name)
    TextView tvAddressName;
    String content;
    /**
     * Index of the chosen visibility entry as a string; it starts at "0".
     */
    String status = "0";
    /**
     * address and lonlat stay empty strings unless a place is picked, and are sent that way.
     */
    String address = "";
    String lonlat = "";
    @BindView(R.id.image_recycle)
    RecyclerView recyclerView;
    /**
     * Caps the total image count; the adapter uses it, and so does the per-pick selection limit in
     * onItemClick.
     */
    private int maxImgCount = 8;
    /**
     * Keeps picker results apart from preview results in onActivityResult; the address screen uses
     * request code 200.
     */
    public static final int REQUEST_CODE_SELECT = 100;
    public static final int REQUEST_CODE_PREVIEW = 101;
    PoiItem poiItem;

    private ImagePickerAdapter adapter;
    private ArrayList<ImageItem> selImageList;//当前选择的所有图片
     ArrayList<ImageItem> images = null;
    /**
     * Position value the adapter reports when the add tile is tapped rather than an image.
     */
    public static final int IMAGE_ITEM_ADD = -1;

    @Override
    protected PublishNeighborhoodCirclePresenter createPresenter() {
        return new PublishNeighborhoodCirclePresenter(this);
    }

    @Override
    public void initView() {
        initAdapter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_publish_neighborhoodcircle;
    }

    @Override
    public void initData() {
        super.initData();
        visibilityBeans = new ArrayList<>();
        visibilityBeans.add("公开：所有人可见");
        visibilityBeans.add("私密：仅自己可见");
    }

    /**
     * 可见范围选择器
     */
    private void initVisibility() {
        /**
         * 初始化配置
         */
        visibilityPickView = new OptionsPickerView.Builder(PublishNeighborhoodCircleActivity.this, new OptionsPickerView.OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                status = options1+"";
                tvPrivateStatus.setText(visibilityBeans.get(options1));
            }
        })
                .setContentTextSize(20)
                .setCancelColor(getResources().getColor(R.color.color_333333))
                .setSubmitColor(getResources().getColor(R.color.color_4e96f3))
                .build();
        visibilityPickView.setPicker(visibilityBeans);
        visibilityPickView.show();
    }

    /**
     * The posted event makes the feed's onSubject reload page 1 before this screen closes.
     */
    @Override
    public void publishNeighborhoodCircleSuccess(String msg) {
        ToastUtils.showMessage(mContext, msg);
        EventBus.getDefault().post(new Event(EventContanst.REFRESH_NEIGHBORHOOD));
        finish();
    }

    /**
     * 显示错误信息-弹出框报错
     *
     * @param errorMsg
     */
    @Override
    public void showError(String errorMsg) {
        super.showError(errorMsg);
        ToastUtils.showMessage(mContext, errorMsg);
    }

    /**
     * The adapter receives the same list object as selImageList, in a four-column grid.
     */
    private void initAdapter() {
        selImageList = new ArrayList<>();
        adapter = new ImagePickerAdapter(this, selImageList, maxImgCount);
        adapter.setOnItemClickListener(this);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
    }


    @OnClick({R.id.iv_back, R.id.ll_private, R.id.ll_address,R.id.tv_publish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_private:
                // The keyboard is hidden first so it doesn't cover the picker or carry over to the
                // address screen.
                hideSoftKeyboard(this);
                initVisibility();
                break;
            case R.id.ll_address:
                hideSoftKeyboard(this);
                Intent intent = new Intent(mContext, AddressListActivity.class);
                startActivityForResult(intent, 200);
                break;
            case R.id.tv_publish:
                // check fills content as a side effect, so the publish call gets the trimmed text.
                if (check()) {
                    mPresenter.publishNeighborhoodCircle(this,content,status,address,lonlat,selImageList);
                }
                break;
        }
    }

    /**
     * Rejects text that is empty once trimmed: "  " becomes "" and shows a toast instead of
     * publishing.
     */
    private boolean check() {
        content = etContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showMessage(mContext, "请输入您描述的文字");
            return false;
        }
        return true;
    }

    /**
     * Dispatches on resultCode first and requestCode second. Picker results add to the current
     * images, preview results replace them, and RESULT_OK with code 200 carries the chosen place.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            //添加图片返回
            if (data != null && requestCode == REQUEST_CODE_SELECT) {
                images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                if (images != null) {
                    // Appends to the current selection; with 5 images the pick limit is 3, so the
                    // total stays at most 8.
                    selImageList.addAll(images);
                    adapter.setImages(selImageList);
                }
            }
        } else if (resultCode == ImagePicker.RESULT_CODE_BACK) {
            //预览图片返回
            if (data != null && requestCode == REQUEST_CODE_PREVIEW) {
                images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_IMAGE_ITEMS);
                if (images != null) {
                    // Clearing and refilling keeps the same list object that the adapter and the
                    // publish call hold, while taking on whatever the preview returned.
                    selImageList.clear();
                    selImageList.addAll(images);
                    adapter.setImages(selImageList);
                }
            }
        }else if(resultCode == RESULT_OK){
            switch (requestCode) {
                case 200:
                    if (data != null) {
                        poiItem = data.getParcelableExtra("poiItem");
                        if(poiItem!=null){
                            // address is the place's toString text, and lonlat is
                            // "longitude,latitude" in that order.
                            address = poiItem.toString();
                            lonlat = poiItem.getLatLonPoint().getLongitude()+","+poiItem.getLatLonPoint().getLatitude();
                            tvAddressName.setText(address);
                        }
                    }
                    break;
            }
        }
    }

    /**
     * The dialog is only shown while the activity isn't finishing, but it is returned either way.
     */
    private SelectDialog showDialog(SelectDialog.SelectDialogListener listener, List<String> names) {
        SelectDialog dialog = new SelectDialog(this, R.style.transparentFrameWindowStyle,
                listener, names);
        if (!this.isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    /**
     * The add tile opens a camera or album choice; any other position opens a preview where images
     * can be removed.
     */
    @Override
    public void onItemClick(View view, int position) {
        if (position == IMAGE_ITEM_ADD) {
            List<String> names = new ArrayList<>();
            names.add("拍照");
            names.add("相册");
            showDialog(new SelectDialog.SelectDialogListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    switch (i) {
                        case 0: // 直接调起相机
                            // 打开选择,本次允许选择的数量
                            ImagePicker.getInstance().setSelectLimit(maxImgCount - selImageList.size());
                            Intent intent = new Intent(mContext, ImageGridActivity.class);
                            intent.putExtra(ImageGridActivity.EXTRAS_TAKE_PICKERS, true);
                            startActivityForResult(intent, REQUEST_CODE_SELECT);
                            break;
                        case 1:
                            // 跳转到系统照片
                            ImagePicker.getInstance().setSelectLimit(maxImgCount - selImageList.size());
                            Intent intentPicture = new Intent(mContext, ImageGridActivity.class);
                            startActivityForResult(intentPicture, REQUEST_CODE_SELECT);
                            break;

                    }
                }
            }, names);
        } else {
            Intent intent = new Intent(this, ImagePreviewDelActivity.class);
            // The preview gets the adapter's current images; its RESULT_CODE_BACK result then
            // replaces selImageList in onActivityResult.
            intent.putExtra(ImagePicker.EXTRA_IMAGE_ITEMS, (ArrayList<ImageItem>) adapter.getImages());
            intent.putExtra(ImagePicker.EXTRA_SELECTED_IMAGE_POSITION, position);
            intent.putExtra(ImagePicker.EXTRA_FROM_ITEMS, true);
            startActivityForResult(intent, REQUEST_CODE_PREVIEW);
        }
    }
}
