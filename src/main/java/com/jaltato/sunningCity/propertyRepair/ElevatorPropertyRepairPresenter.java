/*
 * Presenter bound to an ElevatorPropertyRepairView; it adds no requests beyond what BasePresenter
 * provides.
 */
package com.jaltato.sunningCity.propertyRepair;

import com.jaltato.sunningCity.basemvp.BasePresenter;

public class ElevatorPropertyRepairPresenter extends BasePresenter<ElevatorPropertyRepairView> {
    public ElevatorPropertyRepairPresenter(ElevatorPropertyRepairView baseView) {
        super(baseView);
    }
}
