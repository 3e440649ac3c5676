/*
 * Fetches and deletes news items for the detail screen, with one pair of endpoints for village
 * news and one for party news, and the caller picks the pair. Both fetches report to
 * getCunNewsSuccess and both deletes report to deleteSuccess, so the view cannot tell from the
 * callback which kind it got. Every failure goes to showError with the observer's message.
 */
package com.jaltato.sunningCity.news;

import com.jaltato.sunningCity.basemvp.BaseModel;
import com.jaltato.sunningCity.basemvp.BaseObserver;
import com.jaltato.sunningCity.basemvp.BasePresenter;
import com.jaltato.sunningCity.bean.NewsBean;

public class NewsDetailPresenter extends BasePresenter<NewsDetailView> {

    public NewsDetailPresenter(NewsDetailView view) {
        super(view);
    }

    /**
     * Village news detail.
     */
    public void getNewsDetail(String id) {
        // The request is handed to addDisposite together with its observer, as in every method
        // here.
        addDisposite(apiService.getCunNewsDetail(id), new BaseObserver<BaseModel<NewsBean.NewsData>>(baseView) {
            @Override
            public void onSuccess(BaseModel<NewsBean.NewsData> result) {
                baseView.getCunNewsSuccess(result.data);
            }

            @Override
            public void onError(String msg) {
                baseView.showError(msg);
            }
        });
    }

    /**
     * Party news detail, shown through the same callback as the village one.
     */
    public void getClassNewsDetail(String id) {
        addDisposite(apiService.getClaseNewsDetail(id), new BaseObserver<BaseModel<NewsBean.NewsData>>(baseView) {
            @Override
            public void onSuccess(BaseModel<NewsBean.NewsData> result) {
                baseView.getCunNewsSuccess(result.data);
            }

            @Override
            public void onError(String msg) {
                baseView.showError(msg);
            }
        });
    }

    /**
     * Deletes a village news item; party items need deleteClasseNews instead.
     */
    public void deleteCunNews(String id) {
        addDisposite(apiService.deleteCunNews(id), new BaseObserver<BaseModel<String>>(baseView) {
            @Override
            public void onSuccess(BaseModel<String> result) {
                // A delete counts as done whenever the observer reports success. Only the server's
                // msg is passed on, and the returned data is not looked at.
                baseView.deleteSuccess(result.msg);
            }

            @Override
            public void onError(String msg) {
                baseView.showError(msg);
            }
        });
    }

    public void deleteClasseNews(String id) {
        addDisposite(apiService.deleteClaseNews(id), new BaseObserver<BaseModel<String>>(baseView) {
            @Override
            public void onSuccess(BaseModel<String> result) {
                baseView.deleteSuccess(result.msg);
            }

            @Override
            public void onError(String msg) {
                baseView.showError(msg);
            }
        });
    }
}
