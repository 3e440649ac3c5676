/*
 * View callback that receives the card-square result fetched by CardSquareFragmentPresenter.
 */
package com.jaltato.sunningCity.visitingcard;

import com.jaltato.sunningCity.basemvp.BaseView;
import com.jaltato.sunningCity.bean.CardSquareBean;

public interface CardSquareFragmentView extends BaseView {
    void getCardSquareSuccess(CardSquareBean bean);
}
