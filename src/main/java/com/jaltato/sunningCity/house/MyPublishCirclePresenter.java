package com.jaltato.sunningCity.house;

import com.jaltato.sunningCity.basemvp.BaseModel;
import com.jaltato.sunningCity.basemvp.BaseObserver;
import com.jaltato.sunningCity.basemvp.BasePresenter;
import com.jaltato.sunningCity.bean.NegihborhoodCircleBean;

/**
 * Loads the neighborhood circle list for one user and reports either the data or an error
 * message to the view.
 */
public class MyPublishCirclePresenter extends BasePresenter<MyPublishCircleView> {
    public MyPublishCirclePresenter(MyPublishCircleView baseView) {
        super(baseView);
    }

    public void getNeighborhoodCircleList(String page, String userId) {
        // The "10" and "0" arguments are fixed here, so only page and userId vary between
        // calls.
        addDisposite(apiService.getNegihborhoodCircleList(page, "10", userId, "0"), new BaseObserver<BaseModel<NegihborhoodCircleBean>>(baseView) {
            @Override
            public void onSuccess(BaseModel<NegihborhoodCircleBean> model) {
                // A reply without data counts as a failure, so the server's msg is shown in place
                // of a list.
                if(model.data!=null){
                    baseView.getNeighborhoodCircleListSuccess(model.data);
                }else {
                    baseView.showError(model.msg);
                }
            }

            @Override
            public void onError(String message) {
                baseView.showError(message);
            }
        });
    }
}
