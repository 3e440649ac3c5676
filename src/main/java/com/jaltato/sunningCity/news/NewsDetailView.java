package com.jaltato.sunningCity.news;

import com.jaltato.sunningCity.basemvp.BaseView;
import com.jaltato.sunningCity.bean.NewsBean;

public interface NewsDetailView extends BaseView {
    /**
     * The detail of a village or a party news item. Every failure goes to showError.
     */
    void getCunNewsSuccess(NewsBean.NewsData newsData);

    void deleteSuccess(String msg);
}
