/*
 * Binds an EditVisitingCardActivity's card-editing views into its fields, and routes clicks on
 * industry, company address, more info, back and save to its onViewClicked method. Lookup happens
 * once in the constructor, against either a given root view or the activity's decor view. unbind
 * nulls every bound field and detaches every click listener, and throws if called a second time.
 */
package com.jaltato.sunningCity.visitingcard;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaltato.sunningCity.R;

public class EditVisitingCardActivity_ViewBinding implements Unbinder {
  private EditVisitingCardActivity target;

  private View tvIndustryView;
  private View tvCompanyAddressView;
  private View tvMoreInfoView;
  private View ivBackView;
  private View tvSaveView;

  /**
   * Resolves views from the window's decor view, so the activity's content must already be set, or
   * each required lookup throws.
   */
  public EditVisitingCardActivity_ViewBinding(EditVisitingCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EditVisitingCardActivity_ViewBinding(final EditVisitingCardActivity target,
      View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call throws if the id is missing or the view is not of the named
    // class. Several fields named tv are bound as EditText, so the layout must declare those views
    // as EditText.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", EditText.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", EditText.class);
    target.tvOneKeyGet = Utils.findRequiredViewAsType(source, R.id.tv_one_key_get, "field 'tvOneKeyGet'", TextView.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", EditText.class);
    // Views that both fill a field and take clicks are found once and cast separately. The raw
    // view is kept so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.tv_industry, "field 'tvIndustry' and method 'onViewClicked'");
    target.tvIndustry = Utils.castView(view, R.id.tv_industry, "field 'tvIndustry'", TextView.class);
    tvIndustryView = view;
    // Every listener forwards to the same onViewClicked, which must branch on the clicked view;
    // the debouncing base class lets only one click of a rapid burst through.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvPost = Utils.findRequiredViewAsType(source, R.id.tv_post, "field 'tvPost'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_company_address, "field 'tvCompanyAddress' and method 'onViewClicked'");
    target.tvCompanyAddress = Utils.castView(view, R.id.tv_company_address, "field 'tvCompanyAddress'", TextView.class);
    tvCompanyAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvDestaiAddress = Utils.findRequiredViewAsType(source, R.id.tv_destai_address, "field 'tvDestaiAddress'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_more_info, "field 'tvMoreInfo' and method 'onViewClicked'");
    target.tvMoreInfo = Utils.castView(view, R.id.tv_more_info, "field 'tvMoreInfo'", TextView.class);
    tvMoreInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tvEmail'", EditText.class);
    target.tvDepartment = Utils.findRequiredViewAsType(source, R.id.tv_department, "field 'tvDepartment'", EditText.class);
    target.tvTell = Utils.findRequiredViewAsType(source, R.id.tv_tell, "field 'tvTell'", EditText.class);
    target.tvWechat = Utils.findRequiredViewAsType(source, R.id.tv_wechat, "field 'tvWechat'", EditText.class);
    target.tvWebsite = Utils.findRequiredViewAsType(source, R.id.tv_website, "field 'tvWebsite'", EditText.class);
    // llMoreInfo and swhStatus are bound as fields only and get no listener here.
    target.llMoreInfo = Utils.findRequiredViewAsType(source, R.id.ll_more_info, "field 'llMoreInfo'", LinearLayout.class);
    target.swhStatus = Utils.findRequiredViewAsType(source, R.id.swh_status, "field 'swhStatus'", Switch.class);
    // Back and save have no field in the activity; only their listeners are bound, tracked through
    // ivBackView and tvSaveView.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onViewClicked'");
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    // Reading target into a local and nulling the member first makes a repeated unbind fail fast
    // with IllegalStateException.
    EditVisitingCardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvOneKeyGet = null;
    target.tvCompanyName = null;
    target.tvIndustry = null;
    target.tvPost = null;
    target.tvCompanyAddress = null;
    target.tvDestaiAddress = null;
    target.tvMoreInfo = null;
    target.tvEmail = null;
    target.tvDepartment = null;
    target.tvTell = null;
    target.tvWechat = null;
    target.tvWebsite = null;
    target.llMoreInfo = null;
    target.swhStatus = null;

    // Removing the listeners drops the anonymous listeners' reference to the activity through
    // target, so these views no longer keep it reachable.
    tvIndustryView.setOnClickListener(null);
    tvIndustryView = null;
    tvCompanyAddressView.setOnClickListener(null);
    tvCompanyAddressView = null;
    tvMoreInfoView.setOnClickListener(null);
    tvMoreInfoView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
  }
}
