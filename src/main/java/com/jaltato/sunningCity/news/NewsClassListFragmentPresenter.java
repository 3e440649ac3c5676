/*
 * Sends one page request for either of two news lists, with ten items per page, and passes the
 * reply to the view. getNewsListSuccess is called when the response carries data, and otherwise
 * showError is called with the response's message. The two methods differ only in the API call
 * they use. Each hands the request to addDisposite together with an observer bound to the view.
 */
package com.jaltato.sunningCity.news;

import com.jaltato.sunningCity.basemvp.BaseModel;
import com.jaltato.sunningCity.basemvp.BaseObserver;
import com.jaltato.sunningCity.basemvp.BasePresenter;
import com.jaltato.sunningCity.bean.NewsBean;

public class NewsClassListFragmentPresenter extends BasePresenter<NewsClassListView> {

    public NewsClassListFragmentPresenter(NewsClassListView view) {
        super(view);
    }

    public void getCunNewsListData(String pageNo, String title) {
        // pageNo is a decimal string such as "2", and the page size is fixed at "10". title is
        // passed on unchanged; the fragments send an empty string.
        addDisposite(apiService.getCunNews(pageNo, "10", title), new BaseObserver<BaseModel<NewsBean>>(baseView) {
            @Override
            public void onSuccess(BaseModel<NewsBean> newsBeanBaseModel) {
                // A response with null data is treated as an error, so the view still stops its
                // refresh indicators and rolls back its page.
                if (newsBeanBaseModel.data != null) {
                    baseView.getNewsListSuccess(newsBeanBaseModel.data);
                } else {
                    baseView.showError(newsBeanBaseModel.msg);
                }
            }

            @Override
            public void onError(String msg) {
                baseView.showError(msg);
            }
        });
    }

    public void getClassNewsListData(String pageNo, String title) {
        // Same flow as getCunNewsListData but through getClaseNews; NewsClassListFragment calls
        // this one.
        addDisposite(apiService.getClaseNews(pageNo, "10", title), new BaseObserver<BaseModel<NewsBean>>(baseView) {
            @Override
            public void onSuccess(BaseModel<NewsBean> newsBeanBaseModel) {
                if (newsBeanBaseModel.data != null) {
                    baseView.getNewsListSuccess(newsBeanBaseModel.data);
                } else {
                    baseView.showError(newsBeanBaseModel.msg);
                }
            }

            @Override
            public void onError(String msg) {
                baseView.showError(msg);
            }
        });
    }

}
