/*
 * Callback the presenter uses to give a received page of news to the list fragment, alongside the
 * calls that BaseView declares.
 */
package com.jaltato.sunningCity.news;

import com.jaltato.sunningCity.basemvp.BaseView;
import com.jaltato.sunningCity.bean.NewsBean;

public interface NewsClassListView extends BaseView {
    void getNewsListSuccess(NewsBean newsBean);
}
