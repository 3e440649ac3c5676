/*
 * Fetches one page of posts through apiService and reports back to the view. A response that
 * carries data goes to getNeighborhoodCircleListSuccess; a response without data, or a failed
 * request, goes to showError.
 */
package com.jaltato.sunningCity.neighborhoodcircle;

import com.jaltato.sunningCity.basemvp.BaseModel;
import com.jaltato.sunningCity.basemvp.BaseObserver;
import com.jaltato.sunningCity.basemvp.BasePresenter;
import com.jaltato.sunningCity.bean.NegihborhoodCircleBean;

public class NeighborhoodCirclePresenter extends BasePresenter<NeighborhoodCircleView>{
    public NeighborhoodCirclePresenter(NeighborhoodCircleView baseView) {
        super(baseView);
    }

    public void getNeighborhoodCircleList(String page){
        addDisposite(apiService.getNegihborhoodCircleList(page,"10","","0"), new BaseObserver<BaseModel<NegihborhoodCircleBean>>(baseView){

            @Override
            public void onSuccess(BaseModel<NegihborhoodCircleBean> o) {
                // A reply with null data is handled as an error with the server's msg, so the
                // fragment still stops its spinner and steps page back.
                if(o.data!=null){
                    baseView.getNeighborhoodCircleListSuccess(o.data);
                }else {
                    baseView.showError(o.msg);
                }
            }

            @Override
            public void onError(String msg) {
                baseView.showError(msg);
            }
        });
    }
}
