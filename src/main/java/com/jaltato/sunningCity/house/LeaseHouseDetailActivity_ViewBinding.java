/*
 * Connects LeaseHouseDetailActivity's views to its fields and click handler for ButterKnife. The
 * constructor fills each annotated field from the window's views, checking type as it goes. It
 * routes clicks from the delete, back and call views to onViewClicked through debouncing
 * listeners. It keeps its own references to the clickable views, and unbind later clears them
 * together with the activity's fields.
 */
package com.jaltato.sunningCity.house;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.youth.banner.Banner;
import com.jaltato.sunningCity.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class LeaseHouseDetailActivity_ViewBinding implements Unbinder {
    private LeaseHouseDetailActivity target;

    private View ivBack;
    private View ivDelete;
    private View ivCall;

    public LeaseHouseDetailActivity_ViewBinding(LeaseHouseDetailActivity target) {
        // Uses the window's decor view as the search root, so setContentView must have run before
        // this binding is created.
        this(target, target.getWindow().getDecorView());
    }

    public LeaseHouseDetailActivity_ViewBinding(final LeaseHouseDetailActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails with an exception naming the field if the id is missing or
        // the view is not of the requested class.
        target.tvLeasePrice = Utils.findRequiredViewAsType(source, R.id.tv_lease_price, "field 'tvLeasePrice'", TextView.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvHuxing = Utils.findRequiredViewAsType(source, R.id.tv_huxing, "field 'tvHuxing'", TextView.class);
        target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
        target.tvFloor = Utils.findRequiredViewAsType(source, R.id.tv_floor, "field 'tvFloor'", TextView.class);
        target.tvOrientation = Utils.findRequiredViewAsType(source, R.id.tv_orientation, "field 'tvOrientation'", TextView.class);
        target.tvLiveTime = Utils.findRequiredViewAsType(source, R.id.tv_live_time, "field 'tvLiveTime'", TextView.class);
        target.tvConfig = Utils.findRequiredViewAsType(source, R.id.tv_config, "field 'tvConfig'", TextView.class);
        target.tvHouseDetail = Utils.findRequiredViewAsType(source, R.id.tv_house_detail, "field 'tvHouseDetail'", TextView.class);
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        // The delete view is both a field and a click target, so it is looked up once, cast into
        // the field, and given the listener.
        view = Utils.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'onViewClicked'");
        target.ivDelete = Utils.castView(view, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
        ivDelete = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
        // Back and call are click targets only; this class holds them so their listeners can be
        // removed later.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        ivBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_call, "method 'onViewClicked'");
        ivCall = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Only the first call succeeds, since target is nulled; it clears all thirteen activity fields
     * so the activity no longer holds the views, then removes the three click listeners.
     */
    @Override
    public void unbind() {
        LeaseHouseDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvLeasePrice = null;
        target.tv_name = null;
        target.tvTitle = null;
        target.tvHuxing = null;
        target.tvArea = null;
        target.tvFloor = null;
        target.tvOrientation = null;
        target.tvLiveTime = null;
        target.tvConfig = null;
        target.tvHouseDetail = null;
        target.banner = null;
        target.ivDelete = null;
        target.ivHead = null;

        ivDelete.setOnClickListener(null);
        ivDelete = null;
        ivBack.setOnClickListener(null);
        ivBack = null;
        ivCall.setOnClickListener(null);
        ivCall = null;
    }
}
