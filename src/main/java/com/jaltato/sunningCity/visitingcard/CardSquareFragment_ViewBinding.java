/*
 * Binds a CardSquareFragment's views from its inflated layout into the fragment's fields, and
 * wires the search, trade and area text views to its single onViewClicked handler. The constructor
 * does all lookup and listener setup. unbind later reverses it by nulling the fragment's fields
 * and detaching the listeners, and may run only once per binding.
 */
package com.jaltato.sunningCity.visitingcard;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.jaltato.sunningCity.R;

public class CardSquareFragment_ViewBinding implements Unbinder {
  private CardSquareFragment target;

  /**
   * Kept only so unbind can detach the click listeners; the fragment's own fields are nulled
   * before these are reached.
   */
  private View tvSearchView;
  private View tvTradeView;
  private View tvAreaView;

  public CardSquareFragment_ViewBinding(final CardSquareFragment target, View source) {
    this.target = target;

    View view;
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    // findRequiredView throws when the id is absent from source, so a layout lacking any of these
    // ids fails at bind time rather than on first use.
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    tvSearchView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap reaches onViewClicked
    // once. All three views share that handler, which must tell them apart by the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_trade, "field 'tvTrade' and method 'onViewClicked'");
    target.tvTrade = Utils.castView(view, R.id.tv_trade, "field 'tvTrade'", TextView.class);
    tvTradeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_area, "field 'tvArea' and method 'onViewClicked'");
    target.tvArea = Utils.castView(view, R.id.tv_area, "field 'tvArea'", TextView.class);
    tvAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    CardSquareFragment target = this.target;
    // Clearing target first makes a second unbind throw instead of touching already nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.tvSearch = null;
    target.tvTrade = null;
    target.tvArea = null;
    target.recyclerView = null;
    target.refreshLayout = null;

    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    tvTradeView.setOnClickListener(null);
    tvTradeView = null;
    tvAreaView.setOnClickListener(null);
    tvAreaView = null;
  }
}
