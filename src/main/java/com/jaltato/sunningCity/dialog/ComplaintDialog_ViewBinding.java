/*
 * Binds ComplaintDialog's four view fields to views found by resource id, and nulls them on
 * unbind. Each lookup is required: a missing or wrongly typed view makes Butter Knife throw, and
 * the quoted field name in the error message identifies which one.
 */
package com.jaltato.sunningCity.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaltato.sunningCity.R;

public class ComplaintDialog_ViewBinding implements Unbinder {
  private ComplaintDialog target;

  public ComplaintDialog_ViewBinding(ComplaintDialog target) {
    // With no root given, the dialog window's decor view is searched, so the dialog must already
    // have a window.
    this(target, target.getWindow().getDecorView());
  }

  public ComplaintDialog_ViewBinding(ComplaintDialog target, View source) {
    this.target = target;

    target.cancelBtn = Utils.findRequiredViewAsType(source, R.id.tv_cancle, "field 'cancelBtn'", TextView.class);
    target.confirmBtn = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'confirmBtn'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
  }

  @Override
  public void unbind() {
    ComplaintDialog target = this.target;
    // Because target is nulled below, a second unbind call throws instead of silently clearing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cancelBtn = null;
    target.confirmBtn = null;
    target.tvTitle = null;
    target.etContent = null;
  }
}
