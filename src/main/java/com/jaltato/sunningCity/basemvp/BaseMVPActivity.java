/*
 * Base for screens that pair with a presenter. onCreate sets the layout, binds ButterKnife views
 * and creates the presenter, then runs the status bar, view, listener and data hooks in that
 * order. The activity also serves as the presenter's BaseView, with one loading dialog. onDestroy
 * detaches the presenter and unbinds the views.
 */
package com.jaltato.sunningCity.basemvp;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.gyf.immersionbar.ImmersionBar;
import com.jaltato.sunningCity.R;

public abstract class BaseMVPActivity<P extends BasePresenter> extends AppCompatActivity implements BaseView {
    protected P mPresenter;
    protected Context mContext;
    private Unbinder unbinder;
    private ProgressDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // Binding looks up views in this layout, so the layout is set first.
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);
        // Created before the hooks so that initView, initListener and initData can use it.
        mPresenter = createPresenter();
        initImmersionBar();
        initView();
        initListener();
        initData();
    }

    protected abstract P createPresenter();

    public abstract int getLayoutId();

    public void initView() {
    }

    public void initListener() {
    }

    public void initData() {
    }

    public void initImmersionBar() {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.color_theme)
                .init();
    }

    /**
     * A fresh view each call, since an adapter takes it as its own child.
     */
    public View getEmptyView() {
        return LayoutInflater.from(mContext).inflate(R.layout.layout_empty, null);
    }

    public void hideSoftKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    public void showLoading() {
        // Built once and reused for every request that shows loading.
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
            loadingDialog.setMessage("加载中...");
        }
        // Skipped while the activity is finishing, when its window may be going away.
        if (!isFinishing()) {
            loadingDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void showError(String msg) {
        // Only stops the loading dialog; a screen that shows the message overrides this.
        hideLoading();
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before the window goes. Detaching next stops pending requests
        // from calling back into this destroyed screen.
        hideLoading();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }
}
