/*
 * Loads one rental listing by id and deletes a listing by house id, passing each response to the
 * LeaseHouseDetailView. Both requests go through addDisposite with a BaseObserver built on the
 * same view. A response whose data is null is reported through showError with the server's msg, as
 * is a failed request, so the view hears either the result or an error message.
 */
package com.jaltato.sunningCity.house;

import com.jaltato.sunningCity.basemvp.BaseModel;
import com.jaltato.sunningCity.basemvp.BaseObserver;
import com.jaltato.sunningCity.basemvp.BasePresenter;
import com.jaltato.sunningCity.bean.HouseDetailBean;

public class LeaseHouseDetailPresenter extends BasePresenter<LeaseHouseDetailView> {

    public LeaseHouseDetailPresenter(LeaseHouseDetailView baseView) {
        super(baseView);
    }

    public void getLeaseHouseDetail(String id){
        addDisposite(apiService.getLeaseHouseDetail(id), new BaseObserver<BaseModel<HouseDetailBean>>(baseView) {
            @Override
            public void onSuccess(BaseModel<HouseDetailBean> model) {
                if (model.data != null){
                    baseView.getLeaseHouseDetail(model.data);
                }else {
                    baseView.showError(model.msg);
                }
            }

            @Override
            public void onError(String msg) {
                baseView.showError(msg);
            }
        });
    }

    public void deletMyLeaseHouse(String houseId){
        addDisposite(apiService.getLeaseDeleteHouse(houseId), new BaseObserver<BaseModel<String>>(baseView) {
            @Override
            public void onSuccess(BaseModel<String> model) {
                if (model.data != null){
                    // The String data is passed on unread, whatever the server returned for the
                    // deletion.
                    baseView.deleteSuccess(model.data);
                }else {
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
