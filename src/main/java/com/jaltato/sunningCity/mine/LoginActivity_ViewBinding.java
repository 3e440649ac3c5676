/*
 * Binds LoginActivity's two input fields and its back and login buttons to the laid-out views, and
 * unbinds them. Both buttons go to onViewClicked. unbind nulls the fields and detaches the
 * listeners so the views no longer point back at the activity.
 */
package com.jaltato.sunningCity.mine;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaltato.sunningCity.R;

public class LoginActivity_ViewBinding implements Unbinder {
    private LoginActivity target;

    private View ivBack;
    private View tvLogin;

    public LoginActivity_ViewBinding(LoginActivity target) {
        // The decor view is searched, so this form works only after the activity has set its
        // content view.
        this(target, target.getWindow().getDecorView());
    }

    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        View view;
        target.etUsername = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'etUsername'", EditText.class);
        target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        ivBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_login, "method 'onViewClicked'");
        tvLogin = view;
        // The login button gets the same debounced listener, so a fast second tap before the main
        // thread runs again does not start a second login.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        LoginActivity target = this.target;
        // A second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etUsername = null;
        target.etPassword = null;

        ivBack.setOnClickListener(null);
        ivBack = null;
        tvLogin.setOnClickListener(null);
        tvLogin = null;
    }
}
