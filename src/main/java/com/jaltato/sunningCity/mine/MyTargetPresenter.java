/*
 * Presenter for MyTargetView that sends no requests and only hands the view to BasePresenter.
 */
package com.jaltato.sunningCity.mine;

import com.jaltato.sunningCity.basemvp.BasePresenter;

public class MyTargetPresenter extends BasePresenter<MyTargetView> {
    public MyTargetPresenter(MyTargetView baseView) {
        super(baseView);
    }
}
