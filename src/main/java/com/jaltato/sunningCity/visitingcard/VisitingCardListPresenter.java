/*
 * Requests one page of business cards for the list screen and hands the view either the result or
 * an error message.
 */
package com.jaltato.sunningCity.visitingcard;

import com.jaltato.sunningCity.basemvp.BaseModel;
import com.jaltato.sunningCity.basemvp.BaseObserver;
import com.jaltato.sunningCity.basemvp.BasePresenter;
import com.jaltato.sunningCity.bean.VistingCardBean;
import com.jaltato.sunningCity.utils.PreferencesUtil;

public class VisitingCardListPresenter extends BasePresenter<VisitingCardListView> {

    public VisitingCardListPresenter(VisitingCardListView baseView) {
        super(baseView);
    }

    /**
     * 获取名片列表
     *
     * @param keyword
     * @param pageNum
     */
    public void getVistingCardList(String keyword, String pageNum) {
        // Sends the fixed strings "token" and "1.2.2", the stored utoken preference, the keyword,
        // the page number and then a fixed "10".
        addDisposite(apiService.getVisitinCardList("token",
                "1.2.2",
                PreferencesUtil.getString("utoken"),
                keyword,
                pageNum,
                "10"), new BaseObserver<BaseModel<VistingCardBean>>(baseView) {
            @Override
            public void onSuccess(BaseModel<VistingCardBean> data) {
                // A reply without data counts as a failure, and its msg goes through onError to
                // the view's showError.
                if (data != null && data.data != null) {
                    VisitingCardListPresenter.this.baseView.getVisitingCardListSuccess(data.data);
                } else {
                    onError(data.msg);
                }
            }

            @Override
            public void onError(String msg) {
                VisitingCardListPresenter.this.baseView.showError(msg);
            }
        });
    }
}
