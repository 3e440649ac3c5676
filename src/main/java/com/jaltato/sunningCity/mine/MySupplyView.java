/*
 * View contract whose single callback hands a loaded MySupplyBean to the screen.
 */
package com.jaltato.sunningCity.mine;

import com.jaltato.sunningCity.basemvp.BaseView;
import com.jaltato.sunningCity.bean.MySupplyBean;

public interface MySupplyView extends BaseView {
    void getMySupplySuccess(MySupplyBean bean);
}
