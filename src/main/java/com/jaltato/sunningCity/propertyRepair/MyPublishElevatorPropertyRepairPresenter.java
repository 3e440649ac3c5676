/*
 * Fetches one page of records for a given user through the same list endpoint as
 * ElevatorPropertyRepairListPresenter. Results go to a MyPublishElevatorPropertyRepairView through
 * getElevatorPropertyRepairListSuccess or showError.
 */
package com.jaltato.sunningCity.propertyRepair;

import com.jaltato.sunningCity.basemvp.BaseModel;
import com.jaltato.sunningCity.basemvp.BaseObserver;
import com.jaltato.sunningCity.basemvp.BasePresenter;
import com.jaltato.sunningCity.bean.ElevatorPropertyRepairListBean;

public class MyPublishElevatorPropertyRepairPresenter extends BasePresenter<MyPublishElevatorPropertyRepairView> {
    public MyPublishElevatorPropertyRepairPresenter(MyPublishElevatorPropertyRepairView baseView) {
        super(baseView);
    }

    public void getMyPublish(String page, String userId) {
        // Every filter argument is an empty string except the fixed "10" after page and "0" just
        // before userId. Page and userId come from the caller.
        addDisposite(apiService.getElevatorPropertyRepairList(page, "10", "", "", "", "",
                "0", userId, ""), new BaseObserver<BaseModel<ElevatorPropertyRepairListBean>>(baseView) {
            @Override
            public void onSuccess(BaseModel<ElevatorPropertyRepairListBean> model) {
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
