/*
 * View contract that adds nothing to BaseView and pairs with MyTargetPresenter.
 */
package com.jaltato.sunningCity.mine;

import com.jaltato.sunningCity.basemvp.BaseView;

public interface MyTargetView extends BaseView {
}
