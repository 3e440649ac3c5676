/*
 * Collects a property listing for either rent or sale and submits it through
 * PublishHousePresenter. initData fills the orientation and renovation choices locally and asks
 * the presenter for house types, configuration items and areas. Those arrive through the
 * get...Success callbacks and feed the pickers and the configuration grid. Picker choices go into
 * text views or fields, and photos are gathered through the image picker into selImageList. The
 * radio group sets isLease, which decides which fields check() requires and which presenter method
 * publishes; on publishSuccess the screen closes.
 */
package com.jaltato.sunningCity.house;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.ui.ImagePreviewDelActivity;
import com.jaltato.sunningCity.R;
import com.jaltato.sunningCity.adapter.ImagePickerAdapter;
import com.jaltato.sunningCity.basemvp.BaseMVPActivity;
import com.jaltato.sunningCity.bean.HouseConfigeBean;
import com.jaltato.sunningCity.dialog.SelectDialog;
import com.jaltato.sunningCity.dialog.TipDialog;
import com.jaltato.sunningCity.utils.ToastUtils;
import com.jaltato.sunningCity.weight.NoScrollRecyclerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 *   发布房源
 */
public class PublishHouseActivity extends BaseMVPActivity<PublishHousePresenter> implements PublishHouseView, RadioGroup.OnCheckedChangeListener, ImagePickerAdapter.OnRecyclerViewItemClickListener {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.tv_description)
    TextView tvDescription;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.et_des)
    EditText etDes;
    @BindView(R.id.tv_orientation)
    TextView tvOrientation;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.et_price)
    EditText etPrice;
    @BindView(R.id.tv_unit)
    TextView tvUnit;
    @BindView(R.id.tv_function)
    NoScrollRecyclerView tvFunction;
    @BindView(R.id.tv_price_title)
    TextView tvPriceTitle;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.tv_shape)
    TextView tvShape;
    @BindView(R.id.tv_floor)
    EditText tvFloor;
    @BindView(R.id.tv_renovation)
    TextView tvRenovation;
    @BindView(R.id.ll_time)
    LinearLayout llTime;
    @BindView(R.id.ll_renovation)
    LinearLayout llRenovation;
    /**
     * Each picker is rebuilt every time its row is tapped and only the last one built is held
     * here.
     */
    OptionsPickerView orientationPickView,areaPickView,typePickView,renovationPickView;
    TimePickerView timePickerView;
    /**
     * 当前选择的所有图片
     */
    private ArrayList<ImageItem> selImageList;
    private ImagePickerAdapter adapter;
    private int maxImgCount = 8;               //允许选择图片最大数
    BaseQuickAdapter<HouseConfigeBean,BaseViewHolder> configAdapter;
    /**
     * Configuration items attached to the listing: filled by getHouseConfigeSuccess, shrunk by
     * tapping an item in the grid, and joined into one string by check().
     */
    List<HouseConfigeBean> configeBean = new ArrayList<>();
    /**
     * These lists hold plain values in the order received, so the options1 index a picker reports
     * points straight into the matching list.
     */
    List<String> areaBeans = new ArrayList<>();
    List<String> typeBeans = new ArrayList<>();
    List<String> renovationBeans = new ArrayList<>();
    List<String> orientationBeans = new ArrayList<>();
    /**
     * These are snapshots taken in check(). area and renovation are set only by their pickers, so
     * they stay null until a choice is made, which TextUtils.isEmpty treats as missing.
     */
    String title,rent,content,direction,area,htype,config,storey,liveTime,state,tag,renovation;
    /**
     * Starts true, matching the lease branch of onCheckedChanged, and is changed only there.
     */
    private boolean isLease = true;
    @Override
    protected PublishHousePresenter createPresenter() {
        return new PublishHousePresenter(this);
    }

    @Override
    public void initView() {
        initAdapter();
        initConfigeAdapter();
        // Checked-state changes go to onCheckedChanged, which swaps the form between lease and
        // sale.
        radioGroup.setOnCheckedChangeListener(this::onCheckedChanged);
    }
    private void initConfigeAdapter(){
        tvFunction.setLayoutManager(new GridLayoutManager(mContext,4));
        configAdapter = new BaseQuickAdapter<HouseConfigeBean , BaseViewHolder>(R.layout.item_house_config) {
            @Override
            protected void convert(BaseViewHolder helper, HouseConfigeBean item) {
                helper.setText(R.id.tv_name,item.value);
            }
        };
        tvFunction.setAdapter(configAdapter);
        configAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping an item removes it from configeBean, so it is left out of the
                // comma-joined string check() sends.
                configeBean.remove(position);
                configAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Only the visible rows, labels and isLease change. Text already typed into shared fields
        // such as the price stays. A move-in time or renovation choice made in the other mode also
        // stays set, but check() neither validates nor sends it.
        switch (checkedId) {
            case R.id.rb_lease:
                isLease = true;
                llRenovation.setVisibility(View.GONE);
                llTime.setVisibility(View.VISIBLE);
                tvPriceTitle.setText("租金");
                tvUnit.setText("元");
                etPrice.setHint("请输入房屋租金");
                tvDescription.setText("房屋\n描述");
                break;
            case R.id.rb_sale:

                isLease = false;
                llTime.setVisibility(View.GONE);
                // Only the label beside the price changes; check() sends the etPrice text
                // unchanged in both modes.
                tvUnit.setText("万元");
                llRenovation.setVisibility(View.VISIBLE);
                tvPriceTitle.setText("报价");
                etPrice.setHint("请输入房屋报价");
                tvDescription.setText("售卖\n详情");
                break;
        }
    }

    @Override
    public void showError(String msg) {
        // Base handling runs first, then the same message is also shown as a toast.
        super.showError(msg);
        ToastUtils.showMessage(mContext,msg);
    }

    @Override
    public void initData() {
        super.initData();
        // Both lists are replaced before filling, so these fixed choice sets do not grow if
        // initData runs again.
        orientationBeans = new ArrayList<>();
        orientationBeans.add("朝南");
        orientationBeans.add("南北通透");
        renovationBeans = new ArrayList<>();
        renovationBeans.add("毛坯");
        renovationBeans.add("简装");
        renovationBeans.add("精装");
        // These three requests answer asynchronously through getHouseTypeSuccess,
        // getHouseConfigeSuccess and getHouseAreaSuccess. Until they do, the type and area pickers
        // are built from empty lists.
        mPresenter.getHouseType();
        mPresenter.getHouseConfige();
        mPresenter.getHouseArea();
    }

    private void initAdapter() {
        selImageList = new ArrayList<>();
        // The adapter gets selImageList and the limit; onActivityResult later pushes the updated
        // list back with setImages.
        adapter = new ImagePickerAdapter(this, selImageList, maxImgCount);
        adapter.setOnItemClickListener(this);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
    }

    /**
     * The dialog is returned even when the activity is finishing, in which case it is created but
     * not shown.
     */
    private SelectDialog showDialog(SelectDialog.SelectDialogListener listener, List<String> names) {
        SelectDialog dialog = new SelectDialog(this, R.style.transparentFrameWindowStyle, listener, names);
        if (!this.isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    /**
     * super.onBackPressed is not called. The dialog text and listeners are the same as in the
     * iv_back branch of onViewClicked.
     */
    @Override
    public void onBackPressed() {
        // Leaving is only done once the user confirms in the dialog
        new TipDialog(this)
                .setContent("此次编辑还未保存，确定退出吗？")
                .setCanaleText("取消")
                .setConfirmBtn("确定")
                .setCancelListener(dialog1 -> {
                    dialog1.dismiss();
                }).setConfirmListener(dialog12 -> {
            finish();
            dialog12.dismiss();
        }).show();
    }

    @OnClick({R.id.iv_back, R.id.tv_publish, R.id.tv_orientation,R.id.tv_time,R.id.tv_shape,R.id.tv_area,R.id.tv_renovation})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                new TipDialog(this)
                        .setContent("此次编辑还未保存，确定退出吗？")
                        .setCanaleText("取消")
                        .setConfirmBtn("确定")
                        .setCancelListener(dialog1 -> {
                            dialog1.dismiss();
                        }).setConfirmListener(dialog12 -> {
                    finish();
                    dialog12.dismiss();
                }).show();
                break;
            case R.id.tv_publish:
                check();
                break;
            case R.id.tv_orientation:
                // Every picker branch hides the soft keyboard before building and showing a new
                // picker.
                hideSoftKeyboard(PublishHouseActivity.this);
                initOrientation();
                break;
            case R.id.tv_time:
                hideSoftKeyboard(PublishHouseActivity.this);
                initTime();
                break;
            case R.id.tv_area:
                hideSoftKeyboard(PublishHouseActivity.this);
                initArea();//面积
                break;
            case R.id.tv_shape:
                hideSoftKeyboard(PublishHouseActivity.this);
                initType();//户型
                break;
            case R.id.tv_renovation:
                hideSoftKeyboard(PublishHouseActivity.this);
                initRenovation();//装修
                break;
        }
    }
    /**
     * Checks run in a fixed order and stop at the first failure with a toast, so each tap shows at
     * most one message. The order is title, price, description, area, orientation, type, floor,
     * then the field for the current mode, then at least one photo. Text is trimmed first, so
     * input made only of spaces counts as empty. Area and renovation come from fields set by
     * pickers; the rest is read from the visible views.
     */
    private void check(){
        title = etTitle.getText().toString().trim();
        rent = etPrice.getText().toString().trim();
        content = etDes.getText().toString().trim();
        direction = tvOrientation.getText().toString().trim();
        htype = tvShape.getText().toString().trim();
        storey = tvFloor.getText().toString().trim();
        liveTime = tvTime.getText().toString().trim();
        if(TextUtils.isEmpty(title)){
            ToastUtils.showMessage(PublishHouseActivity.this,"请输入标题");
            return;
        }
        if(TextUtils.isEmpty(rent)){
            if(isLease){
                ToastUtils.showMessage(PublishHouseActivity.this,"请输入租金");
            }else {
                ToastUtils.showMessage(PublishHouseActivity.this,"请输入房屋报价");
            }
            return;
        }
        if(TextUtils.isEmpty(content)){
            if(isLease){
                ToastUtils.showMessage(PublishHouseActivity.this,"请输入房屋描述信息");
            }else {
                ToastUtils.showMessage(PublishHouseActivity.this,"请输入售卖详情信息");
            }
            return;
        }
        // This checks the raw picker value in area, not tvArea, whose text carries the unit
        // suffix.
        if(TextUtils.isEmpty(area)){
            ToastUtils.showMessage(PublishHouseActivity.this,"请输入选择房屋面积");
            return;
        }
        if(TextUtils.isEmpty(direction)){
            ToastUtils.showMessage(PublishHouseActivity.this,"请输入选择朝向");
            return;
        }
        if(TextUtils.isEmpty(htype)){
            ToastUtils.showMessage(PublishHouseActivity.this,"请选择户型");
            return;
        }

        if(TextUtils.isEmpty(storey)){
            ToastUtils.showMessage(PublishHouseActivity.this,"请输入楼层");
            return;
        }

        // Only one of these two is required: the move-in time for a lease, the renovation type for
        // a sale, which the sale sends as its tag. The other one is ignored.
        if(isLease){
            if(TextUtils.isEmpty(liveTime)){
                ToastUtils.showMessage(PublishHouseActivity.this,"请选择可入住时间");
                return;
            }
        }else {
            if(TextUtils.isEmpty(renovation)){
                ToastUtils.showMessage(PublishHouseActivity.this,"请选择装修类型");
                return;
            }
        }
        if(selImageList.size()==0){
            ToastUtils.showMessage(PublishHouseActivity.this,"请上传房屋图片");
            return;
        }
        // Each value is followed by a comma, including the last one: values "A" and "B" give
        // "A,B,", and an empty list gives "".
        StringBuilder builder = new StringBuilder();
        for(int i=0;i<configeBean.size();i++){
            builder.append(configeBean.get(i).value+",");
        }
        if(isLease){
            // Where the sale call passes renovation, the lease call passes an empty string. Only
            // the lease call also sends liveTime and the configuration string. Both calls pass the
            // constant "1" and the full image list.
            mPresenter.publishHouse(PublishHouseActivity.this,title,rent,"",content,area,direction,htype ,storey,liveTime,builder.toString(),"1",selImageList);
        }else {
            mPresenter.publishSaleHouse(PublishHouseActivity.this,title,rent,renovation,content,area,direction,htype ,storey,"1",selImageList);
        }
    }
    private void initOrientation() {
        // onOptionsSelect receives the chosen index in options1. Only that first level is used,
        // because setPicker is given a single list.
        orientationPickView = new OptionsPickerView.Builder(PublishHouseActivity.this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Orientation is kept only as this view's text, which check() reads back.
                tvOrientation.setText(orientationBeans.get(options1));
            }
        }).setContentTextSize(20).setCancelColor(getResources().getColor(R.color.color_333333))
                .setSubmitColor(getResources().getColor(R.color.color_4e96f3))
                .build();
        orientationPickView.setPicker(orientationBeans);
        orientationPickView.show();
    }
    private void initTime() {
        //格式化时间格式
        final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        timePickerView = new TimePickerView.Builder(PublishHouseActivity.this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                tvTime.setText(sdf.format(date));

            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setContentSize(20)
                .setCancelColor(getResources().getColor(R.color.color_333333))
                .setSubmitColor(getResources().getColor(R.color.color_4e96f3))
                .build();
        timePickerView.show();
    }
    private void initArea() {
        areaPickView = new OptionsPickerView.Builder(PublishHouseActivity.this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // The raw value is stored for submission, while the view shows it with the
                // square-metre sign added. For example, a value "90" is stored as "90" and shown
                // as "90㎡".
                area = areaBeans.get(options1);
                tvArea.setText(areaBeans.get(options1)+"㎡");
            }
        }).setContentTextSize(20).setCancelColor(getResources().getColor(R.color.color_333333))
                .setSubmitColor(getResources().getColor(R.color.color_4e96f3))
                .build();
        // areaBeans is filled by getHouseAreaSuccess; if that has not arrived yet, the picker gets
        // an empty list.
        areaPickView.setPicker(areaBeans);
        areaPickView.show();
    }
    private void initType() {
        typePickView = new OptionsPickerView.Builder(PublishHouseActivity.this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                tvShape.setText(typeBeans.get(options1));
            }
        }).setContentTextSize(20).setCancelColor(getResources().getColor(R.color.color_333333))
                .setSubmitColor(getResources().getColor(R.color.color_4e96f3))
                .build();
        typePickView.setPicker(typeBeans);
        typePickView.show();
    }
    private void initRenovation() {
        renovationPickView = new OptionsPickerView.Builder(PublishHouseActivity.this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // This is stored in renovation because check() validates that field in sale mode,
                // not the text view.
                renovation = renovationBeans.get(options1);
                tvRenovation.setText(renovationBeans.get(options1));
            }
        }).setContentTextSize(20).setCancelColor(getResources().getColor(R.color.color_333333))
                .setSubmitColor(getResources().getColor(R.color.color_4e96f3))
                .build();
        renovationPickView.setPicker(renovationBeans);
        renovationPickView.show();
    }
    /**
     * onItemClick treats IMAGE_ITEM_ADD as the add cell. The two request codes tell
     * onActivityResult whether a result came from picking photos or from the preview screen.
     */
    public static final int IMAGE_ITEM_ADD = -1;
    public static final int REQUEST_CODE_SELECT = 100;
    public static final int REQUEST_CODE_PREVIEW = 101;
    /**
     * Holds the last list returned by either picker screen and is read only inside
     * onActivityResult.
     */
    ArrayList<ImageItem> images = null;
    @Override
    public void onItemClick(View view, int position) {
        // The add cell opens a two-choice dialog: position 0 opens the camera and position 1 opens
        // the album.
        if (position == IMAGE_ITEM_ADD) {
            List<String> names = new ArrayList<>();
            names.add("拍照");
            names.add("相册");
            showDialog(new SelectDialog.SelectDialogListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    switch (position) {
                        case 0: // 直接调起相机
                            //打开选择,本次允许选择的数量
                            ImagePicker.getInstance().setSelectLimit(maxImgCount - selImageList.size());
                            Intent intent = new Intent(mContext, ImageGridActivity.class);
                            // This opens the same grid screen as the album choice, with the camera
                            // flag set; both choices return through REQUEST_CODE_SELECT.
                            intent.putExtra(ImageGridActivity.EXTRAS_TAKE_PICKERS, true); // 是否是直接打开相机
                            startActivityForResult(intent, REQUEST_CODE_SELECT);
                            break;
                        case 1:
                            //打开选择,本次允许选择的数量
                            ImagePicker.getInstance().setSelectLimit(maxImgCount - selImageList.size());
                            Intent intent1 = new Intent(mContext, ImageGridActivity.class);
                            startActivityForResult(intent1, REQUEST_CODE_SELECT);
                            break;
                        default:
                            break;
                    }
                }
            }, names);
        } else {
            // Tapping an existing photo opens the preview-and-delete screen with the current list
            // and the tapped position. Its result arrives under REQUEST_CODE_PREVIEW.
            Intent intent = new Intent(PublishHouseActivity.this, ImagePreviewDelActivity.class);
            intent.putExtra(ImagePicker.EXTRA_IMAGE_ITEMS, (ArrayList<ImageItem>) adapter.getImages());
            intent.putExtra(ImagePicker.EXTRA_SELECTED_IMAGE_POSITION, position);
            intent.putExtra(ImagePicker.EXTRA_FROM_ITEMS, true);
            startActivityForResult(intent, REQUEST_CODE_PREVIEW);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //添加图片返回
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == REQUEST_CODE_SELECT) {
                images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                if (images != null) {
                    selImageList.addAll(images);
                    adapter.setImages(selImageList);
                }
            }
        } else if (resultCode == ImagePicker.RESULT_CODE_BACK) {
            //预览图片返回
            if (data != null && requestCode == REQUEST_CODE_PREVIEW) {
                images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_IMAGE_ITEMS);
                if (images != null) {
                    selImageList.clear();
                    selImageList.addAll(images);
                    adapter.setImages(selImageList);
                }
            }
        }
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_publish_house;
    }


    @Override
    public void getHouseConfigeSuccess(List<HouseConfigeBean> data) {
        // Items are appended, so each call adds to whatever configeBean already holds before the
        // grid is given that list.
        configeBean.addAll(data);
        configAdapter.setNewData(configeBean);
    }

    @Override
    public void getHouseAreaSuccess(List<HouseConfigeBean> data) {
        // Only each item's value is kept, in the order received, which is the order the picker
        // shows.
        for(int i=0;i<data.size();i++){
            areaBeans.add(data.get(i).value);
        }
    }

    @Override
    public void getHouseTypeSuccess(List<HouseConfigeBean> data) {
        for(int i=0;i<data.size();i++){
            typeBeans.add(data.get(i).value);
        }
    }

    @Override
    public void publishSuccess(String msg) {
        ToastUtils.showMessage(mContext,msg);
        finish();
    }
}
