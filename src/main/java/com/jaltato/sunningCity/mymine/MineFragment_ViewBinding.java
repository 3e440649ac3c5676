/*
 * Binds MineFragment's views and click handling from the inflated root. The constructor looks up
 * each required view by id and assigns it to the fragment's field. For the ten clickable ids it
 * installs a DebouncingOnClickListener that forwards to onViewClicked. The clickable views are
 * also kept in private fields so unbind can detach their listeners and drop every reference.
 * Unbind works once: it nulls the target, and a second call throws.
 */
package com.jaltato.sunningCity.mymine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaltato.sunningCity.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind; null here means the bindings are already
   * cleared.
   */
  private MineFragment target;

  /**
   * The clickable views are held one per id, so unbind can clear their listeners without looking
   * them up again.
   */
  private View viewTvLogin;

  private View viewTvLogout;

  private View viewPersonInfo;

  private View viewPublishRepair;

  private View viewShare;

  private View viewPublishHouse;

  private View viewPublishCircle;

  private View viewAboutAs;

  private View viewFeedback;

  private View viewUpdate;

  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted description if the id is missing or has another
    // type, so layout ids and field types must match.
    target.ivhead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivhead'", CircleImageView.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    // Views that are both a field and a click target are found once, cast for the field, and
    // reused for the listener.
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    viewTvLogin = view;
    // The debouncing listener ignores a click that arrives right after another, so a quick double
    // tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_logout, "field 'tvLogout' and method 'onViewClicked'");
    target.tvLogout = Utils.castView(view, R.id.tv_logout, "field 'tvLogout'", TextView.class);
    viewTvLogout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llName = Utils.findRequiredViewAsType(source, R.id.ll_name, "field 'llName'", LinearLayout.class);
    // rl_userInfo is bound as a LinearLayout; MineFragment casts its layout params to
    // RelativeLayout.LayoutParams, which depend on the parent it sits in, not on its own type.
    target.rlUserInfo = Utils.findRequiredViewAsType(source, R.id.rl_userInfo, "field 'rlUserInfo'", LinearLayout.class);
    target.llPublish = Utils.findRequiredViewAsType(source, R.id.ll_publish, "field 'llPublish'", LinearLayout.class);
    target.rlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone_number, "field 'tvPhone'", TextView.class);
    // Click-only views have no fragment field, so the private field here is their only reference.
    view = Utils.findRequiredView(source, R.id.ll_person_info, "method 'onViewClicked'");
    viewPersonInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_publish_repair, "method 'onViewClicked'");
    viewPublishRepair = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // ll_share is bound and forwarded like the others; onViewClicked decides what a tap does.
    view = Utils.findRequiredView(source, R.id.ll_share, "method 'onViewClicked'");
    viewShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_publish_house, "method 'onViewClicked'");
    viewPublishHouse = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_publish_cilcle, "method 'onViewClicked'");
    viewPublishCircle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_about_as, "method 'onViewClicked'");
    viewAboutAs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_feadback, "method 'onViewClicked'");
    viewFeedback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_update, "method 'onViewClicked'");
    viewUpdate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    MineFragment target = this.target;
    // A repeated unbind fails here because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields lets the view hierarchy be collected while the fragment
    // object lives on.
    target.ivhead = null;
    target.tvUsername = null;
    target.tvLogin = null;
    target.tvLogout = null;
    target.llName = null;
    target.rlUserInfo = null;
    target.llPublish = null;
    target.rlHead = null;
    target.tvPhone = null;

    // Each listener is removed before its reference is dropped, because the anonymous listeners
    // hold the fragment as their target.
    viewTvLogin.setOnClickListener(null);
    viewTvLogin = null;
    viewTvLogout.setOnClickListener(null);
    viewTvLogout = null;
    viewPersonInfo.setOnClickListener(null);
    viewPersonInfo = null;
    viewPublishRepair.setOnClickListener(null);
    viewPublishRepair = null;
    viewShare.setOnClickListener(null);
    viewShare = null;
    viewPublishHouse.setOnClickListener(null);
    viewPublishHouse = null;
    viewPublishCircle.setOnClickListener(null);
    viewPublishCircle = null;
    viewAboutAs.setOnClickListener(null);
    viewAboutAs = null;
    viewFeedback.setOnClickListener(null);
    viewFeedback = null;
    viewUpdate.setOnClickListener(null);
    viewUpdate = null;
  }
}
