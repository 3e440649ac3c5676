/*
 * Connects SaleHouseDetailActivity's views to its fields and click handler for ButterKnife. It
 * follows the same pattern as the lease detail binding, but with sale-specific fields such as the
 * sale price, tvIsSide and tvZhuangxiu, and without the lease-only live time and config fields.
 * Delete, back and call clicks all go to onViewClicked, and unbind clears every field and listener
 * exactly once.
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

public class SaleHouseDetailActivity_ViewBinding implements Unbinder {
    private SaleHouseDetailActivity target;

    private View ivBack;
    private View ivDelete;
    private View ivCall;

    public SaleHouseDetailActivity_ViewBinding(SaleHouseDetailActivity target) {
        // Binds against the decor view of the activity's window, so the layout must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    public SaleHouseDetailActivity_ViewBinding(final SaleHouseDetailActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws with the quoted field name if the view is absent or has the
        // wrong type, so layout and fields must stay in step.
        target.tvSalePrice = Utils.findRequiredViewAsType(source, R.id.tv_sale_price, "field 'tvSalePrice'", TextView.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvIsSide = Utils.findRequiredViewAsType(source, R.id.tv_isSide, "field 'tvIsSide'", TextView.class);
        target.tvHuxing = Utils.findRequiredViewAsType(source, R.id.tv_huxing, "field 'tvHuxing'", TextView.class);
        target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
        target.tvFloor = Utils.findRequiredViewAsType(source, R.id.tv_floor, "field 'tvFloor'", TextView.class);
        target.tvZhuangxiu = Utils.findRequiredViewAsType(source, R.id.tv_zhuangxiu, "field 'tvZhuangxiu'", TextView.class);
        target.tvOrientation = Utils.findRequiredViewAsType(source, R.id.tv_orientation, "field 'tvOrientation'", TextView.class);
        target.tvHouseDetail = Utils.findRequiredViewAsType(source, R.id.tv_house_detail, "field 'tvHouseDetail'", TextView.class);
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        // iv_delete serves as a field and as a click target, so one lookup sets both.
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
        // iv_back and iv_call are bound only for clicks and are held here solely so unbind can
        // detach them.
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
     * A second call throws because target is already null; otherwise it nulls the activity's
     * thirteen view fields and removes the three listeners.
     */
    @Override
    public void unbind() {
        SaleHouseDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvSalePrice = null;
        target.tv_name = null;
        target.tvTitle = null;
        target.tvIsSide = null;
        target.tvHuxing = null;
        target.tvArea = null;
        target.tvFloor = null;
        target.tvZhuangxiu = null;
        target.tvOrientation = null;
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
