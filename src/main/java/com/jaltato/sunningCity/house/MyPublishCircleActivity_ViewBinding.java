/*
 * Binds MyPublishCircleActivity's refresh layout and recycler view, and wires the back button to
 * onViewClicked through a debouncing click listener. The one-argument constructor binds against
 * the activity's decor view. unbind clears the fields and detaches the click listener.
 */
package com.jaltato.sunningCity.house;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.jaltato.sunningCity.R;

public class MyPublishCircleActivity_ViewBinding implements Unbinder {
  private MyPublishCircleActivity target;

  /**
   * Kept so unbind can remove the click listener from the back button.
   */
  private View view7f080121;

  public MyPublishCircleActivity_ViewBinding(MyPublishCircleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyPublishCircleActivity_ViewBinding(final MyPublishCircleActivity target, View source) {
    this.target = target;

    View view;
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f080121 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    MyPublishCircleActivity target = this.target;
    // A second unbind fails, since target is already null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;

    // Detaching the listener drops its reference to the activity, which it holds through target.
    view7f080121.setOnClickListener(null);
    view7f080121 = null;
  }
}
