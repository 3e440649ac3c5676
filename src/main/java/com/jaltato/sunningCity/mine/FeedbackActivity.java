/*
 * Feedback screen that leaves the request to UploadApplyPresenter. The activity only collects the
 * text and reacts to the two outcomes.
 */
package com.jaltato.sunningCity.mine;

import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaltato.sunningCity.R;
import com.jaltato.sunningCity.basemvp.BaseMVPActivity;
import com.jaltato.sunningCity.utils.ToastUtils;

/**
 * Sends the user's feedback message; the server's reply is shown and the screen closes.
 */
public class FeedbackActivity extends BaseMVPActivity<UploadApplyPresenter> implements UploadApplyView {
    @BindView(R.id.et_message)
    EditText etMessage;

    @Override
    protected UploadApplyPresenter createPresenter() {
        return new UploadApplyPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @OnClick({R.id.iv_back, R.id.tv_upload})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_upload:
                // Leading and trailing spaces are dropped before the text goes to the presenter.
                mPresenter.addMessageModel(etMessage.getText().toString().trim());
                break;
        }
    }

    @Override
    public void addModelSuccess(String msg) {
        ToastUtils.showMessage(mContext, msg);
        // The screen closes only on success, so after an error the typed message stays for another
        // try.
        finish();
    }

    @Override
    public void showError(String msg) {
        // The base handling runs first, and then the message is also shown as a toast.
        super.showError(msg);
        ToastUtils.showMessage(mContext, msg);
    }
}
