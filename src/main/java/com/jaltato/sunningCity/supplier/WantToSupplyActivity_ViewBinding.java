/*
 * Connects a WantToSupplyActivity to its layout views. The constructor looks up each required view
 * by id and stores the text, edit and list views in the activity's fields. Clicks on the category
 * label, back button and add-message button all go to the activity's single onViewClicked handler
 * through debouncing listeners. unbind clears those fields and detaches the listeners, and calling
 * it a second time throws.
 */
package com.jaltato.sunningCity.supplier;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaltato.sunningCity.R;
import com.jaltato.sunningCity.weight.NoScrollRecyclerView;

public class WantToSupplyActivity_ViewBinding implements Unbinder {
  private WantToSupplyActivity target;

  /**
   * These views are kept so unbind can detach their click listeners; the activity itself has no
   * field for the back and add-message views.
   */
  private View infoCategoryView;
  private View backView;
  private View addMessageView;

  public WantToSupplyActivity_ViewBinding(WantToSupplyActivity target) {
    // The window's decor view is the lookup root, so the activity's content view must already be
    // set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public WantToSupplyActivity_ViewBinding(WantToSupplyActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is absent from the layout, and the description string names
    // the field and method in that failure.
    view = Utils.findRequiredView(source, R.id.tv_info_category, "field 'tvInfoCategory' and method 'onViewClicked'");
    target.tvInfoCategory = Utils.castView(view, R.id.tv_info_category, "field 'tvInfoCategory'", TextView.class);
    infoCategoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.etTheme = Utils.findRequiredViewAsType(source, R.id.et_theme, "field 'etTheme'", EditText.class);
    target.etPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_phone_number, "field 'etPhoneNumber'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", NoScrollRecyclerView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_message, "method 'onViewClicked'");
    addMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    WantToSupplyActivity target = this.target;
    // target doubles as the bound flag, becoming null after the first unbind, so a repeated call
    // is rejected here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvInfoCategory = null;
    target.etTheme = null;
    target.etPhoneNumber = null;
    target.recyclerView = null;
    target.etContent = null;

    infoCategoryView.setOnClickListener(null);
    infoCategoryView = null;
    backView.setOnClickListener(null);
    backView = null;
    addMessageView.setOnClickListener(null);
    addMessageView = null;
  }
}
