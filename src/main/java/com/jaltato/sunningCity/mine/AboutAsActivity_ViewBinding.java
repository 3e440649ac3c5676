/*
 * Attaches AboutAsActivity's five text views and its back button to the laid-out views, and later
 * detaches them. The constructor fills the activity's fields and sends back-button clicks to
 * onViewClicked. unbind reverses this, once per binding. The one-argument form searches the
 * window's decor view, so the activity's layout must already be set.
 */
package com.jaltato.sunningCity.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaltato.sunningCity.R;

public class AboutAsActivity_ViewBinding implements Unbinder {
    /**
     * Held only until unbind; once it is null, the binding is spent.
     */
    private AboutAsActivity target;

    /**
     * Kept only so unbind can remove the listener set on it.
     */
    private View ivBack;

    public AboutAsActivity_ViewBinding(AboutAsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AboutAsActivity_ViewBinding(final AboutAsActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is missing or the view has another type, and the
        // message names the field.
        target.tvProfile = Utils.findRequiredViewAsType(source, R.id.tv_profile, "field 'tvProfile'", TextView.class);
        target.tvOfficialAccounts = Utils.findRequiredViewAsType(source, R.id.tv_official_accounts, "field 'tvOfficialAccounts'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tvEmail'", TextView.class);
        target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        ivBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AboutAsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvProfile = null;
        target.tvOfficialAccounts = null;
        target.tvPhone = null;
        target.tvEmail = null;
        target.tvVersion = null;

        ivBack.setOnClickListener(null);
        ivBack = null;
    }
}
