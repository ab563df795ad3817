/*
 * Declares the Retrofit calls for push notifications: registering a device token and device id for
 * an app, unregistering the app, marking one notification read and listing notifications. Every
 * request is a form-encoded POST, and its long ids go out as decimal text. Each method returns an
 * unexecuted Call that the caller must execute or enqueue.
 */
package com.valteno.creatuaplicacion.datasource.api.retrofit;

import com.valteno.creatuaplicacion.datasource.api.response.NotificationsApiResponse;
import com.valteno.creatuaplicacion.datasource.api.response.ReadNotificationApiResponse;
import com.valteno.creatuaplicacion.datasource.api.response.RegisterNotificationsApiResponse;
import com.valteno.creatuaplicacion.datasource.api.response.UnRegisterNotificationsApiResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface NotificationsService {

    @FormUrlEncoded
    @POST("notificaciones/registro-json/")
    Call<RegisterNotificationsApiResponse> registerNotifications(@Field("idApp") long idApp,
                                                                 @Field("token") String deviceToken,
                                                                 @Field("deviceId") String deviceId,
                                                                 @Field("tipoDispositivo") String deviceType);

    /**
     * Unregistering sends only idApp, so the request names neither the token nor the device id
     * given at registration.
     */
    @FormUrlEncoded
    @POST("notificaciones/baja-json/")
    Call<UnRegisterNotificationsApiResponse> unRegisterNotifications(@Field("idApp") long idApp);

    /**
     * The device id goes under the lower-case key deviceid here, while registerNotifications uses
     * deviceId, so keep each spelling when editing either call.
     */
    @FormUrlEncoded
    @POST("notificacion/marcar-leida/")
    Call<ReadNotificationApiResponse> markNotificationAsRead(@Field("idApp") long idApp,
                                                             @Field("iduserapp") long idUserApp,
                                                             @Field("idnotificacion") long idNotification,
                                                             @Field("token") String deviceToken,
                                                             @Field("deviceid") String deviceId);

    /**
     * Takes the same idApp and iduserapp as markNotificationAsRead plus the token, but no device
     * id.
     */
    @FormUrlEncoded
    @POST("notificaciones-json/")
    Call<NotificationsApiResponse> getNotifications(@Field("idApp") long idApp,
                                                    @Field("iduserapp") long idUserApp,
                                                    @Field("token") String deviceToken);

}
