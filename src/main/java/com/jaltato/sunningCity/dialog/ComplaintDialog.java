/*
 * Shows a framed dialog with a title, a text field and cancel/confirm buttons, bound through
 * ButterKnife in the constructor. The setters return the dialog so calls can be chained before
 * show(). Confirm hands the trimmed text and the dialog itself to the listener, which decides
 * whether to dismiss.
 */
package com.jaltato.sunningCity.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jaltato.sunningCity.R;

/**
 * Asks for a text (such as how a repair was resolved) and hands it to the confirm listener.
 */
public class ComplaintDialog extends Dialog {
    TextView cancelBtn;
    TextView confirmBtn;
    TextView tvTitle;
    EditText etContent;
    private OnConfirmListener confirmListener;

    public ComplaintDialog(Context context) {
        super(context, R.style.transparentFrameWindowStyle);
        setContentView(R.layout.dialog_complaint);
        // Binding has to follow setContentView, since the views it looks up only exist once the
        // layout is set; the click listeners below depend on those fields.
        ButterKnife.bind(this);
        cancelBtn.setOnClickListener(v -> dismiss());
        // Confirm does not dismiss by itself and passes the text even when it is empty, so the
        // listener has to validate the text and close the dialog through the reference it
        // receives.
        confirmBtn.setOnClickListener(v -> {
            if (confirmListener != null) {
                confirmListener.onConfirm(etContent.getText().toString().trim(), this);
            }
        });
    }

    public ComplaintDialog setTitle(String title) {
        tvTitle.setText(title);
        return this;
    }

    public ComplaintDialog setContentHint(String hint) {
        etContent.setHint(hint);
        return this;
    }

    public ComplaintDialog setConfirmListener(OnConfirmListener listener) {
        confirmListener = listener;
        return this;
    }

    public interface OnConfirmListener {
        void onConfirm(String content, ComplaintDialog dialog);
    }
}
