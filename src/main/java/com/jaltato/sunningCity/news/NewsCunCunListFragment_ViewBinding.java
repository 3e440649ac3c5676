/*
 * Finds the refresh layout and the RecyclerView under the given root view and assigns them to the
 * fragment's fields, then sets those fields to null on unbind. ButterKnife's
 * findRequiredViewAsType throws if either view is missing or is of another type.
 */
package com.jaltato.sunningCity.news;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.jaltato.sunningCity.R;

public class NewsCunCunListFragment_ViewBinding implements Unbinder {
  private NewsCunCunListFragment target;

  public NewsCunCunListFragment_ViewBinding(NewsCunCunListFragment target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    NewsCunCunListFragment target = this.target;
    // Calling unbind twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
  }
}
