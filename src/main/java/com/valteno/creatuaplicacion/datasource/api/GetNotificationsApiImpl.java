/*
 * Fetches a user's notifications, together with the ids of notifications the server lists as
 * deleted, and hands both to a listener. getNotifications sends the user's app id, user id and
 * getGcmToken() value through a Gson-backed Retrofit client and enqueues the call. onResponse and
 * onFailure then translate the reply into listener calls. A successful reply produces two calls in
 * a fixed order: deleted ids first, then the current notifications.
 */
package com.valteno.creatuaplicacion.datasource.api;

import com.valteno.creatuaplicacion.BuildConfig;
import com.valteno.creatuaplicacion.datasource.api.response.NotificationsApiResponse;
import com.valteno.creatuaplicacion.datasource.api.retrofit.NotificationsService;
import com.valteno.creatuaplicacion.global.model.CNotification;
import com.valteno.creatuaplicacion.global.model.User;
import com.valteno.creatuaplicacion.usecase.get.GetNotifications;

import java.io.IOException;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class GetNotificationsApiImpl implements GetNotifications, Callback<NotificationsApiResponse> {

    private static final String ENDPOINT = BuildConfig.ROOT_URL;
    private Listener listener = new NullListener();
    /**
     * Set by the constructor, but getNotifications builds its request from its own user argument,
     * not from this field.
     */
    User user;

    public GetNotificationsApiImpl(User user) {
        this.user = user;
    }

    @Override
    public void getNotifications(User user, final Listener listener) {

        // A null listener keeps the previous one, or the no-op default if none was set, so the
        // request still runs and its results are dropped.
        if(listener != null)
            this.listener = listener;
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(getEndPoint())
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        NotificationsService service = retrofit.create(NotificationsService.class);
        Call<NotificationsApiResponse> call = service.getNotifications(user.getAppId(), user.getId(), user.getGcmToken());
        call.enqueue(this);
    }

    // ****** Retrofit Callbacks ****** //

    @Override
    public void onResponse(Call<NotificationsApiResponse> call, Response<NotificationsApiResponse> response) {
        if (response != null && response.body() != null) {
            if (response.body().isSuccessful()) {
                // Called before onSuccess, so a listener sees the removals from this response
                // before the new list.
                listener.onDeletedNotificationIds(response.body().parseDeletedNotifications());
                listener.onSuccess(response.body().parseNotifications());
            } else {
                listener.onError(new Exception(response.body().getErrorMessage()));
            }
        } else {
            listener.onError(new Exception("Unparseable response body"));
        }
    }

    @Override
    public void onFailure(Call<NotificationsApiResponse> call, Throwable t) {
        // Any IOException counts as lost connectivity; other throwables are wrapped and passed to
        // onError.
        if (t instanceof IOException) {
            listener.onNoInternetAvailable();
        } else {
            listener.onError(new Exception(t));
        }
    }

    // ****** Other ****** //

    private class NullListener implements Listener {

        @Override
        public void onSuccess(List<CNotification> notifications) {
            // Nothing to do
        }

        @Override
        public void onError(Exception e) {
            // Nothing to do
        }

        @Override
        public void onNoInternetAvailable() {
            // Nothing to do
        }

        @Override
        public void onDeletedNotificationIds(List<Long> deletedNotificationIds) {
            // Nothing to do
        }
    }

    protected String getEndPoint() {
        return ENDPOINT;
    }
}
