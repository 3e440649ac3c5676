/*
 * Receives a loaded neighborhood circle list from the presenter; failures arrive through BaseView
 * instead.
 */
package com.jaltato.sunningCity.house;

import com.jaltato.sunningCity.basemvp.BaseView;
import com.jaltato.sunningCity.bean.NegihborhoodCircleBean;

public interface MyPublishCircleView extends BaseView {
    void getNeighborhoodCircleListSuccess(NegihborhoodCircleBean data);
}
