/*
 * Binds the publish-house activity's view fields to views in its layout and sends clicks on seven
 * of them to the activity's single onViewClicked handler. The constructor finds each view by id,
 * casts it to the field's declared type and stores it on the target, keeping its own reference to
 * every clickable view. unbind later nulls the target's fields and removes those listeners. It
 * must follow construction and may run only once.
 */
package com.jaltato.sunningCity.house;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaltato.sunningCity.R;
import com.jaltato.sunningCity.weight.NoScrollRecyclerView;

public class PublishHouseActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private PublishHouseActivity target;

  /**
   * Each view7f… field keeps a clickable view so that unbind can remove its listener. The views
   * for iv_back and tv_publish are held only here, because the activity has no field for them.
   */
  private View view7f080121;

  private View view7f0802b9;

  private View view7f0802d0;

  private View view7f080253;

  private View view7f0802dd;

  private View view7f0802c3;

  private View view7f0802c6;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content must already be set
   * or the required lookups below fail.
   */
  public PublishHouseActivity_ViewBinding(PublishHouseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PublishHouseActivity_ViewBinding(final PublishHouseActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not of the given class.
    // The quoted text names the field in that error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.etPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'etPrice'", EditText.class);
    target.etDes = Utils.findRequiredViewAsType(source, R.id.et_des, "field 'etDes'", EditText.class);
    // tvFloor is cast to EditText, so the layout's tv_floor view must be an EditText or a subclass
    // of it.
    target.tvFloor = Utils.findRequiredViewAsType(source, R.id.tv_floor, "field 'tvFloor'", EditText.class);
    // A view that needs both a field and a handler is looked up once and then cast, so the field
    // and the listener share the same instance.
    view = Utils.findRequiredView(source, R.id.tv_orientation, "field 'tvOrientation' and method 'onViewClicked'");
    target.tvOrientation = Utils.castView(view, R.id.tv_orientation, "field 'tvOrientation'", TextView.class);
    view7f0802b9 = view;
    // DebouncingOnClickListener collapses rapid repeated taps, so a double tap does not run
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener forwards to the same onViewClicked, which has to tell the clicks apart by
        // the view's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shape, "field 'tvShape' and method 'onViewClicked'");
    target.tvShape = Utils.castView(view, R.id.tv_shape, "field 'tvShape'", TextView.class);
    view7f0802d0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_area, "field 'tvArea' and method 'onViewClicked'");
    target.tvArea = Utils.castView(view, R.id.tv_area, "field 'tvArea'", TextView.class);
    view7f080253 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'onViewClicked'");
    target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", TextView.class);
    view7f0802dd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDescription'", TextView.class);
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvUnit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_renovation, "field 'tvRenovation' and method 'onViewClicked'");
    target.tvRenovation = Utils.castView(view, R.id.tv_renovation, "field 'tvRenovation'", TextView.class);
    view7f0802c6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPriceTitle = Utils.findRequiredViewAsType(source, R.id.tv_price_title, "field 'tvPriceTitle'", TextView.class);
    target.llTime = Utils.findRequiredViewAsType(source, R.id.ll_time, "field 'llTime'", LinearLayout.class);
    target.llRenovation = Utils.findRequiredViewAsType(source, R.id.ll_renovation, "field 'llRenovation'", LinearLayout.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    // Cast to NoScrollRecyclerView, so the layout must declare that class at tv_function.
    target.tvFunction = Utils.findRequiredViewAsType(source, R.id.tv_function, "field 'tvFunction'", NoScrollRecyclerView.class);
    // Only a listener is set here, with no activity field. The reference is kept just so unbind
    // can detach it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f080121 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_publish, "method 'onViewClicked'");
    view7f0802c3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PublishHouseActivity target = this.target;
    // A second unbind throws instead of returning quietly, because target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so any later use of them in the activity
    // throws a NullPointerException.
    target.recyclerView = null;
    target.etTitle = null;
    target.etPrice = null;
    target.etDes = null;
    target.tvFloor = null;
    target.tvOrientation = null;
    target.tvShape = null;
    target.tvArea = null;
    target.tvTime = null;
    target.tvDescription = null;
    target.tvUnit = null;
    target.tvRenovation = null;
    target.tvPriceTitle = null;
    target.llTime = null;
    target.llRenovation = null;
    target.radioGroup = null;
    target.tvFunction = null;

    // The anonymous listeners capture the final target, so detaching them stops the views from
    // keeping the activity reachable.
    view7f0802b9.setOnClickListener(null);
    view7f0802b9 = null;
    view7f0802d0.setOnClickListener(null);
    view7f0802d0 = null;
    view7f080253.setOnClickListener(null);
    view7f080253 = null;
    view7f0802dd.setOnClickListener(null);
    view7f0802dd = null;
    view7f0802c6.setOnClickListener(null);
    view7f0802c6 = null;
    view7f080121.setOnClickListener(null);
    view7f080121 = null;
    view7f0802c3.setOnClickListener(null);
    view7f0802c3 = null;
  }
}
