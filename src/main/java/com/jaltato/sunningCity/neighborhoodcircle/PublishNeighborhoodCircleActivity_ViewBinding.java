/*
 * Binds the publish screen's text field, its visibility and place labels, its image list and four
 * clickable views, and unbinds them. Every click, whatever the view, goes to the activity's single
 * onViewClicked with the clicked view, so that method must handle back, private, address and
 * publish. unbind clears the four bound fields and removes each listener the constructor added.
 */
package com.jaltato.sunningCity.neighborhoodcircle;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaltato.sunningCity.R;

public class PublishNeighborhoodCircleActivity_ViewBinding implements Unbinder {
  private PublishNeighborhoodCircleActivity target;

  /**
   * The four fields named view7f… hold the clickable views only so unbind can detach their
   * listeners; nothing else reads them.
   */
  private View view7f080121;

  private View view7f08016a;

  private View view7f080164;

  private View view7f0802c9;

  public PublishNeighborhoodCircleActivity_ViewBinding(PublishNeighborhoodCircleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PublishNeighborhoodCircleActivity_ViewBinding(final PublishNeighborhoodCircleActivity target,
      View source) {
    this.target = target;

    View view;
    // The field etContent is filled from the view with id et_complaint_detail, and a change to
    // either name must keep this pairing.
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_complaint_detail, "field 'etContent'", EditText.class);
    target.tvPrivateStatus = Utils.findRequiredViewAsType(source, R.id.tv_private_status, "field 'tvPrivateStatus'", TextView.class);
    target.tvAddressName = Utils.findRequiredViewAsType(source, R.id.tv_address_name, "field 'tvAddressName'", TextView.class);
    // The image list is taken as a RecyclerView; any other widget type under image_recycle makes
    // this lookup throw.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.image_recycle, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f080121 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_private, "method 'onViewClicked'");
    view7f08016a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_address, "method 'onViewClicked'");
    view7f080164 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Publish is debounced like the other buttons, so a double tap within one main-thread pass
    // reaches onViewClicked once.
    view = Utils.findRequiredView(source, R.id.tv_publish, "method 'onViewClicked'");
    view7f0802c9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PublishNeighborhoodCircleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etContent = null;
    target.tvPrivateStatus = null;
    target.tvAddressName = null;
    target.recyclerView = null;

    // Listeners are cleared before the references are dropped, because each anonymous listener
    // holds the activity and would otherwise keep it reachable.
    view7f080121.setOnClickListener(null);
    view7f080121 = null;
    view7f08016a.setOnClickListener(null);
    view7f08016a = null;
    view7f080164.setOnClickListener(null);
    view7f080164 = null;
    view7f0802c9.setOnClickListener(null);
    view7f0802c9 = null;
  }
}
