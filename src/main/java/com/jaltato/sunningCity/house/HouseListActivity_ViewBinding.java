/*
 * Connects HouseListActivity's views to its fields and click handler for ButterKnife. The
 * constructor looks up the two tab TextViews into the activity's fields, and it routes clicks from
 * those tabs and from the back and publish views to onViewClicked through debouncing listeners. It
 * keeps its own references to the four clickable views so that unbind can detach them afterwards.
 */
package com.jaltato.sunningCity.house;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaltato.sunningCity.R;

public class HouseListActivity_ViewBinding implements Unbinder {
    private HouseListActivity target;

    private View ivBack;
    private View tvLease;
    private View tvSale;
    private View tvPublish;

    public HouseListActivity_ViewBinding(HouseListActivity target) {
        // Searches the whole window through its decor view, so the activity's content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    public HouseListActivity_ViewBinding(final HouseListActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is missing from the layout; the description string
        // is what its error message names.
        view = Utils.findRequiredView(source, R.id.tv_lease, "field 'tvLease' and method 'onViewClicked'");
        target.tvLease = Utils.castView(view, R.id.tv_lease, "field 'tvLease'", TextView.class);
        tvLease = view;
        // DebouncingOnClickListener lets one click through and drops rapid repeats, so a double
        // tap triggers onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_sale, "field 'tvSale' and method 'onViewClicked'");
        target.tvSale = Utils.castView(view, R.id.tv_sale, "field 'tvSale'", TextView.class);
        tvSale = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Back and publish have no field in the activity; they are kept only here so their
        // listeners can be removed in unbind.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        ivBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_publish, "method 'onViewClicked'");
        tvPublish = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Works only once: target is cleared on the first call, so a second call throws; it nulls the
     * activity's view fields and detaches every listener it set.
     */
    @Override
    public void unbind() {
        HouseListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvLease = null;
        target.tvSale = null;

        tvLease.setOnClickListener(null);
        tvLease = null;
        tvSale.setOnClickListener(null);
        tvSale = null;
        ivBack.setOnClickListener(null);
        ivBack = null;
        tvPublish.setOnClickListener(null);
        tvPublish = null;
    }
}
