/*
 * ButterKnife binding that fills SunningFragment's refresh layout and recycler view from a source
 * view and sets both to null on unbind.
 */
package com.jaltato.sunningCity.myhome;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.jaltato.sunningCity.R;

public class SunningFragment_ViewBinding implements Unbinder {
    private SunningFragment target;

    public SunningFragment_ViewBinding(SunningFragment target, View source) {
        this.target = target;

        // Each lookup throws if the layout lacks the id or holds another view type there.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        SunningFragment target = this.target;
        // Unbinding twice throws. After unbind, the fragment's null checks on refreshLayout handle
        // replies that arrive late.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refreshLayout = null;
        target.recyclerView = null;
    }
}
