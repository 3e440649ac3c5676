/*
 * Connects NeighborhoodCircleDetailActivity to its layout by looking up each annotated view under
 * a root view and storing it in the matching field. It also attaches click listeners to the seven
 * clickable views, and each listener forwards to onViewClicked. Every clickable view is also kept
 * in a view7f… field so that unbind can detach its listener later. unbind nulls every view field
 * and every listener, and it may run only once.
 */
package com.jaltato.sunningCity.neighborhoodcircle;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaltato.sunningCity.R;
import com.jaltato.sunningCity.weight.NoScrollRecyclerView;

import de.hdodenhof.circleimageview.CircleImageView;

public class NeighborhoodCircleDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. It is set to null in unbind, and that null is how a second unbind call
   * is detected.
   */
  private NeighborhoodCircleDetailActivity target;

  /**
   * Each of these fields keeps one clickable view only so that unbind can remove its listener.
   */
  private View view7f0900df;

  private View view7f0900e3;

  private View view7f0900fa;

  private View view7f09010a;

  private View view7f09010c;

  private View view7f090121;

  private View view7f09012b;

  public NeighborhoodCircleDetailActivity_ViewBinding(NeighborhoodCircleDetailActivity target) {
    // Uses the window's decor view as the root. That means the content view must already be set,
    // or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public NeighborhoodCircleDetailActivity_ViewBinding(final NeighborhoodCircleDetailActivity target,
      View source) {
    this.target = target;

    // Reused for every clickable view: it is looked up once, cast into its field if it has one,
    // saved, and given a listener.
    View view;
    // findRequiredViewAsType throws when the view is absent or has the wrong type. The quoted
    // description goes into that error message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.image_recycle, "field 'recyclerView'", NoScrollRecyclerView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_zan, "field 'tvZan' and method 'onViewClicked'");
    target.tvZan = Utils.castView(view, R.id.tv_zan, "field 'tvZan'", TextView.class);
    view7f09012b = view;
    // The DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not send two
    // like or comment actions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    view7f09010c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that only display data are bound without listeners.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.et_commit, "field 'etCommit' and method 'onViewClicked'");
    target.etCommit = Utils.castView(view, R.id.et_commit, "field 'etCommit'", TextView.class);
    view7f0900e3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvCommitCount = Utils.findRequiredViewAsType(source, R.id.tv_commit_count, "field 'tvCommitCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_zan, "field 'ivZan' and method 'onViewClicked'");
    target.ivZan = Utils.castView(view, R.id.iv_zan, "field 'ivZan'", ImageView.class);
    view7f090121 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'onViewClicked'");
    target.ivDelete = Utils.castView(view, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    view7f09010a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivMyHead = Utils.findRequiredViewAsType(source, R.id.iv_my_head, "field 'ivMyHead'", CircleImageView.class);
    target.commitRecycle = Utils.findRequiredViewAsType(source, R.id.commit_recycle, "field 'commitRecycle'", NoScrollRecyclerView.class);
    // The back button has no field. Only its listener is wired up.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f0900df = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The comment button shares onViewClicked with et_commit, and both open the same dialog.
    view = Utils.findRequiredView(source, R.id.tv_to_commit, "method 'onViewClicked'");
    view7f0900fa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NeighborhoodCircleDetailActivity target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every bound field so the activity keeps no view references after unbinding.
    target.recyclerView = null;
    target.ivHead = null;
    target.tvName = null;
    target.tvTime = null;
    target.tvZan = null;
    target.tvCommit = null;
    target.scrollView = null;
    target.tvContent = null;
    target.etCommit = null;
    target.tvAddress = null;
    target.tvCommitCount = null;
    target.ivZan = null;
    target.ivDelete = null;
    target.ivMyHead = null;
    target.commitRecycle = null;

    // Detaches each listener before dropping its view, so the views no longer call back into the
    // activity.
    view7f09012b.setOnClickListener(null);
    view7f09012b = null;
    view7f09010c.setOnClickListener(null);
    view7f09010c = null;
    view7f0900e3.setOnClickListener(null);
    view7f0900e3 = null;
    view7f090121.setOnClickListener(null);
    view7f090121 = null;
    view7f09010a.setOnClickListener(null);
    view7f09010a = null;
    view7f0900df.setOnClickListener(null);
    view7f0900df = null;
    view7f0900fa.setOnClickListener(null);
    view7f0900fa = null;
  }
}
