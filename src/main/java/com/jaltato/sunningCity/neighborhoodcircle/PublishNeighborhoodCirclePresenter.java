/*
 * Builds and sends one neighborhood post. The image paths are compressed with Luban on an io
 * thread. Back on the main thread, each file becomes a "file" form part, and the four text fields
 * become text/plain parts of the same request. Success is judged by the reply's data, and every
 * failure path ends in the view's showError.
 */
package com.jaltato.sunningCity.neighborhoodcircle;

import android.content.Context;

import com.lzy.imagepicker.bean.ImageItem;
import com.jaltato.sunningCity.basemvp.BaseModel;
import com.jaltato.sunningCity.basemvp.BaseObserver;
import com.jaltato.sunningCity.basemvp.BasePresenter;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import top.zibin.luban.Luban;

/**
 * Sends a new post as one multipart request: its text, visibility, place, "lon,lat" and the
 * images, compressed off the main thread first.
 */
public class PublishNeighborhoodCirclePresenter extends BasePresenter<PublishNeighborhoodCircleView> {
    public PublishNeighborhoodCirclePresenter(PublishNeighborhoodCircleView baseView) {
        super(baseView);
    }

    /**
     * Wraps a plain string as a text/plain request body for the field map.
     */
    private RequestBody toRequestBody(String value) {
        return RequestBody.create(MediaType.parse("text/plain"), value);
    }

    public void publishNeighborhoodCircle(Context context, String content, String status, String address, String lonlat, List<ImageItem> mImageListResult) {
        // Sized by the number of picked images so each compressed file can be written in by index;
        // with no images it is empty.
        MultipartBody.Part[] filePart = new MultipartBody.Part[mImageListResult.size()];
        List<String> list = new ArrayList<>();
        for (int i = 0; i < mImageListResult.size(); i++) {
            list.add(mImageListResult.get(i).path);
        }
        // observeOn, not subscribeOn, moves the work here: just emits on the caller's thread, and
        // the compression in map runs on the io thread after the hop.
        Flowable.just(list)
                .observeOn(Schedulers.io())
                .map(new Function<List<String>, List<File>>() {
                    @Override
                    public List<File> apply(List<String> list) throws Exception {
                        // Luban's get blocks until every file is compressed, which is why this
                        // runs off the main thread; an exception here goes to the error consumer.
                        return Luban.with(context).load(list).get();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<File>>() {
                    @Override
                    public void accept(List<File> files) throws Exception {
                        for (int i = 0; i < files.size(); i++) {
                            RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), files.get(i));
                            // File i is written to filePart[i], keeping the order of the
                            // compressed list.
                            filePart[i] = MultipartBody.Part.createFormData("file", files.get(i).getName(), body);
                        }
                        HashMap<String, RequestBody> map = new HashMap<>();
                        map.put("content", toRequestBody(content));
                        map.put("state", toRequestBody(status));
                        map.put("place", toRequestBody(address));
                        // The key lotLat must match the server's field name exactly as spelled.
                        map.put("lotLat", toRequestBody(lonlat));
                        addDisposite(apiService.publishNeighborhoodCircle(map, filePart), new BaseObserver<BaseModel<String>>(baseView) {
                            @Override
                            public void onSuccess(BaseModel<String> respose) {
                                // A reply without data is treated as a failure, and its msg is
                                // shown as the error.
                                if (respose.data == null) {
                                    baseView.showError(respose.msg);
                                } else {
                                    baseView.publishNeighborhoodCircleSuccess(respose.msg);
                                }
                            }

                            @Override
                            public void onError(String errorMsg) {
                                baseView.showError(errorMsg);
                            }
                        });
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // This consumer is also reached when building the request in the success
                        // consumer throws, since RxJava reports an exception from onNext to the
                        // error consumer.
                        baseView.showError("图片压缩失败");
                    }
                });
    }
}
