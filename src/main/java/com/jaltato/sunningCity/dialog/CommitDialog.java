/*
 * Shows a bottom-anchored comment box as a DialogFragment. onCreateView inflates the layout, puts
 * the given hint on the text field and wires the send button, and onStart then pins the dialog
 * window to the bottom of the screen at full width. The listener only ever receives trimmed,
 * non-empty text.
 */
package com.jaltato.sunningCity.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.jaltato.sunningCity.R;

/**
 * A comment box at the bottom of the screen; "发送" hands the text to the listener.
 */
public class CommitDialog extends DialogFragment {
    private String hint;
    private SendBackListener listener;
    private EditText etCommit;

    public CommitDialog(String hint, SendBackListener listener) {
        this.hint = hint;
        this.listener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_commit, container, false);
        etCommit = view.findViewById(R.id.et_commit);
        etCommit.setHint(hint);
        // The text is trimmed before the check, so input of only spaces counts as empty; in that
        // case nothing is sent and the dialog stays open.
        view.findViewById(R.id.tv_send).setOnClickListener(v -> {
            String content = etCommit.getText().toString().trim();
            if (!TextUtils.isEmpty(content)) {
                listener.sendBack(content);
                dismiss();
            }
        });
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // This runs in onStart because getDialog() and its window exist by then; the layout call
        // makes the box span the full width and take only the height of its content.
        getDialog().getWindow().setGravity(Gravity.BOTTOM);
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * etCommit is assigned only in onCreateView, so calling this before the view exists does
     * nothing instead of failing.
     */
    public void clearInput() {
        if (etCommit != null) {
            etCommit.setText("");
        }
    }

    public interface SendBackListener {
        void sendBack(String content);
    }
}
