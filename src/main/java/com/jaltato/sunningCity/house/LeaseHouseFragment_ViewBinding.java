/*
 * Binds LeaseHouseFragment's refresh layout and recycler view fields to views found under a given
 * root, and clears them again on unbind.
 */
package com.jaltato.sunningCity.house;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.jaltato.sunningCity.R;

public class LeaseHouseFragment_ViewBinding implements Unbinder {
  private LeaseHouseFragment target;

  public LeaseHouseFragment_ViewBinding(LeaseHouseFragment target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    LeaseHouseFragment target = this.target;
    // A second unbind fails instead of passing silently, since target is null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the views.
    target.refreshLayout = null;
    target.recyclerView = null;
  }
}
