/*
 * Registers a user's device for push notifications with the remote API and reports back to a
 * listener. registerPush stores the user, builds a Retrofit client and enqueues the request with
 * this object as the callback. The reply carries only a status, so onResponse returns the stored
 * user on success. The user field is shared across calls, so a reply reports whichever user the
 * latest call stored.
 */
package com.valteno.creatuaplicacion.datasource.api;

import com.valteno.creatuaplicacion.BuildConfig;
import com.valteno.creatuaplicacion.datasource.api.response.RegisterNotificationsApiResponse;
import com.valteno.creatuaplicacion.datasource.api.retrofit.NotificationsService;
import com.valteno.creatuaplicacion.global.model.User;
import com.valteno.creatuaplicacion.usecase.insert.RegisterPush;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RegisterPushApiImpl implements RegisterPush, Callback<RegisterNotificationsApiResponse> {


    static final String ENDPOINT = BuildConfig.ROOT_URL;

    RegisterPush.Listener listener = new NullListener();

    /**
     * Set by the constructor but replaced by every registerPush call, and it is the value handed
     * back on success.
     */
    private User user;

    public RegisterPushApiImpl(User user){
        this.user = user;
    }

    @Override
    public void registerPush(User user, Listener listener) {
        // The call's user overwrites the one from the constructor before anything is sent.
        this.user = user;

        if(listener != null){
            this.listener = listener;
        }

        //create retrofit adapter
        Retrofit client = new Retrofit.Builder()
                .baseUrl(getEndPoint())
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        NotificationsService notificationsService = client.create(NotificationsService.class);

        //create retrofit call
        Call<RegisterNotificationsApiResponse> call =
                notificationsService.registerNotifications(
                        user.getAppId(),
                        user.getGcmToken(),
                        user.getDeviceId(),
                        "a");
        // Asynchronous; the result arrives through onResponse or onFailure.
        call.enqueue(this);

    }

    /**
     * Success requires a body that reports success. A failed body forwards its error message, and
     * a null body gives a generic error.
     */
    @Override
    public void onResponse(Call<RegisterNotificationsApiResponse> call, Response<RegisterNotificationsApiResponse> response) {
        // parsing errors
        if(response != null && response.body() != null && response.body().isSuccessful()) {
            listener.onSuccess(this.user); // there is no value in the response to recover, only the status
        } else if(response.body() != null) {
            listener.onError(new Exception(response.body().getErrorMessage()));
        } else {
            listener.onError(new Exception("Unparseable body"));
        }
    }

    @Override
    public void onFailure(Call<RegisterNotificationsApiResponse> call, Throwable t) {
        // The listener has no separate no-internet callback, so IOExceptions become an error with
        // a fixed message. Every other Throwable is wrapped as the cause.
        if (t instanceof IOException) {
            listener.onError(new Exception("No internet Available"));
        } else {
            listener.onError(new Exception(t));
        }
    }

    /**
     * Public, unlike the other endpoint getters here, so any caller can read the base URL.
     */
    public String getEndPoint() {
        return ENDPOINT;
    }

    /**
     * Default listener that ignores both outcomes.
     */
    private class NullListener implements RegisterPush.Listener{

        @Override
        public void onSuccess(User user) {
            // do nothing
        }

        @Override
        public void onError(Exception exception) {
            // do nothing
        }

    }
}
