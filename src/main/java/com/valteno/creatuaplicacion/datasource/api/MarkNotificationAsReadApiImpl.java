/*
 * Marks a notification as read on the remote API for the currently logged-in user and reports the
 * result to a listener. markNotificationAsRead fetches the logged user through a weak reference
 * and stamps it with the app id given at construction. It then sends the user's ids and tokens
 * with the notification id. The callbacks pass a parsed CNotification, an Exception, or a
 * no-internet signal to the stored listener.
 */
package com.valteno.creatuaplicacion.datasource.api;

import com.valteno.creatuaplicacion.BuildConfig;
import com.valteno.creatuaplicacion.datasource.api.response.ReadNotificationApiResponse;
import com.valteno.creatuaplicacion.datasource.api.retrofit.NotificationsService;
import com.valteno.creatuaplicacion.global.model.CNotification;
import com.valteno.creatuaplicacion.global.model.User;
import com.valteno.creatuaplicacion.usecase.get.GetLoggedUser;
import com.valteno.creatuaplicacion.usecase.update.MarkNotificationAsRead;

import java.io.IOException;
import java.lang.ref.WeakReference;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class MarkNotificationAsReadApiImpl implements MarkNotificationAsRead, Callback<ReadNotificationApiResponse> {
    /**
     * Holds the user fetched by the most recent call; it is reassigned on every call.
     */
    User user;
    private MarkNotificationAsRead.Listener listener = new NullListener();
    /**
     * The referenced GetLoggedUser must still be reachable when a notification is marked, since
     * get() is dereferenced without a check.
     */
    WeakReference<GetLoggedUser> facadeRef;
    private static final String ENDPOINT = BuildConfig.ROOT_URL;
    /**
     * Overrides the app id of the logged user on each call.
     */
    long appId;

    public MarkNotificationAsReadApiImpl(WeakReference<GetLoggedUser> facadeRef, long appId){
        this.facadeRef = facadeRef;
        this.appId = appId;
    }

    @Override
    public void markNotificationAsRead(CNotification notification, MarkNotificationAsRead.Listener listener) {

        // Set the listener
        if(listener != null){
            this.listener = listener;
        }

        this.user = facadeRef.get().getLoggedUser();
        // Mutates the User object returned by getLoggedUser, so the change is visible to anything
        // else holding that same object.
        user.setAppId(this.appId);


        //create retrofit adapter
        Retrofit client = new Retrofit.Builder()
                .baseUrl(ENDPOINT)
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        NotificationsService notificationsService = client.create(NotificationsService.class);

        //create retrofit call
        Call<ReadNotificationApiResponse> call =
                notificationsService.markNotificationAsRead(
                        user.getAppId(),
                        user.getId(),
                        notification.getId(),
                        user.getGcmToken(),
                        user.getDeviceId());
        // Asynchronous; the reply arrives through onResponse or onFailure.
        call.enqueue(this);

    }

    /**
     * When the body is present, its success flag decides between the parsed notification and the
     * server's error message. A null response or body gives a generic error.
     */
    @Override
    public void onResponse(Call<ReadNotificationApiResponse> call, Response<ReadNotificationApiResponse> response) {

        // parsing errors
        if(response != null && response.body() != null) {
            if(response.body().isSuccessful()){
                listener.onSuccess(response.body().parseNotification());
            } else {
                listener.onError(new Exception(response.body().getErrorMessage()));
            }
        } else {
            listener.onError(new Exception("Unparseable response body"));
        }

    }

    @Override
    public void onFailure(Call<ReadNotificationApiResponse> call, Throwable t) {
        // IOExceptions, such as connection failures, are reported as a lack of internet instead of
        // as an error.
        if (t instanceof IOException) {
            listener.onNoInternetAvailable();
        } else {
            listener.onError(new Exception(t));
        }
    }

    /**
     * Default listener that ignores every outcome.
     */
    private class NullListener implements Listener{

        @Override
        public void onSuccess(CNotification cNotification) { /* do nothing */ }

        @Override
        public void onNoInternetAvailable() { /* do nothing */}

        @Override
        public void onError(Exception exception) { /* do nothing */ }

    }

}
