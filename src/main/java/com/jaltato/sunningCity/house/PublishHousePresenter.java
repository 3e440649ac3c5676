/*
 * Loads the option lists for a house-publishing screen and submits new rental or sale listings as
 * multipart uploads, reporting each outcome to a PublishHouseView. The three loaders call the same
 * config endpoint with different keys and hand a non-empty list to a matching view callback,
 * sending anything else to showError. Each publish method compresses the chosen images on an io
 * thread, then builds the file parts and text fields on the main thread and calls its upload
 * endpoint. On success it posts a refresh event on EventBus. All requests are registered through
 * addDisposite, and apiService and baseView are used as BasePresenter provides them.
 */
package com.jaltato.sunningCity.house;

import android.content.Context;

import com.lzy.imagepicker.bean.ImageItem;
import com.jaltato.sunningCity.basemvp.BaseModel;
import com.jaltato.sunningCity.basemvp.BaseObserver;
import com.jaltato.sunningCity.basemvp.BasePresenter;
import com.jaltato.sunningCity.bean.HouseConfigeBean;
import com.jaltato.sunningCity.contract.Event;
import com.jaltato.sunningCity.contract.EventContanst;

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

import org.greenrobot.eventbus.EventBus;

import top.zibin.luban.Luban;

public class PublishHousePresenter extends BasePresenter<PublishHouseView> {
    public PublishHousePresenter(PublishHouseView baseView) {
        super(baseView);
    }

    /**
     * Requests the list under the "house_config" key and passes it to getHouseConfigeSuccess.
     */
    public void getHouseConfige(){
        addDisposite(apiService.getHouseConfige("house_config"), new BaseObserver< BaseModel< List <HouseConfigeBean>>>(baseView) {
            @Override
            public void onSuccess( BaseModel<List<HouseConfigeBean>>  respose) {
                // A missing or empty list counts as failure. For example, data of size 0 calls
                // showError with the server's msg and skips the success callback, so the view only
                // ever receives non-empty lists.
                if (respose == null || respose.data == null || respose.data.size() <=0){
                    baseView.showError(respose.msg);
                }else {
                    baseView.getHouseConfigeSuccess(respose.data);
                }
            }
            @Override
            public void onError(String errorMsg) {
                baseView.showError(errorMsg);
            }
        });
    }
    /**
     * Same flow under the "house_area" key, with results going to getHouseAreaSuccess.
     */
    public void getHouseArea(){
    addDisposite(apiService.getHouseConfige("house_area"), new BaseObserver< BaseModel< List <HouseConfigeBean>>>(baseView) {
        @Override
        public void onSuccess( BaseModel<List<HouseConfigeBean>>  respose) {
            if (respose == null || respose.data == null || respose.data.size() <=0){
                baseView.showError(respose.msg);
            }else {
                baseView.getHouseAreaSuccess(respose.data);
            }
        }
        @Override
        public void onError(String errorMsg) {
            baseView.showError(errorMsg);
        }
    });
}
    /**
     * Same flow under the "house_type" key, with results going to getHouseTypeSuccess.
     */
    public void getHouseType(){
        addDisposite(apiService.getHouseConfige("house_type"), new BaseObserver< BaseModel< List <HouseConfigeBean>>>(baseView) {
            @Override
            public void onSuccess( BaseModel<List<HouseConfigeBean>>  respose) {
                if (respose == null || respose.data == null || respose.data.size() <=0){
                    baseView.showError(respose.msg);
                }else {
                    baseView.getHouseTypeSuccess(respose.data);
                }
            }
            @Override
            public void onError(String errorMsg) {
                baseView.showError(errorMsg);
            }
        });
    }
    /**
     * Wraps a form value as a text/plain body so it can be placed in the multipart field map.
     */
    private RequestBody toRequestBody(String value) {
        return RequestBody.create(MediaType.parse("text/plain"), value);
    }

