/*
 * Sends the sale detail and delete requests for SaleHouseDetailView. Each method passes an API
 * call and a BaseObserver to addDisposite from BasePresenter. A response with non-null data goes
 * to the view's success method. A response with null data, or a request error, goes to showError.
 */
package com.jaltato.sunningCity.house;

import com.jaltato.sunningCity.basemvp.BaseModel;
import com.jaltato.sunningCity.basemvp.BaseObserver;
import com.jaltato.sunningCity.basemvp.BasePresenter;
import com.jaltato.sunningCity.bean.HouseDetailBean;

/**
 * Loads and deletes one sale listing for SaleHouseDetailView.
 */
public class SaleHouseDetailPresenter extends BasePresenter<SaleHouseDetailView> {

    public SaleHouseDetailPresenter(SaleHouseDetailView baseView) {
        super(baseView);
    }

    public void getSaleHouseDetail(String id){
        // A response whose data is null counts as a failure, and the server's msg is what the view
        // shows.
        addDisposite(apiService.getSaleHouseDetail(id), new BaseObserver<BaseModel<HouseDetailBean>>(baseView) {
            @Override
            public void onSuccess(BaseModel<HouseDetailBean> model) {
                if (model.data != null){
                    baseView.getSaleHouseDetailSuccess(model.data);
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

    public void deleteSaleHouse(String houseId){
        // The returned data string itself is passed to deleteSuccess, which uses it as the message
        // to display.
        addDisposite(apiService.getSaleDeleteHouse(houseId), new BaseObserver<BaseModel<String>>(baseView) {
            @Override
            public void onSuccess(BaseModel<String> model) {
                if (model.data != null){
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
