/*
 * Holds one lazily built Retrofit that parses JSON with Gson and returns RxJava 2 types; services
 * are created from it.
 */
package com.welvivio.teachercert.view.net;

import com.welvivio.teachercert.view.common.AppConstants2;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit 单例，接口地址取 AppConstants2.API_URL（第一次请求时读取）
 */
public class RetrofitClient {

    private static RetrofitClient instance;

    private final Retrofit retrofit;

    /**
     * The base URL is read once here, so later changes to AppConstants2.API_URL do not reach this
     * instance.
     */
    private RetrofitClient() {
        retrofit = new Retrofit.Builder()
                .baseUrl(AppConstants2.API_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    /**
     * Synchronized so that two threads cannot both build an instance.
     */
    public static synchronized RetrofitClient getInstance() {
        if (instance == null) {
            instance = new RetrofitClient();
        }
        return instance;
    }

    public static Retrofit getRetrofit() {
        return getInstance().retrofit;
    }

    public <T> T create(Class<T> service) {
        return retrofit.create(service);
    }
}
