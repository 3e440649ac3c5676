/*
 * Callback the presenter uses to hand a loaded page of posts to the screen.
 */
package com.jaltato.sunningCity.neighborhoodcircle;

import com.jaltato.sunningCity.basemvp.BaseView;
import com.jaltato.sunningCity.bean.NegihborhoodCircleBean;

public interface NeighborhoodCircleView extends BaseView {
    void getNeighborhoodCircleListSuccess(NegihborhoodCircleBean bean);
}
