/*
 * Sends the detail screen's four requests (load, like, comment, delete) and routes each reply to
 * the view. Every method passes an apiService call to addDisposite along with a BaseObserver built
 * on the view. A reply with non-null data goes to the matching success callback, and a reply with
 * null data shows the server's msg through showError. Request failures arrive in onError and are
 * shown the same way.
 */
package com.jaltato.sunningCity.neighborhoodcircle;

import com.jaltato.sunningCity.basemvp.BaseModel;
import com.jaltato.sunningCity.basemvp.BaseObserver;
import com.jaltato.sunningCity.basemvp.BasePresenter;
import com.jaltato.sunningCity.bean.ClickZanBean;
import com.jaltato.sunningCity.bean.NegihborhoodCircleBean;

public class NeighborhoodCircleDetailPresenter extends BasePresenter<NeighborhoodCircleDetailView> {

    public NeighborhoodCircleDetailPresenter(NeighborhoodCircleDetailView baseView) {
        super(baseView);
    }

    public void getNeighborhoodCircleDetail(String id){
        // A null data field counts as failure even when the request itself completed.
        addDisposite(apiService.getNegihborhoodCircleDetail(id), new BaseObserver<BaseModel<NegihborhoodCircleBean.NegihborhoodBean>>(baseView) {
            @Override
            public void onSuccess(BaseModel<NegihborhoodCircleBean.NegihborhoodBean> negihborhoodBeanBaseModel) {
                if(negihborhoodBeanBaseModel.data!=null){
                    baseView.getNeighborhoodCircleDetailSuccess(negihborhoodBeanBaseModel.data);
                }else{
                    baseView.showError(negihborhoodBeanBaseModel.msg);
                }
            }

            @Override
            public void onError(String msg) {
                baseView.showError(msg);
            }
        });
    }

    /**
     * Sends the post id and the current like flag. The reply's ClickZanBean carries the new flag
     * and count.
     */
    public void setLikeOrUnLike(String neighboursId,String like){
        addDisposite(apiService.getNegihborhoodCircleLike(neighboursId,like), new BaseObserver<BaseModel<ClickZanBean>>(baseView) {
            @Override
            public void onSuccess(BaseModel<ClickZanBean> clickZanBeanBaseModel) {
                if(clickZanBeanBaseModel.data!=null){
                    baseView.setLikeSuccess(clickZanBeanBaseModel.data);
                }else{
                    baseView.showError(clickZanBeanBaseModel.msg);
                }

            }

            @Override
            public void onError(String msg) {
                baseView.showError(msg);
            }
        });
    }

    public void commit(String id,String content){
        // Uses the raw BaseModel because only the presence of data is checked, never its contents.
        addDisposite(apiService.commit(id,content), new BaseObserver<BaseModel>(baseView) {
            @Override
            public void onSuccess(BaseModel model) {
                if(model.data!=null){
                    baseView.commitSuccess();
                }else{
                    baseView.showError(model.msg);
                }
            }

            @Override
            public void onError(String msg) {
                baseView.showError(msg);
            }
        });

    }

    public void deleteNeighborCircle(String id){
        addDisposite(apiService.deleteNeighborCircle(id), new BaseObserver<BaseModel<String>>(baseView) {
            @Override
            public void onSuccess(BaseModel<String> baseModel) {
                if(baseModel.data!=null){
                    // On success the view receives the server message rather than data, and it
                    // shows that message as a toast.
                    baseView.deleteSuccess(baseModel.msg);
                }else{
                    baseView.showError(baseModel.msg);
                }
            }

            @Override
            public void onError(String msg) {
                baseView.showError(msg);
            }
        });
    }
}
