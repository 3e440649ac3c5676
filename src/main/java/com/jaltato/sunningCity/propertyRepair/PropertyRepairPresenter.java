/*
 * Loads the repair category list for PropertyRepairView by calling getPropertyType with the fixed
 * argument "4", then passes the result to getPropetyTypeSuccess.
 */
package com.jaltato.sunningCity.propertyRepair;

import com.jaltato.sunningCity.basemvp.BaseModel;
import com.jaltato.sunningCity.basemvp.BaseObserver;
import com.jaltato.sunningCity.basemvp.BasePresenter;
import com.jaltato.sunningCity.bean.PropertyRepairBean;

import java.util.List;

public class PropertyRepairPresenter extends BasePresenter<PropertyRepairView> {
    public PropertyRepairPresenter(PropertyRepairView baseView) {
        super(baseView);
    }

    public void getPropertyType() {
        addDisposite(apiService.getPropertyType("4"), new BaseObserver<BaseModel<List<PropertyRepairBean>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<List<PropertyRepairBean>> model) {
                // A response without data, or a failed request, goes to showError; in the first
                // case the response's msg is passed along.
                if (model.data != null) {
                    baseView.getPropetyTypeSuccess(model.data);
                } else {
                    baseView.showError(model.msg);
                }
            }

            @Override
            public void onError(String msg) {
                baseView.showError(msg);
            }
        });
    }
}
