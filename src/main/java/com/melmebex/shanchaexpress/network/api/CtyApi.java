/*
 * Declares three Retrofit calls that each return an RxJava Observable of a parsed response: a
 * translation, the express company list, and tracking info for a company code and a number.
 */
package com.melmebex.shanchaexpress.network.api;

import com.melmebex.shanchaexpress.model.CompanyResult;
import com.melmebex.shanchaexpress.model.ExpressInfoResult;
import com.melmebex.shanchaexpress.model.TranslationResult;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * api
 */

public interface CtyApi {
  /**
   * Every argument goes out as a query parameter, even on POST, and the caller must compute the
   * salt and sign itself.
   */
  @POST("translate")
  Observable<TranslationResult> getTranslation(@Query("q") String content, @Query("from") String from,
      @Query("to") String to, @Query("appid") String appid, @Query("salt") int salt,
      @Query("sign") String sign);

  @GET("com")
  Observable<CompanyResult> getExpressCompany(@Query("key") String key);

  @POST("index")
  Observable<ExpressInfoResult> getExpressInfo(@Query("com") String com,
      @Query("no") String no, @Query("key") String key);
}
