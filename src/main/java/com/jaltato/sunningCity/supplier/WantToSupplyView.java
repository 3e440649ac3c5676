/*
 * Callbacks the presenter invokes on the screen after its category load or supply submission
 * succeeds.
 */
package com.jaltato.sunningCity.supplier;

import com.jaltato.sunningCity.basemvp.BaseView;
import com.jaltato.sunningCity.bean.SupplierClassBean;

public interface WantToSupplyView  extends BaseView{

    void getSupplierClassSuccess(SupplierClassBean datas);

    void addSupplySuccess();
}
