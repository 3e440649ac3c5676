/*
 * Requests a page of elevator repair records for the filters it is given and passes the outcome to
 * an ElevatorPropertyRepairListView. A result with data goes to
 * getElevatorPropertyRepairListSuccess; a result without data, or a failed request, goes to
 * showError.
 */
package com.jaltato.sunningCity.propertyRepair;

import com.jaltato.sunningCity.basemvp.BaseModel;
import com.jaltato.sunningCity.basemvp.BaseObserver;
import com.jaltato.sunningCity.basemvp.BasePresenter;
import com.jaltato.sunningCity.bean.ElevatorPropertyRepairListBean;

public class ElevatorPropertyRepairListPresenter extends BasePresenter<ElevatorPropertyRepairListView> {
    public ElevatorPropertyRepairListPresenter(ElevatorPropertyRepairListView baseView) {
        super(baseView);
    }

    public void getElevatorPropertyRepairList(String page, String waitSolve, String status, String place,
                                              String content, String type, String userId, String source) {
        // The page argument goes first and a fixed "10" second. Every other filter is forwarded
        // exactly as received.
        addDisposite(apiService.getElevatorPropertyRepairList(page, "10", waitSolve, status, place,
                content, type, userId, source), new BaseObserver<BaseModel<ElevatorPropertyRepairListBean>>(baseView) {
            @Override
            public void onSuccess(BaseModel<ElevatorPropertyRepairListBean> model) {
                // Null data counts as a failure and is reported with the response's msg.
                if (model.data != null) {
                    baseView.getElevatorPropertyRepairListSuccess(model.data);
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
