package com.jaltato.sunningCity.house;

import com.jaltato.sunningCity.basemvp.BaseView;
import com.jaltato.sunningCity.bean.HouseDetailBean;

/**
 * Screen callbacks for one sale listing's detail and its deletion.
 */
public interface SaleHouseDetailView extends BaseView {

    void getSaleHouseDetailSuccess(HouseDetailBean bean);
    void deleteSuccess(String msg);

}
