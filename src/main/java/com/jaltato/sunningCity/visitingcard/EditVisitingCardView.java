/*
 * Callbacks for the card-editing screen: loading the user's own card and a completed edit.
 */
package com.jaltato.sunningCity.visitingcard;

import com.jaltato.sunningCity.basemvp.BaseView;
import com.jaltato.sunningCity.bean.MyVisitinCardBean;

public interface EditVisitingCardView extends BaseView {
    void getMyVisitingCardInfo(MyVisitinCardBean bean);

    void editSuccess();
}
