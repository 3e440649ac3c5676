/*
 * Requests card-square data from the API service for a search and hands the result to the view.
 * cardSquare subscribes through addDisposite, and the observer either passes non-null data to
 * getCardSquareSuccess or routes the response message to showError.
 */
package com.jaltato.sunningCity.visitingcard;

import com.jaltato.sunningCity.basemvp.BaseModel;
import com.jaltato.sunningCity.basemvp.BaseObserver;
import com.jaltato.sunningCity.basemvp.BasePresenter;
import com.jaltato.sunningCity.bean.CardSquareBean;
import com.jaltato.sunningCity.utils.PreferencesUtil;

public class CardSquareFragmentPresenter extends BasePresenter<CardSquareFragmentView>{
    public CardSquareFragmentPresenter(CardSquareFragmentView baseView) {
        super(baseView);
    }


    public void cardSquare(String contacts,String industry,String companyAddress,String mobile){
        // The fixed strings and the stored utoken come before the filters, and mobile is sent
        // before companyAddress, which is the reverse of this method's own parameter order.
        addDisposite(apiService.getCardSquare("token","1.2.2",PreferencesUtil.getString("utoken"),contacts,industry,mobile,companyAddress), new BaseObserver<BaseModel<CardSquareBean>>(baseView) {
            @Override
            public void onSuccess(BaseModel<CardSquareBean> bean) {
               if(bean!=null&&bean.data!=null){
                   CardSquareFragmentPresenter.this.baseView.getCardSquareSuccess(bean.data);
               }else {
                   onError(bean.msg);
               }
            }

            @Override
            public void onError(String error) {
                CardSquareFragmentPresenter.this.baseView.showError(error);
            }
        });
    }
}
