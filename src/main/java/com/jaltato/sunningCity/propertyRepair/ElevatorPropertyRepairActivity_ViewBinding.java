/*
 * Binds the repair screen's tab bar, wires its back icon to onViewClicked, and unbinds both. The
 * constructor must run after the layout is set, and unbind may run only once; it nulls tabLayout
 * and removes the back listener.
 */
package com.jaltato.sunningCity.propertyRepair;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.jaltato.sunningCity.R;

public class ElevatorPropertyRepairActivity_ViewBinding implements Unbinder {
  private ElevatorPropertyRepairActivity target;

  /**
   * Holds the back icon only so unbind can clear its listener.
   */
  private View view7f080121;

  public ElevatorPropertyRepairActivity_ViewBinding(ElevatorPropertyRepairActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ElevatorPropertyRepairActivity_ViewBinding(final ElevatorPropertyRepairActivity target, View source) {
    this.target = target;

    View view;
    // Throws if tab_layout is missing or is not a TabLayout.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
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
    ElevatorPropertyRepairActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;

    view7f080121.setOnClickListener(null);
    view7f080121 = null;
  }
}
