/*
 * Receives the unfiltered category list from PropertyRepairPresenter; failures come through
 * showError.
 */
package com.jaltato.sunningCity.propertyRepair;

import com.jaltato.sunningCity.basemvp.BaseView;
import com.jaltato.sunningCity.bean.PropertyRepairBean;

import java.util.List;

public interface PropertyRepairView extends BaseView {
    void getPropetyTypeSuccess(List<PropertyRepairBean> data);
}
