/*
 * Loads the supplier category list and submits a new supply entry through apiService. Each call is
 * handed to addDisposite with a BaseObserver, which forwards the result or error message to the
 * WantToSupplyView given at construction.
 */
package com.jaltato.sunningCity.supplier;

import com.jaltato.sunningCity.basemvp.BaseModel;
import com.jaltato.sunningCity.basemvp.BaseObserver;
import com.jaltato.sunningCity.basemvp.BasePresenter;
import com.jaltato.sunningCity.bean.SupplierClassBean;

import java.util.Map;

import okhttp3.RequestBody;

public class WantToSupplyPresenter extends BasePresenter<WantToSupplyView> {

    public WantToSupplyPresenter(WantToSupplyView baseView) {
        super(baseView);
    }

    public void getSupplierClass() {
        addDisposite(apiService.getSpplierClass(
                "token",
                "1.2.2"
        ), new BaseObserver<BaseModel<SupplierClassBean>>(baseView) {
            @Override
            public void onSuccess(BaseModel<SupplierClassBean> result) {
                // A response without data counts as an error and is shown with its message instead
                // of being passed to the view.
                if (result == null || result.data == null) {
                    onError(result.msg);
                    return;
                }

                baseView.getSupplierClassSuccess(result.data);
            }

            @Override
            public void onError(String msg) {
                baseView.showError(msg);
            }
        });

    }

    public void addSupply(String categoryId,
                   String title,
                   String tel,
                   Map<String, RequestBody> requestBodyMap) {
        // The token and version strings are the same fixed values as in getSupplierClass, and
        // requestBodyMap carries extra request parts built by the caller.
        addDisposite(apiService.addSupplier(
                "token",
                "1.2.2",
                categoryId,
                title,
                tel,
                "1",
                "1",
                requestBodyMap

        ), new BaseObserver<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel result) {
                // Success is reported without inspecting the response body, unlike
                // getSupplierClass.
                baseView.addSupplySuccess();
            }

            @Override
            public void onError(String msg) {
                baseView.showError(msg);
            }
        });

    }
}
