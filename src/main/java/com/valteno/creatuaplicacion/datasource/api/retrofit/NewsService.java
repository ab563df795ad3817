/*
 * Fetches the app's news by idApp; the html flag is sent as a plain integer, so the caller alone
 * decides which value goes.
 */
package com.valteno.creatuaplicacion.datasource.api.retrofit;

import com.valteno.creatuaplicacion.datasource.api.response.NewsApiResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface NewsService {

    @FormUrlEncoded
    @POST("noticias-json/")
    Call<NewsApiResponse> getNews(@Field("idApp") long idApp,
                                  @Field("html") int enableHtml);

}
