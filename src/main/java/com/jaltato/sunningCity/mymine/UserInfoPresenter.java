/*
 * Compresses a chosen image on an io thread with Luban, then on the main thread wraps it as the
 * multipart part "img-file" and uploads it; the returned data string goes to the view through
 * uploadHeadSuccess. updateToServer is a separate request that sends the user id with the new and
 * old head values and calls commitHeadUrl on success. Compression errors, request errors and
 * responses whose data is null are all reported through showError. Request subscriptions are
 * registered with addDisposite.
 */
package com.jaltato.sunningCity.mymine;

import android.content.Context;

import com.jaltato.sunningCity.basemvp.BaseModel;
import com.jaltato.sunningCity.basemvp.BaseObserver;
import com.jaltato.sunningCity.basemvp.BasePresenter;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import top.zibin.luban.Luban;

public class UserInfoPresenter  extends BasePresenter<UserInfoView> {

    public UserInfoPresenter(UserInfoView baseView) {
        super(baseView);
    }

    public void updateHead(final Context context, String path) {
        // A one-element array lets the anonymous consumer below store the part, since a captured
        // local must be effectively final; each call to updateHead gets its own array.
        final MultipartBody.Part[] myPart = new MultipartBody.Part[1];
        // just emits the single path, and observeOn moves the map step onto an io thread so
        // compression stays off the main thread.
        Flowable.just(path).observeOn(Schedulers.io()).map(new Function<String, File>() {
            @Override
            public File apply(String s) throws Exception {
                return Luban.with(context).get(s);
            }
        }).observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Consumer<File>() {
                    @Override
                    public void accept(File file) throws Exception {

                        // This consumer runs on the main thread because of the second observeOn
                        // above.
                        RequestBody imgFileBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                        myPart[0] = MultipartBody.Part.createFormData("img-file", file.getName(), imgFileBody);


                        addDisposite(apiService.updateHead(myPart),new BaseObserver<BaseModel<String>>(baseView){
                            @Override
                            public void onSuccess(BaseModel<String> model) {
                                if (model!=null&&model.data!=null) {
                                    baseView. uploadHeadSuccess(model.data);
                                }
                                else {
                                    baseView.showError(model.msg);
                                }
                            }
                            @Override
                            public void onError(String message) {
                                baseView.showError(message);
                            }
                        });


                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Also reached if building or sending the upload throws inside the
                        // consumer above, since a throwing onNext consumer is routed to this error
                        // consumer.
                        baseView.showError("图片压缩失败");
                    }
                });



    }

    /**
     * Sends the user id with the uploaded head URL and the old one. commitHeadUrl runs only when the
     * response carries non-null data.
     */
    public void updateToServer(String userId,String headSculpture,String oldHead) {
        addDisposite(apiService.updateHeadToserver(userId,headSculpture,oldHead),new BaseObserver<BaseModel<String>>(baseView){
            @Override
            public void onSuccess(BaseModel<String> model) {
                if (model!=null&&model.data!=null) {
                    baseView. commitHeadUrl();
                }
                else {
                    baseView.showError(model.msg);
                }
            }
            @Override
            public void onError(String message) {
                baseView.showError(message);
            }
        });
    }

}
