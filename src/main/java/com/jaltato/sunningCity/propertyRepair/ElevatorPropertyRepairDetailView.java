/*
 * Callbacks the detail presenter uses to return results to the screen. Errors arrive through
 * showError, inherited from BaseView.
 */
package com.jaltato.sunningCity.propertyRepair;

import com.jaltato.sunningCity.basemvp.BaseView;
import com.jaltato.sunningCity.bean.ElevatorPropertyRepairListBean;

/**
 * Each msg parameter carries the reply's data string.
 */
public interface ElevatorPropertyRepairDetailView extends BaseView {
    /**
     * 获取电梯维修详情成功
     * @param elevatorPropertyRepairBean
     */
    void getElevatorPropertyRepairDetailSuccess(ElevatorPropertyRepairListBean.ElevatorPropertyRepairBean elevatorPropertyRepairBean);

    /**
     * 解决问题成功
     * @param msg
     */
    void resolveSuccess(String msg);

    /**
     * 删除
     * @param msg
     */
    void deleteSuccess(String msg);
}
