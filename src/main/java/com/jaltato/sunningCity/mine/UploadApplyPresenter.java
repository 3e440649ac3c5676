/*
 * Sends message content to the server through addMessageModel and routes the reply to an
 * UploadApplyView. On success the server's msg text goes to addModelSuccess, and on failure the
 * error text goes to showError.
 */
package com.jaltato.sunningCity.mine;

import com.jaltato.sunningCity.basemvp.BaseModel;
import com.jaltato.sunningCity.basemvp.BaseObserver;
import com.jaltato.sunningCity.basemvp.BasePresenter;
import com.jaltato.sunningCity.contract.Contanst;

public class UploadApplyPresenter extends BasePresenter<UploadApplyView> {
    public UploadApplyPresenter(UploadApplyView baseView) {
        super(baseView);
    }

    public void addMessageModel(String content) {
        // The request and its observer are registered together through the presenter base's
        // addDisposite.
        addDisposite(apiService.addMessageModel("token", Contanst.VERSION, content), new BaseObserver<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel response) {
                // Only msg is forwarded; no other part of the reply reaches the view.
                baseView.addModelSuccess(response.msg);
            }

            @Override
            public void onError(String msg) {
                baseView.showError(msg);
            }
        });
    }
}
