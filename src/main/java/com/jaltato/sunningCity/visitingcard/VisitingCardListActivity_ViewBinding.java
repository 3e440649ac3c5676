/*
 * Finds the card list screen's views by id and stores them in the target activity's fields. Clicks
 * on the search text and on the back icon both go to the activity's onViewClicked method. unbind
 * nulls every stored field, detaches both click listeners and may run only once.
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

/**
 * @desc 名片列表页
 */
public class VisitingCardListActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which then marks this binding as released.
   */
  private VisitingCardListActivity target;

  /**
   * Kept only so that unbind can detach their click listeners.
   */
  private View tvSearchView;
  private View ivBackView;

  public VisitingCardListActivity_ViewBinding(VisitingCardListActivity target) {
    // Uses the window's decor view as the root, so every id must be in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  public VisitingCardListActivity_ViewBinding(final VisitingCardListActivity target, View source) {
    this.target = target;

    // A required lookup throws if the id is missing or the view has the wrong type, and the
    // message names the field.
    target.etKeyword = Utils.findRequiredViewAsType(source, R.id.et_keyword, "field 'etKeyword'", EditText.class);
    View view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    tvSearchView = view;
    // The debouncing listener drops rapid repeat clicks before passing the click on to the
    // activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCardCount = Utils.findRequiredViewAsType(source, R.id.tv_card_count, "field 'tvCardCount'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // The back icon has no field, so only its listener is set.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VisitingCardListActivity target = this.target;
    // A second call to unbind gets here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etKeyword = null;
    target.tvSearch = null;
    target.tvCardCount = null;
    target.recyclerView = null;
    target.refreshLayout = null;

    // The anonymous listeners capture the activity, so detaching them drops those references.
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
