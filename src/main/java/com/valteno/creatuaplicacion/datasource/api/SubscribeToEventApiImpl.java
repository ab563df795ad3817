/*
 * Subscribes a user to an event through Retrofit's EventsService and reports the updated event to
 * a SubscribeToEvent.Listener. subscribeToEvent builds the request from the user's app id, the
 * event id and an encrypted parameter made from the user and the current time. It then stores the
 * user and the event and enqueues the call. onResponse marks the stored event with the server's
 * subscription result before handing both to the listener. The listener, user and event fields
 * start as placeholder objects.
 */
package com.valteno.creatuaplicacion.datasource.api;

import com.valteno.creatuaplicacion.BuildConfig;
import com.valteno.creatuaplicacion.datasource.api.model.SubscribeToEventApiResponse;
import com.valteno.creatuaplicacion.datasource.api.retrofit.EventsService;
import com.valteno.creatuaplicacion.global.encrypt.UserPlusDateRequestParams;
import com.valteno.creatuaplicacion.global.model.Event;
import com.valteno.creatuaplicacion.global.model.User;
import com.valteno.creatuaplicacion.usecase.insert.SubscribeToEvent;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class SubscribeToEventApiImpl implements SubscribeToEvent, Callback<SubscribeToEventApiResponse> {

    private static final String ENDPOINT = BuildConfig.ROOT_URL;

    /**
     * Replaced only by a non-null listener. Calls share it, so a new call redirects the callbacks
     * of one still pending.
     */
    Listener listener = new NullListener();
    User user = new User();
    Event event = new Event();

    @Override
    public void subscribeToEvent(User user, Event event, Listener listener) {
        if (listener != null) this.listener = listener;

        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ENDPOINT)
                .addConverterFactory(GsonConverterFactory.create())
                .client(httpClient.build())
                .build();

        EventsService service = retrofit.create(EventsService.class);

        // Stays empty when no user is passed in.
        String encryptedParams = "";
        if (user != null) {
            // The current time in milliseconds is encrypted together with the user, so each
            // request carries a fresh value.
            encryptedParams = new UserPlusDateRequestParams(user, System.currentTimeMillis()).encrypt();
        }

        Call<SubscribeToEventApiResponse> call = service.subscribeToEvent(
                user.getAppId(),
                event.getId(),
                encryptedParams
        );

        // Stored after the call is built but before it is enqueued, so onResponse sees this call's
        // user and event.
        this.user = user;
        this.event = event;

        call.enqueue(this);
    }

    @Override
    public void onResponse(Call<SubscribeToEventApiResponse> call, Response<SubscribeToEventApiResponse> response) {
        if (response.body() != null && response.body().isSuccessful()) {
            // Modifies the Event object the caller passed in, because the field holds that same
            // reference.
            event.setUserSubscribed(response.body().parseResponse());
            listener.onSuccess(user, event);
        } else {
            // A non-2xx response usually has no parsed body and so ends in the generic empty-body
            // error.
            if (response.body() != null)
                listener.onFailure(new Exception(response.body().getErrorMessage()));
            else
                listener.onFailure(new Exception("Response body was empty"));
        }
    }

    @Override
    public void onFailure(Call<SubscribeToEventApiResponse> call, Throwable t) {
        listener.onFailure(new Exception(t));
    }

    /**
     * NullListener class to avoid NullPointerException when listener is not set
     */
    private class NullListener implements Listener {
        @Override
        public void onSuccess(User user, Event event) {
        }

        /**
         * Nothing in this class calls it; the callbacks invoke only onSuccess and onFailure.
         */
        @Override
        public void onNoInternetAvailable() {
        }

        @Override
        public void onFailure(Exception e) {
        }
    }

}
