/*
 * Success callbacks that the presenter calls on the detail screen, one for each request. Failures
 * go through showError inherited from BaseView.
 */
package com.jaltato.sunningCity.neighborhoodcircle;

import com.jaltato.sunningCity.basemvp.BaseView;
import com.jaltato.sunningCity.bean.ClickZanBean;
import com.jaltato.sunningCity.bean.NegihborhoodCircleBean;

public interface NeighborhoodCircleDetailView extends BaseView {

    void getNeighborhoodCircleDetailSuccess(NegihborhoodCircleBean.NegihborhoodBean negihborhoodBean);

    void commitSuccess();

    void setLikeSuccess(ClickZanBean clickZanBean);

    void deleteSuccess(String msg);
}
