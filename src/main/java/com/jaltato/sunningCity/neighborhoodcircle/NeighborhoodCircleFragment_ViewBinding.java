/*
 * Binds the fragment's refresh layout and list to their views and forwards taps on the floating
 * button to onViewClicked; unbind clears those references and the click listener.
 */
package com.jaltato.sunningCity.neighborhoodcircle;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.jaltato.sunningCity.R;

public class NeighborhoodCircleFragment_ViewBinding implements Unbinder {
  private NeighborhoodCircleFragment target;

  /**
   * Holds the floating button so unbind can remove its listener.
   */
  private View view7f0800e3;

  public NeighborhoodCircleFragment_ViewBinding(final NeighborhoodCircleFragment target,
      View source) {
    this.target = target;

    View view;
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.fab, "method 'onViewClicked'");
    view7f0800e3 = view;
    // ButterKnife's DebouncingOnClickListener forwards a click to the fragment and ignores further
    // clicks arriving in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  /**
   * A second call throws IllegalStateException, because target is already null by then.
   */
  @Override
  public void unbind() {
    NeighborhoodCircleFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;

    view7f0800e3.setOnClickListener(null);
    view7f0800e3 = null;
  }
}
