/*
 * Builds one Retrofit ApiService and rebuilds it whenever the stored server address changes, since
 * each call rereads that setting. Requests go through an OkHttp client with fixed timeouts and a
 * token header. Gson parses the replies, which arrive as RxJava2 Observables.
 */
package com.jaltato.sunningCity.api;

import com.jaltato.sunningCity.utils.PreferencesUtil;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the ApiService for the server named by the "serverUrl" setting (default: the stub
 * server on this machine) and sends the stored login token with every request.
 */
public class ApiClient {
    public static final String SERVER_URL = "serverUrl";
    public static final String DEFAULT_SERVER_URL = "http://localhost:8080/";

    private static ApiService apiService;
    private static String baseUrl;

    /**
     * synchronized so two threads can't build clients at once. A caller that keeps the returned
     * service, as BasePresenter does, stays on the old server after the address changes.
     */
    public static synchronized ApiService getApiService() {
        String url = PreferencesUtil.getString(SERVER_URL, DEFAULT_SERVER_URL);
        if (apiService == null || !url.equals(baseUrl)) {
            // The token is read for each request, not when the client is built, so a login made
            // after building is still sent.
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                            .header("token", PreferencesUtil.getString("token", ""))
                            .build()))
                    .build();
            // Retrofit requires the base url to end in "/", so the stored address must too.
            apiService = new Retrofit.Builder()
                    .baseUrl(url)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(ApiService.class);
            baseUrl = url;
        }
        return apiService;
    }
}
