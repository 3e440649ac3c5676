/*
 * Shows the stored profile and lets the user replace the avatar. initView reads a UserInfoBean
 * from preferences under "uersInfo" and fills in the name, phone and avatar. Tapping the head row
 * opens a two-choice dialog for camera or album. Either choice starts ImagePicker's grid with a
 * limit of one image. The picked path goes to UserInfoPresenter.updateHead, which answers through
 * uploadHeadSuccess with the uploaded URL. That URL is passed on with updateToServer, and
 * commitHeadUrl finally displays it.
 */
package com.jaltato.sunningCity.mymine;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.jaltato.sunningCity.R;
import com.jaltato.sunningCity.basemvp.BaseMVPActivity;
import com.jaltato.sunningCity.bean.UserInfoBean;
import com.jaltato.sunningCity.dialog.SelectDialog;
import com.jaltato.sunningCity.utils.GlideUtils;
import com.jaltato.sunningCity.utils.PreferencesUtil;

import java.util.ArrayList;
import java.util.List;

public class UserInfoActivity extends BaseMVPActivity<UserInfoPresenter> implements UserInfoView {

    @BindView(R.id.tv_username)
    TextView tvUsername;
    @BindView(R.id.tv_phone_number)
    TextView tvPhone;
    @BindView(R.id.iv_head)
    ImageView ivhead;

    UserInfoBean userInfoBean;
    /**
     * Last result list from the picker; only the first item's path is uploaded.
     */
    ArrayList<ImageItem> images = null;
    /**
     * Uploaded avatar URL, kept from uploadHeadSuccess until commitHeadUrl displays it.
     */
    String headUrl;
    /**
     * Both picker launches use REQUEST_CODE_SELECT; REQUEST_CODE_PREVIEW is only matched in
     * onActivityResult.
     */
    public static final int REQUEST_CODE_SELECT = 100;
    public static final int REQUEST_CODE_PREVIEW = 101;
    @Override
    protected UserInfoPresenter createPresenter() {
        return new UserInfoPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_userinfo;
    }

    @Override
    public void initView() {
        // The key "uersInfo" is used exactly as written, and the "userInfo" intent extra sent by
        // the fragment is not read here; with no stored object, the views keep their layout
        // defaults.
        userInfoBean = PreferencesUtil.getObject("uersInfo", null);
        if (userInfoBean != null) {
            tvPhone.setText(userInfoBean.mobile);
            tvUsername.setText(userInfoBean.username);
            if (!TextUtils.isEmpty(userInfoBean.headSculpture)) {
                GlideUtils.loadHeadCircleImage(mContext,userInfoBean.headSculpture,ivhead);
            }
        }
    }


    @OnClick({R.id.iv_back, R.id.ll_head})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_head:
                selectPic();
                break;
        }
    }

    public void selectPic() {
        List<String> lists = new ArrayList<>();
        // The list order fixes the dialog positions: 0 is the camera entry (拍照) and 1 is the album
        // entry (相册).
        lists.add("拍照");
        lists.add("相册");
        showDialog(new SelectDialog.SelectDialogListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                switch (position) {
                    case 0:

                        // 打开拍照
                        ImagePicker.getInstance().setSelectLimit(1);
                        Intent intentCamera = new Intent(mContext, ImageGridActivity.class);
                        intentCamera.putExtra(ImageGridActivity.EXTRAS_TAKE_PICKERS, true); // 是否是直接打开相机
                        startActivityForResult(intentCamera, REQUEST_CODE_SELECT);

                        break;
                    case 1:

                        // The album path uses the same one-image limit but opens the grid without
                        // the camera extra.
                        ImagePicker.getInstance().setSelectLimit(1);
                        Intent intent = new Intent(mContext, ImageGridActivity.class);
                        startActivityForResult(intent, REQUEST_CODE_SELECT);
                        break;
                }

            }
        }, lists);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Picker results are told apart by result code first, then by request code; only a
        // selection under REQUEST_CODE_SELECT with at least one image starts an upload.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            //添加图片返回
            if (data != null && requestCode == REQUEST_CODE_SELECT) {
                images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                if (images != null && images.size() > 0) {
                    mPresenter.updateHead(this, images.get(0).path);
                }
            }
        } else if (resultCode == ImagePicker.RESULT_CODE_BACK) {
            //预览图片返回
            if (data != null && requestCode == REQUEST_CODE_PREVIEW) {
                images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_IMAGE_ITEMS);
                if (images != null) {

                }
            }
        }
    }

    private SelectDialog showDialog(SelectDialog.SelectDialogListener listener, List<String> names) {
        SelectDialog dialog = new SelectDialog(this, R.style.transparentFrameWindowStyle,
                listener, names);
        // The dialog is shown only while the activity is not finishing, because a window on a
        // finishing activity can fail to attach; the dialog is returned either way.
        if (!this.isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    @Override
    public void uploadHeadSuccess(String head) {
        headUrl=head;
        // Sends the user id, the new URL and the previous avatar, with a null old value sent as an
        // empty string; userInfoBean must be non-null here, which holds only if preferences held a
        // profile.
        mPresenter.updateToServer(userInfoBean.userId,head,userInfoBean.headSculpture==null?"":userInfoBean.headSculpture);
    }

    @Override
    public void commitHeadUrl() {
        // An empty URL leaves the current avatar in place.
        if (!TextUtils.isEmpty(headUrl)) {
            GlideUtils.loadHeadCircleImage(mContext,headUrl,ivhead);
        }
    }


}
