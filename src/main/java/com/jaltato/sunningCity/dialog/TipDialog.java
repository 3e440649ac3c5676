/*
 * Shows a framed prompt with a title, a message and cancel/confirm buttons. Every setter returns
 * the dialog, so callers chain them and finish with show(). Each button falls back to plain
 * dismissal when it has no listener. Once a listener is set, it replaces that default and gets the
 * dialog to close.
 */
package com.jaltato.sunningCity.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.jaltato.sunningCity.R;

/**
 * A prompt with a title, a text, and confirm / cancel buttons.
 */
public class TipDialog extends Dialog {
    private TextView tvTitle;
    private TextView tvContent;
    private TextView tvCancel;
    private TextView tvConfirm;
    private OnConfirmListener confirmListener;
    private OnCancelClickListener cancelListener;

    public TipDialog(Context context) {
        super(context, R.style.transparentFrameWindowStyle);
        setContentView(R.layout.dialog_tip);
        tvTitle = findViewById(R.id.tv_title);
        tvContent = findViewById(R.id.tv_content);
        tvCancel = findViewById(R.id.tv_cancle);
        tvConfirm = findViewById(R.id.tv_confirm);
        // With a cancel listener set, the dialog is not dismissed here; the listener must call
        // dismiss on the dialog it is handed.
        tvCancel.setOnClickListener(v -> {
            if (cancelListener != null) {
                cancelListener.onCancel(this);
            } else {
                dismiss();
            }
        });
        // The same rule applies to confirm: a listener takes over closing, so one that never
        // dismisses leaves the prompt open.
        tvConfirm.setOnClickListener(v -> {
            if (confirmListener != null) {
                confirmListener.onConfirm(this);
            } else {
                dismiss();
            }
        });
    }

    /**
     * Besides setting the text, this makes the title view visible, so a title passed here is shown
     * whatever visibility the layout gave the view.
     */
    public TipDialog setTitle(String title) {
        tvTitle.setText(title);
        tvTitle.setVisibility(View.VISIBLE);
        return this;
    }

    public TipDialog setContent(String content) {
        tvContent.setText(content);
        return this;
    }

    /**
     * Takes a View visibility constant such as View.VISIBLE or View.GONE and applies it directly
     * to the cancel button.
     */
    public TipDialog setCancelVisible(int visibility) {
        tvCancel.setVisibility(visibility);
        return this;
    }

    public TipDialog setCanaleText(String text) {
        tvCancel.setText(text);
        return this;
    }

    public TipDialog setConfirmBtn(String text) {
        tvConfirm.setText(text);
        return this;
    }

    public TipDialog setConfirmListener(OnConfirmListener listener) {
        confirmListener = listener;
        return this;
    }

    public TipDialog setCancelListener(OnCancelClickListener listener) {
        cancelListener = listener;
        return this;
    }

    public interface OnConfirmListener {
        void onConfirm(TipDialog dialog);
    }

    public interface OnCancelClickListener {
        void onCancel(TipDialog dialog);
    }
}
