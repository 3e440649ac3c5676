/*
 * Declares every server call as a Retrofit method returning an RxJava Observable that emits one
 * BaseModel reply, mostly typed by its data. Paths have no leading slash, so they resolve beneath
 * the base url's own path. Reads use GET query parameters, and changes use url-encoded form posts.
 * Uploads use multipart posts that mix a map of text parts with an array of file parts. Page
 * numbers, limits and ids all travel as strings.
 */
package com.jaltato.sunningCity.api;

import com.jaltato.sunningCity.basemvp.BaseModel;
import com.jaltato.sunningCity.bean.AboutUsBean;
import com.jaltato.sunningCity.bean.ClickZanBean;
import com.jaltato.sunningCity.bean.ElevatorPropertyRepairListBean;
import com.jaltato.sunningCity.bean.HomeIndexBean;
import com.jaltato.sunningCity.bean.HouseConfigeBean;
import com.jaltato.sunningCity.bean.HouseDetailBean;
import com.jaltato.sunningCity.bean.HouseListBean;
import com.jaltato.sunningCity.bean.LoginBean;
import com.jaltato.sunningCity.bean.NegihborhoodCircleBean;
import com.jaltato.sunningCity.bean.NewsBean;
import com.jaltato.sunningCity.bean.PropertyRepairBean;
import com.jaltato.sunningCity.bean.UserInfoBean;
import com.jaltato.sunningCity.bean.VersionBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Query;

/**
 * The server's API. Every request also carries the stored login token in a "token" header
 * (ApiClient adds it).
 */
public interface ApiService {

    /**
     * A form post of username and password, with LoginBean as the reply's data.
     */
    @FormUrlEncoded
    @POST("app/login")
    Observable<BaseModel<LoginBean>> login(@Field("username") String username, @Field("password") String password);

    /**
     * Takes no parameters beyond the token header.
     */
    @GET("app/user/info")
    Observable<BaseModel<UserInfoBean>> getUserInfo();

    @GET("app/version")
    Observable<BaseModel<VersionBean>> getNewVersion();

    /**
     * Each element of the array becomes one multipart part, and the reply's data is a String.
     */
    @Multipart
    @POST("app/upload")
    Observable<BaseModel<String>> updateHead(@Part MultipartBody.Part[] file);

    /**
     * Separate from updateHead: this posts the head as a text field, with the previous value in
     * oldHead.
     */
    @FormUrlEncoded
    @POST("app/user/head")
    Observable<BaseModel<String>> updateHeadToserver(@Field("userId") String userId, @Field("headSculpture") String headSculpture,
                                                     @Field("oldHead") String oldHead);

    @GET("app/about")
    Observable<BaseModel<AboutUsBean>> getAboutUs();

    /**
     * The reply is a raw BaseModel, so its data has no type. The token also goes as a form field,
     * on top of the header.
     */
    @FormUrlEncoded
    @POST("app/feedback")
    Observable<BaseModel> addMessageModel(@Field("token") String token, @Field("version") String version, @Field("content") String content);

    /**
     * HomeIndexBean's BannerBean, MenuBean and MessageBean lists are the ones ServerToBaseBenUtils
     * wraps as home rows.
     */
    @GET("app/index")
    Observable<BaseModel<HomeIndexBean>> getIndex();

    /**
     * Lease and sale lists take the same paging and userId queries, and both reply with
     * HouseListBean.
     */
    @GET("app/rent/list")
    Observable<BaseModel<HouseListBean>> getLeaseHouseList(@Query("page") String page, @Query("limit") String limit, @Query("userId") String userId);

    @GET("app/sale/list")
    Observable<BaseModel<HouseListBean>> getSaleHouseList(@Query("page") String page, @Query("limit") String limit, @Query("userId") String userId);

    /**
     * Lease and sale details share HouseDetailBean; only the path differs.
     */
    @GET("app/rent/info")
    Observable<BaseModel<HouseDetailBean>> getLeaseHouseDetail(@Query("id") String id);

    @GET("app/sale/info")
    Observable<BaseModel<HouseDetailBean>> getSaleHouseDetail(@Query("id") String id);

    /**
     * A form POST carrying only the id; the sale delete below has the same shape.
     */
    @FormUrlEncoded
    @POST("app/rent/delete")
    Observable<BaseModel<String>> getLeaseDeleteHouse(@Field("id") String id);

    @FormUrlEncoded
    @POST("app/sale/delete")
    Observable<BaseModel<String>> getSaleDeleteHouse(@Field("id") String id);

