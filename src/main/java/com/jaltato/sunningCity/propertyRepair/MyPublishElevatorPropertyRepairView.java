/*
 * Receives a fetched page of the user's published records from
 * MyPublishElevatorPropertyRepairPresenter; failures come through showError.
 */
package com.jaltato.sunningCity.propertyRepair;

import com.jaltato.sunningCity.basemvp.BaseView;
import com.jaltato.sunningCity.bean.ElevatorPropertyRepairListBean;

public interface MyPublishElevatorPropertyRepairView extends BaseView {

    void getElevatorPropertyRepairListSuccess(ElevatorPropertyRepairListBean data);
}
