/*
 * Connects FeedbackActivity's message field and its back and upload buttons to the laid-out views,
 * and undoes this in unbind. Both buttons share the activity's onViewClicked, which tells them
 * apart by id.
 */
package com.jaltato.sunningCity.mine;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaltato.sunningCity.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
    private FeedbackActivity target;

    /**
     * Both button views are kept only so unbind can clear their listeners.
     */
    private View ivBack;
    private View tvUpload;

    public FeedbackActivity_ViewBinding(FeedbackActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
        this.target = target;

        View view;
        target.etMessage = Utils.findRequiredViewAsType(source, R.id.et_message, "field 'etMessage'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        ivBack = view;
        // The debouncing listener drops repeat clicks that arrive before the main thread has run
        // again, so a quick double tap on upload sends once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_upload, "method 'onViewClicked'");
        tvUpload = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        FeedbackActivity target = this.target;
        // A second call to unbind throws here instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etMessage = null;

        ivBack.setOnClickListener(null);
        ivBack = null;
        tvUpload.setOnClickListener(null);
        tvUpload = null;
    }
}
