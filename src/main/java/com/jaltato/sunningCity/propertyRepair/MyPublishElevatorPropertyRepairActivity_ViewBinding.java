/*
 * Connects the activity's refreshLayout and recyclerView fields and its back-button click to views
 * in the layout, and undoes this in unbind. The one-argument constructor searches the window's
 * decor view. The two-argument constructor does the lookups, which fail if a required view is
 * missing, and keeps the back view so its listener can be removed later.
 */
package com.jaltato.sunningCity.propertyRepair;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.jaltato.sunningCity.R;

public class MyPublishElevatorPropertyRepairActivity_ViewBinding implements Unbinder {
  private MyPublishElevatorPropertyRepairActivity target;

  /**
   * The iv_back view, kept so that unbind can clear its click listener.
   */
  private View view7f080121;

  public MyPublishElevatorPropertyRepairActivity_ViewBinding(
      MyPublishElevatorPropertyRepairActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyPublishElevatorPropertyRepairActivity_ViewBinding(
      final MyPublishElevatorPropertyRepairActivity target, View source) {
    this.target = target;

    View view;
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f080121 = view;
    // Clicks pass through DebouncingOnClickListener, which ignores a rapid repeat click, before
    // reaching onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyPublishElevatorPropertyRepairActivity target = this.target;
    // unbind may run only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;

    view7f080121.setOnClickListener(null);
    view7f080121 = null;
  }
}
