/*
 * Fetches one page of rental or sale listings, ten per page, and passes each result to the
 * LeaseHouseView. The page number arrives as a string and is sent as given, along with userId. A
 * response without data goes to showError with its msg, as does a failed request, so the view gets
 * either a success callback or an error.
 */
package com.jaltato.sunningCity.house;

import com.jaltato.sunningCity.basemvp.BaseModel;
import com.jaltato.sunningCity.basemvp.BaseObserver;
import com.jaltato.sunningCity.basemvp.BasePresenter;
import com.jaltato.sunningCity.bean.HouseListBean;

public class LeaseHousePresenter extends BasePresenter<LeaseHouseView> {

    public LeaseHousePresenter(LeaseHouseView baseView) {
        super(baseView);
    }

    public void getLeaseHouseList(String pageNum, String userId){
        // The page size "10" is fixed here; the fragment's paging counts pages and compares them
        // with totalPage, so it does not depend on this value.
        addDisposite(apiService.getLeaseHouseList(pageNum, "10", userId), new BaseObserver<BaseModel<HouseListBean>>(baseView) {
            @Override
            public void onSuccess(BaseModel<HouseListBean> model) {
                if (model.data != null){
                    baseView.getLeaseHouseSuccess(model.data);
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

    public void getSaleHouseList(String pageNum, String userId){
        addDisposite(apiService.getSaleHouseList(pageNum, "10", userId), new BaseObserver<BaseModel<HouseListBean>>(baseView) {
            @Override
            public void onSuccess(BaseModel<HouseListBean> model) {
                if (model.data != null){
                    baseView.getSaleHouseSuccess(model.data);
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
