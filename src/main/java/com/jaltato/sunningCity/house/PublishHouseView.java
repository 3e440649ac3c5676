/*
 * Callbacks through which PublishHousePresenter gives the publish screen its three option lists
 * and a success message.
 */
package com.jaltato.sunningCity.house;

import com.jaltato.sunningCity.basemvp.BaseView;
import com.jaltato.sunningCity.bean.HouseConfigeBean;

import java.util.List;

public interface PublishHouseView extends BaseView {
    void getHouseConfigeSuccess(List<HouseConfigeBean> list);
    void getHouseAreaSuccess(List<HouseConfigeBean> list);
    void getHouseTypeSuccess(List<HouseConfigeBean> list);
    void publishSuccess(String msg);
}
