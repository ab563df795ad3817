/*
 * Each method builds a form-encoded POST, and both list calls return EventsApiResponse, so the
 * app's events and the user's subscribed events parse alike.
 */
package com.valteno.creatuaplicacion.datasource.api.retrofit;

import com.valteno.creatuaplicacion.datasource.api.model.SubscribeToEventApiResponse;
import com.valteno.creatuaplicacion.datasource.api.response.EventsApiResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Event endpoints. The user code may be empty when nobody is logged in.
 */
public interface EventsService {

    /**
     * The html flag goes as a plain integer chosen by the caller, and the user code is sent next
     * to the app id even when empty.
     */
    @FormUrlEncoded
    @POST("eventos-json/")
    Call<EventsApiResponse> getEvents(@Field("idApp") long idApp,
                                      @Field("html") int enableHtml,
                                      @Field("codigoencriptado") String userCode);

    @FormUrlEncoded
    @POST("mis-eventos/")
    Call<EventsApiResponse> getEventsWhereUserIsSubscribed(@Field("codigoencriptado") String userCode);

    /**
     * Through parseResponse, only a positive inscrito in the answer reads as subscribed, so 0 or a
     * missing value means not subscribed.
     */
    @FormUrlEncoded
    @POST("inscribirse-evento/")
    Call<SubscribeToEventApiResponse> subscribeToEvent(@Field("idApp") long idApp,
                                                       @Field("idevento") long idEvent,
                                                       @Field("codigoencriptado") String userCode);

}
