/*
 * Callbacks the lease detail presenter uses to hand back a loaded listing and a deletion result.
 */
package com.jaltato.sunningCity.house;

import com.jaltato.sunningCity.basemvp.BaseView;
import com.jaltato.sunningCity.bean.HouseDetailBean;

public interface LeaseHouseDetailView extends BaseView {

    void getLeaseHouseDetail(HouseDetailBean bean);
    void deleteSuccess(String s);

}
