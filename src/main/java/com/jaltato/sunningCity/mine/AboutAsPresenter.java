/*
 * Loads the about-us data and reports it to the view. A reply counts as success only when its data
 * is present. A reply without data shows the server's msg as an error, and a failed request shows
 * the failure message.
 */
package com.jaltato.sunningCity.mine;

import com.jaltato.sunningCity.basemvp.BaseModel;
import com.jaltato.sunningCity.basemvp.BaseObserver;
import com.jaltato.sunningCity.basemvp.BasePresenter;
import com.jaltato.sunningCity.bean.AboutUsBean;

public class AboutAsPresenter extends BasePresenter<AboutAsView> {
    public AboutAsPresenter(AboutAsView baseView) {
        super(baseView);
    }

    public void getAboutUs() {
        addDisposite(apiService.getAboutUs(), new BaseObserver<BaseModel<AboutUsBean>>(baseView) {
            @Override
            public void onSuccess(BaseModel<AboutUsBean> model) {
                if (model.data != null) {
                    baseView.getAboutUsSuccess(model.data);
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
