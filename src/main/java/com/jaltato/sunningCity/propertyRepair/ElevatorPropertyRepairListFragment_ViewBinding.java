/*
 * Finds the list fragment's refresh layout and RecyclerView in the given root view and stores them
 * in its fields. unbind nulls both fields, and it throws if called a second time.
 */
package com.jaltato.sunningCity.propertyRepair;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.jaltato.sunningCity.R;

public class ElevatorPropertyRepairListFragment_ViewBinding implements Unbinder {
    private ElevatorPropertyRepairListFragment target;

    /**
     * Both ids are required: a missing id or a view of the wrong type throws, naming the field.
     */
    public ElevatorPropertyRepairListFragment_ViewBinding(ElevatorPropertyRepairListFragment target, View source) {
        this.target = target;

        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ElevatorPropertyRepairListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refreshLayout = null;
        target.recyclerView = null;
    }
}
