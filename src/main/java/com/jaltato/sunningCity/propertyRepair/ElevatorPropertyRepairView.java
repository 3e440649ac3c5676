/*
 * Contract that adds no methods to BaseView.
 */
package com.jaltato.sunningCity.propertyRepair;

import com.jaltato.sunningCity.basemvp.BaseView;

public interface ElevatorPropertyRepairView extends BaseView {

}