    /**
     * Replies with a list of HouseConfigeBean for the given code.
     */
    @GET("app/config")
    Observable<BaseModel<List<HouseConfigeBean>>> getHouseConfige(@Query("code") String code);

    /**
     * fields maps each part name to its text body, and the file array adds the images. The sale
     * and neighbourhood posts use the same shape.
     */
    @Multipart
    @POST("app/rent/save")
    Observable<BaseModel<String>> publishLeaseHouse(@PartMap Map<String, RequestBody> fields, @Part MultipartBody.Part[] file);

    @Multipart
    @POST("app/sale/save")
    Observable<BaseModel<String>> publishSaleHouse(@PartMap Map<String, RequestBody> fields, @Part MultipartBody.Part[] file);

    /**
     * NegihborhoodCircleBean is one page, and its nested NegihborhoodBean is also the detail
     * call's data.
     */
    @GET("app/neighbours/list")
    Observable<BaseModel<NegihborhoodCircleBean>> getNegihborhoodCircleList(@Query("page") String page, @Query("limit") String limit,
                                                                           @Query("userId") String userId, @Query("type") String type);

    @GET("app/neighbours/info")
    Observable<BaseModel<NegihborhoodCircleBean.NegihborhoodBean>> getNegihborhoodCircleDetail(@Query("id") String id);

    /**
     * like is sent as a string field, and ClickZanBean is the reply's data.
     */
    @FormUrlEncoded
    @POST("app/neighbours/like")
    Observable<BaseModel<ClickZanBean>> getNegihborhoodCircleLike(@Field("neighboursId") String neighboursId, @Field("like") String like);

    @FormUrlEncoded
    @POST("app/neighbours/discuss")
    Observable<BaseModel<String>> commit(@Field("neighboursId") String neighboursId, @Field("content") String content);

    @FormUrlEncoded
    @POST("app/neighbours/delete")
    Observable<BaseModel<String>> deleteNeighborCircle(@Field("id") String id);

    @Multipart
    @POST("app/neighbours/save")
    Observable<BaseModel<String>> publishNeighborhoodCircle(@PartMap Map<String, RequestBody> fields, @Part MultipartBody.Part[] file);

    @GET("app/repair/type")
    Observable<BaseModel<List<PropertyRepairBean>>> getPropertyType(@Query("type") String type);

    /**
     * Takes nine query filters. Retrofit leaves out any query whose value is null, so a null
     * argument drops that filter from the url.
     */
    @GET("app/repair/list")
    Observable<BaseModel<ElevatorPropertyRepairListBean>> getElevatorPropertyRepairList(
            @Query("page") String page, @Query("limit") String limit, @Query("waitSolve") String waitSolve,
            @Query("status") String status, @Query("place") String place, @Query("content") String content,
            @Query("type") String type, @Query("userId") String userId, @Query("source") String source);

    @GET("app/repair/info")
    Observable<BaseModel<ElevatorPropertyRepairListBean.ElevatorPropertyRepairBean>> getElevatorRepairDetail(@Query("id") String id);

    /**
     * A form post that sets a repair's status and answer by id.
     */
    @FormUrlEncoded
    @POST("app/repair/solve")
    Observable<BaseModel<String>> resolveElevatorRepair(@Field("id") String id, @Field("status") String status, @Field("answer") String answer);

    @FormUrlEncoded
    @POST("app/repair/delete")
    Observable<BaseModel<String>> deleteElevatorRepair(@Field("id") String id);

    /**
     * Village and party news have matching list, info and delete calls on separate paths; title
     * filters the list.
     */
    @GET("app/news/village/list")
    Observable<BaseModel<NewsBean>> getCunNews(@Query("page") String page, @Query("limit") String limit, @Query("title") String title);

    @GET("app/news/party/list")
    Observable<BaseModel<NewsBean>> getClaseNews(@Query("page") String page, @Query("limit") String limit, @Query("title") String title);

    @GET("app/news/village/info")
    Observable<BaseModel<NewsBean.NewsData>> getCunNewsDetail(@Query("id") String id);

    @GET("app/news/party/info")
    Observable<BaseModel<NewsBean.NewsData>> getClaseNewsDetail(@Query("id") String id);

    @FormUrlEncoded
    @POST("app/news/village/delete")
    Observable<BaseModel<String>> deleteCunNews(@Field("id") String id);

    @FormUrlEncoded
    @POST("app/news/party/delete")
    Observable<BaseModel<String>> deleteClaseNews(@Field("id") String id);
}
