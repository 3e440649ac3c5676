/*
 * Fragment counterpart of BaseMVPActivity. The view is inflated and bound and the presenter made
 * in onCreateView, then onViewCreated runs the status bar, view and data hooks. The loading and
 * error callbacks do nothing unless a subclass overrides them.
 */
package com.jaltato.sunningCity.basemvp;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jaltato.sunningCity.R;

public abstract class BaseMvpFragment<P extends BasePresenter> extends Fragment implements BaseView {
    protected P mPresenter;
    protected Context mContext;
    private Unbinder unbinder;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Kept from onAttach, which runs before onCreateView, so getEmptyView and the hooks have a
        // context.
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        // A new presenter is made each time the view is made, pairing with its detach in
        // onDestroyView.
        mPresenter = createPresenter();
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initImmersionBar();
        initView();
        initData();
    }

    protected abstract P createPresenter();

    public abstract int getLayoutId();

    public void initView() {
    }

    public void initData() {
    }

    /**
     * Only the tab fragments colour the status bar; a fragment inside another screen leaves it.
     */
    public void initImmersionBar() {
    }

    public View getEmptyView() {
        return LayoutInflater.from(mContext).inflate(R.layout.layout_empty, null);
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showError(String msg) {
    }

    @Override
    public void onDestroyView() {
        // Tied to the view, not the fragment: requests stop when the view goes. A fragment that
        // showFragment merely hides keeps both its view and its presenter.
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroyView();
    }
}
