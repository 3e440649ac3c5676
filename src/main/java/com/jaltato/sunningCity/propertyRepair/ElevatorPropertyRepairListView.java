/*
 * Receives a fetched page of elevator repair records from the list presenter; errors come through
 * showError.
 */
package com.jaltato.sunningCity.propertyRepair;

import com.jaltato.sunningCity.basemvp.BaseView;
import com.jaltato.sunningCity.bean.ElevatorPropertyRepairListBean;

public interface ElevatorPropertyRepairListView extends BaseView {

    void getElevatorPropertyRepairListSuccess(ElevatorPropertyRepairListBean data);
}