    /**
     * Field values are sent as given. Images are compressed off the main thread, and the upload is
     * started back on the main thread once compression ends; a failed compression is shown.
     */
    public void publishHouse(Context context,String title, String rent, String tag, String content, String area, String direction, String htype, String storey, String liveTime, String config, String state,  List<ImageItem> mImageListResult) {
        // Sized to the number of selected images and filled later inside the main-thread consumer,
        // which captures the array.
        MultipartBody.Part[] filePart = new MultipartBody.Part[mImageListResult.size()];
        // Only the images' local paths are passed on for compression.
        List<String> list = new ArrayList<>();
        for (int i = 0; i < mImageListResult.size() ; i++) {
            list.add(mImageListResult.get(i).path);
        }
         // just emits the list once. The first observeOn runs the compression map on an io thread,
         // and the second brings the files back to the main thread before the request is built and
         // the view is touched.
         Flowable.just(list)
                .observeOn(Schedulers.io())
                .map(new Function<List<String>, List<File>>() {
                    @Override
                    public List<File> apply(List<String> list) throws Exception {
                        // Luban's get compresses synchronously and returns the output files. A
                        // thrown exception here reaches the error consumer below.
                        return Luban.with(context).load(list).get();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<File>>() {
                    @Override
                    public void accept(List<File> files) throws Exception {
                        // Each compressed file becomes a part named "file" carrying its file name,
                        // in the same order, so filePart[i] matches files[i].
                        for (int i = 0; i < files.size(); i++) {
                            RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), files.get(i));
                            filePart[i] = MultipartBody.Part.createFormData("file", files.get(i).getName(), body);
                        }
                        // Eleven text fields, keyed by the names the upload endpoint receives.
                        HashMap<String, RequestBody> map = new HashMap<>();
                        map.put("title",toRequestBody(title));
                        map.put("rent",toRequestBody(rent));
                        map.put("tag",toRequestBody(tag));
                        map.put("content",toRequestBody(content));
                        map.put("area",toRequestBody(area));
                        map.put("direction",toRequestBody(direction));
                        map.put("htype",toRequestBody(htype));
                        map.put("storey",toRequestBody(storey));
                        map.put("liveTime",toRequestBody(liveTime));
                        map.put("config",toRequestBody(config));
                        map.put("state",toRequestBody(state));
                        // The upload is registered through addDisposite like the config loads.
                        addDisposite(apiService.publishLeaseHouse(map,filePart),new BaseObserver<BaseModel>(baseView) {
                            @Override
                            public void onSuccess(BaseModel respose) {
                                // Unlike the config loads, there is no size check here: any
                                // non-null data counts as success.
                                if (respose == null || respose.data == null ){
                                    baseView.showError(respose.msg);
                                }else {
                                    baseView.publishSuccess("发布成功");
                                    // Posted after the view is told of success, so subscribers to
                                    // REFRESH_LEASE_HOUSE can reload the rental listings.
                                    EventBus.getDefault().post(new Event(EventContanst.REFRESH_LEASE_HOUSE));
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
                        baseView.showError("图片压缩失败");
                    }
                });
    }
    /**
     * Sale variant: takes no liveTime or config, which are not sent at all; tag carries the
     * renovation type.
     */
    public void publishSaleHouse(Context context, String title, String rent, String tag, String content, String area, String direction, String htype, String storey, String state,  List<ImageItem> mImageListResult) {
        // Same preparation as publishHouse: one slot per selected image, plus the list of their
        // paths.
        MultipartBody.Part[] filePart = new MultipartBody.Part[mImageListResult.size()];
        List<String> list = new ArrayList<>();
        for (int i = 0; i < mImageListResult.size() ; i++) {
            list.add(mImageListResult.get(i).path);
        }
        // Same thread hops as publishHouse: compress on io, then build the request on the main
        // thread.
        Flowable.just(list)
                .observeOn(Schedulers.io())
                .map(new Function<List<String>, List<File>>() {
                    @Override
                    public List<File> apply(List<String> list) throws Exception {
                        return Luban.with(context).load(list).get();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<File>>() {
                    @Override
                    public void accept(List<File> files) throws Exception {
                        for (int i = 0; i < files.size(); i++) {
                            RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), files.get(i));
                            filePart[i] = MultipartBody.Part.createFormData("file", files.get(i).getName(), body);
                        }
                        // Nine text fields are sent for a sale listing.
                        HashMap<String, RequestBody> map = new HashMap<>();
                        map.put("title",toRequestBody(title));
                        map.put("rent",toRequestBody(rent));
                        map.put("tag",toRequestBody(tag));
                        map.put("content",toRequestBody(content));
                        map.put("area",toRequestBody(area));
                        map.put("direction",toRequestBody(direction));
                        map.put("htype",toRequestBody(htype));
                        map.put("storey",toRequestBody(storey));
                        map.put("state",toRequestBody(state));
                        // Goes to the publishSaleHouse endpoint. Success rules match the rental
                        // upload.
                        addDisposite(apiService.publishSaleHouse(map,filePart),new BaseObserver<BaseModel>(baseView) {
                            @Override
                            public void onSuccess(BaseModel respose) {
                                if (respose == null || respose.data == null ){
                                    baseView.showError(respose.msg);
                                }else {
                                    baseView.publishSuccess("发布成功");
                                    // Signals sale-list screens, not rental ones, to refresh.
                                    EventBus.getDefault().post(new Event(EventContanst.REFRESH_SALE_HOUSE));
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
                        baseView.showError("图片压缩失败");
                    }
                });
    }
}
