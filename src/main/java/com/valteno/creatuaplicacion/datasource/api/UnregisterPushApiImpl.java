/*
 * Unregisters a user from push notifications by sending the user's id through Retrofit's
 * NotificationsService and reporting the result to an UnregisterPush.Listener. Unlike the other
 * requests, this one uses a lenient Gson converter and Retrofit's default HTTP client, and it
 * checks the HTTP status as well as the body flag. On success the listener receives the user given
 * to the constructor, while the request itself uses the id of the user passed to unregisterPush.
 */
package com.valteno.creatuaplicacion.datasource.api;

import com.valteno.creatuaplicacion.BuildConfig;
import com.valteno.creatuaplicacion.datasource.api.response.UnRegisterNotificationsApiResponse;
import com.valteno.creatuaplicacion.datasource.api.retrofit.NotificationsService;
import com.valteno.creatuaplicacion.global.model.User;
import com.valteno.creatuaplicacion.usecase.delete.UnregisterPush;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class UnregisterPushApiImpl implements UnregisterPush, Callback<UnRegisterNotificationsApiResponse> {

    UnregisterPush.Listener listener = new UnregisterPushApiImpl.NullListener();

    User user;

    private static final String ENDPOINT = BuildConfig.ROOT_URL;

    /**
     * onSuccess reports this user, not the unregisterPush argument.
     */
    public UnregisterPushApiImpl(User user) {
        this.user = user;
    }

    @Override
    public void unregisterPush(User user, Listener listener) {

        // A null argument keeps the current listener, which at first is the do-nothing
        // NullListener.
        if (listener != null) {
            this.listener = listener;
        }

        // Lenient mode lets Gson accept slightly malformed JSON, such as unquoted names or
        // single-quoted strings.
        Gson gson = new GsonBuilder()
                .setLenient()
                .create();

        // Without a client() call, Retrofit creates its own default OkHttp client.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(getEndPoint())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();

        NotificationsService service = retrofit.create(NotificationsService.class);

        Call<UnRegisterNotificationsApiResponse> call = service.unRegisterNotifications(
                user.getId()
        );

        call.enqueue(this);
    }


    @Override
    public void onResponse(Call<UnRegisterNotificationsApiResponse> call, Response<UnRegisterNotificationsApiResponse> response) {
        // onSuccess is called only for a 2xx response whose parsed body's flag is also true.
        UnRegisterNotificationsApiResponse unregisterPushResponse = response.body();
        if (response.isSuccessful() && unregisterPushResponse != null && unregisterPushResponse.isSuccessful()) {
            listener.onSuccess(user);
        } else {
            // Unsuccessful HTTP responses usually carry no parsed body
            String errorMessage = unregisterPushResponse != null ? unregisterPushResponse.getErrorMessage() : response.message();
            // For a 404 with no body, response.message() gives the HTTP reason phrase, such as
            // "Not Found".
            listener.onError(new Exception(errorMessage));
        }

    }

    @Override
    public void onFailure(Call<UnRegisterNotificationsApiResponse> call, Throwable t) {
        // Retrofit reports network problems such as no connection or a timeout as IOException, and
        // these map to a fixed message. Anything else, such as a conversion failure, is wrapped as
        // is.
        if (t instanceof IOException) {
            listener.onError(new Exception("No Internet Available"));
        } else {
            listener.onError(new Exception(t));
        }
    }

    /**
     * NullListener class to avoid NullPointerException when listener is not set
     */
    private class NullListener implements Listener {
        @Override
        public void onSuccess(User user) {
        }

        @Override
        public void onError(Exception e) {
        }
    }

    /**
     * Public, so callers can read the base URL and subclasses can override it.
     */
    public String getEndPoint() {
        return ENDPOINT;
    }
}
