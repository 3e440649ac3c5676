/*
 * Binds the activity's recyclerView field and its back-button click to views in the layout, and
 * releases both in unbind. The one-argument constructor looks views up from the window's decor
 * view, and a lookup fails if a required view is missing.
 */
package com.jaltato.sunningCity.propertyRepair;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaltato.sunningCity.R;

public class PropertyRepairActivity_ViewBinding implements Unbinder {
  private PropertyRepairActivity target;

  private View view7f080121;

  public PropertyRepairActivity_ViewBinding(PropertyRepairActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PropertyRepairActivity_ViewBinding(final PropertyRepairActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    // Kept so that unbind can remove the listener later.
    view7f080121 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PropertyRepairActivity target = this.target;
    // A second unbind throws, since the first set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    view7f080121.setOnClickListener(null);
    view7f080121 = null;
  }
}
