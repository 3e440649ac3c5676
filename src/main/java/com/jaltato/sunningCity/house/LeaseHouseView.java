/*
 * Success callbacks for a page of rental listings and a page of sale listings.
 */
package com.jaltato.sunningCity.house;

import com.jaltato.sunningCity.basemvp.BaseView;
import com.jaltato.sunningCity.bean.HouseListBean;

public interface LeaseHouseView extends BaseView {

    void getLeaseHouseSuccess(HouseListBean infoBean);
    void getSaleHouseSuccess(HouseListBean infoBean);

}
