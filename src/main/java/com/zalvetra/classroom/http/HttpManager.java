package com.zalvetra.classroom.http;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import rx.Observable;

import retrofit2.Retrofit;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Builds the Retrofit services. The base URL is read from Urls each time a service is asked for,
 * so Urls.changeSite() takes effect on the next request. Every request passes through
 * HttpParamInterceptor.
 */
public class HttpManager {
    /**
     * Volatile so the double-checked creation below hands other threads a fully built instance.
     */
    private static volatile HttpManager instance;
    private final OkHttpClient client;

    private HttpManager() {
        // Every service shares this one client, its timeouts and the parameter interceptor.
        client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(new HttpParamInterceptor())
                .build();
    }

    public static HttpManager getInstance() {
        if (instance == null) {
            synchronized (HttpManager.class) {
                if (instance == null) {
                    instance = new HttpManager();
                }
            }
        }
        return instance;
    }

    /** The app's API at Urls.SERVER_URL_NEW. */
    public TGservice initRetrofitNew() {
        // Each call builds a new service, so a changed Urls.SERVER_URL_NEW is used from the next
        // call on.
        return create(Urls.SERVER_URL_NEW);
    }

    /** The question bank and mock exam API at Urls.SERVER_URL_TK. */
    public TGservice initRetrofitTK() {
        return create(Urls.SERVER_URL_TK);
    }

    /** The older gateway at Urls.SERVER_URL_OLD: one endpoint, the operation named by method. */
    public OldService initRetrofitOld() {
        return new Retrofit.Builder()
                .baseUrl(Urls.SERVER_URL_OLD + "/")
                .client(client)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(OldService.class);
    }

    public interface OldService {
        @FormUrlEncoded
        @POST("Api")
        Observable<String> getData(@Field("Method") String method, @Field("Version") String version, @Field("Data") String json);
    }

    private TGservice create(String baseUrl) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                // Observable<String> answers are handed over as the raw body, the rest parsed by Gson
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(TGservice.class);
    }
}
