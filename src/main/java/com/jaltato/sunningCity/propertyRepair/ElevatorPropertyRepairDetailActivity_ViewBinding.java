/*
 * Connects the detail activity's view fields and click handling to its layout. The constructor
 * finds each required view by id and stores it in the matching activity field. It also gives five
 * views a DebouncingOnClickListener that forwards every tap to onViewClicked. References to the
 * clickable views are kept so that unbind can detach their listeners and null every activity
 * field. After one unbind the binding cannot be used again.
 */
package com.jaltato.sunningCity.propertyRepair;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaltato.sunningCity.R;

public class ElevatorPropertyRepairDetailActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. unbind sets it to null, which is also how it detects a second
     * call.
     */
    private ElevatorPropertyRepairDetailActivity target;

    /**
     * Clickable views held only so unbind can remove their listeners. tv_has_complete,
     * tv_no_complete and iv_back have no matching field in the activity.
     */
    private View viewIvImage;
    private View viewIvDelete;
    private View viewTvHasComplete;
    private View viewIvBack;
    private View viewTvNoComplete;

    /**
     * Uses the window's decor view as the root, so the activity's content view must already be set
     * when this runs.
     */
    public ElevatorPropertyRepairDetailActivity_ViewBinding(ElevatorPropertyRepairDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each findRequired call throws if its id is missing or is of the wrong type, and names the
     * field or method in the message. So the layout has to contain every id used here.
     */
    public ElevatorPropertyRepairDetailActivity_ViewBinding(final ElevatorPropertyRepairDetailActivity target, View source) {
        this.target = target;

        target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_property_repair_title, "field 'tvTitle'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
        View view;
        // iv_image and iv_delete are both fields and click sources, so each is found once, then
        // cast for the field.
        view = Utils.findRequiredView(source, R.id.iv_image, "field 'ivImage' and method 'onViewClicked'");
        target.ivImage = Utils.castView(view, R.id.iv_image, "field 'ivImage'", ImageView.class);
        viewIvImage = view;
        // The debouncing listener absorbs rapid repeat taps before calling onViewClicked with the
        // tapped view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'onViewClicked'");
        target.ivDelete = Utils.castView(view, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
        viewIvDelete = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llOperation = Utils.findRequiredViewAsType(source, R.id.ll_operation, "field 'llOperation'", LinearLayout.class);
        // Click-only views: they are found and wired, but not stored in the activity.
        view = Utils.findRequiredView(source, R.id.tv_has_complete, "method 'onViewClicked'");
        viewTvHasComplete = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        viewIvBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_no_complete, "method 'onViewClicked'");
        viewTvNoComplete = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ElevatorPropertyRepairDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvOrderNumber = null;
        target.tvTitle = null;
        target.tvContent = null;
        target.tvAddress = null;
        target.tvCreateTime = null;
        target.ivImage = null;
        target.ivDelete = null;
        target.llOperation = null;

        viewIvImage.setOnClickListener(null);
        viewIvImage = null;
        viewIvDelete.setOnClickListener(null);
        viewIvDelete = null;
        viewTvHasComplete.setOnClickListener(null);
        viewTvHasComplete = null;
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
        viewTvNoComplete.setOnClickListener(null);
        viewTvNoComplete = null;
    }
}
