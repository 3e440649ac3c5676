/*
 * Callback through which the presenter delivers a successfully loaded business card list.
 */
package com.jaltato.sunningCity.visitingcard;

import com.jaltato.sunningCity.basemvp.BaseView;
import com.jaltato.sunningCity.bean.VistingCardBean;

public interface VisitingCardListView extends BaseView {
    void getVisitingCardListSuccess(VistingCardBean vistingCardBean);
}
