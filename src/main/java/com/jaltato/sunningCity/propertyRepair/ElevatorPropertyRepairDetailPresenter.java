/*
 * Turns the detail screen's three actions (load, resolve, delete) into API calls and sends each
 * response back to the view. Every method subscribes through addDisposite with a BaseObserver
 * built on the view. A reply with non-null data goes to the matching success callback. A reply
 * with null data, or a failed request, goes to showError with the message. The id, status and
 * answer are passed to the service as given.
 */
package com.jaltato.sunningCity.propertyRepair;

import com.jaltato.sunningCity.basemvp.BaseModel;
import com.jaltato.sunningCity.basemvp.BaseObserver;
import com.jaltato.sunningCity.basemvp.BasePresenter;
import com.jaltato.sunningCity.bean.ElevatorPropertyRepairListBean;

public class ElevatorPropertyRepairDetailPresenter extends BasePresenter<ElevatorPropertyRepairDetailView> {

    public ElevatorPropertyRepairDetailPresenter(ElevatorPropertyRepairDetailView baseView) {
        super(baseView);
    }

    /**
     *获取电梯维修详情
     */
    public void getElevatorPropertyRepairDetail(String id){
        // The bean handed to the view is used as it arrives. The activity reads its fields without
        // further checks.
        addDisposite(apiService.getElevatorRepairDetail(id),
                new BaseObserver<BaseModel<ElevatorPropertyRepairListBean.ElevatorPropertyRepairBean>>(baseView) {
                    @Override
                    public void onSuccess(BaseModel<ElevatorPropertyRepairListBean.ElevatorPropertyRepairBean> baseModel) {
                        if (baseModel.data != null)
                            baseView.getElevatorPropertyRepairDetailSuccess(baseModel.data);
                        else
                            baseView.showError(baseModel.msg);
                    }

                    @Override
                    public void onError(String msg) {
                        baseView.showError(msg);
                    }
                });
    }

    /**
     * 电梯设施维修-解决问题
     */
    public void toResolve(String id,String status,String answer){//status 1已解决，2未解决 answer 解决结果

        // On success the view gets data, the server's reply string, which the activity shows as a
        // toast.
        addDisposite(apiService.resolveElevatorRepair(id, status, answer),
                new BaseObserver<BaseModel<String>>(baseView) {
                    @Override
                    public void onSuccess(BaseModel<String> baseModel) {
                        if (baseModel.data != null)
                            baseView.resolveSuccess(baseModel.data);
                        else
                            baseView.showError(baseModel.msg);
                    }

                    @Override
                    public void onError(String msg) {
                        baseView.showError(msg);
                    }
                });
    }

    /**
     * 电梯设施维修-删除工单
     */
    public void deleteMyPublish(String id){
        // deleteSuccess also receives data as its toast text. A reply with null data leaves the
        // detail screen open and shows msg instead.
        addDisposite(apiService.deleteElevatorRepair(id),
                new BaseObserver<BaseModel<String>>(baseView) {
                    @Override
                    public void onSuccess(BaseModel<String> baseModel) {
                        if (baseModel.data != null)
                            baseView.deleteSuccess(baseModel.data);
                        else
                            baseView.showError(baseModel.msg);
                    }

                    @Override
                    public void onError(String msg) {
                        baseView.showError(msg);
                    }
                });
    }
}
