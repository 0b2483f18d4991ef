/*
 * Builds the CtyApi client lazily, once, and hands the same instance to every caller. The method
 * is synchronized so two first calls cannot build two clients. Answers are parsed by Gson and
 * returned as RxJava 2 types.
 */
package com.melmebex.shanchaexpress.network;

import com.melmebex.shanchaexpress.network.api.CtyApi;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The one Retrofit client of the translate service.
 */
public class NetWork {
    private static CtyApi ctyApi;

    public static synchronized CtyApi getCtyApi() {
        if (ctyApi == null) {
            ctyApi = new Retrofit.Builder()
                    .baseUrl("http://api.fanyi.baidu.com/api/trans/vip/")
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(CtyApi.class);
        }
        return ctyApi;
    }
}
