/*
 * Registers an anonymous user with the remote API and returns the resulting User to a listener.
 * registerAnonymousUser sends the app id, token and device id from the request through a freshly
 * built Retrofit client, and enqueues the call with this object as the callback. onResponse or
 * onFailure then deliver the parsed user or an Exception to the stored listener.
 */
package com.valteno.creatuaplicacion.datasource.api;

import com.valteno.creatuaplicacion.BuildConfig;
import com.valteno.creatuaplicacion.datasource.api.response.RegisterUserApiResponse;
import com.valteno.creatuaplicacion.datasource.api.retrofit.UserService;
import com.valteno.creatuaplicacion.global.model.RegisterAnonymousUserRequest;
import com.valteno.creatuaplicacion.global.model.User;
import com.valteno.creatuaplicacion.usecase.insert.RegisterAnonymousUser;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RegisterAnonymousUserApiImpl implements RegisterAnonymousUser, Callback<RegisterUserApiResponse> {

    private static final String ENDPOINT = BuildConfig.ROOT_URL;

    /**
     * Do-nothing default, overwritten only when a non-null listener is passed.
     */
    RegisterAnonymousUser.Listener listener = new RegisterAnonymousUserApiImpl.NullListener();

    @Override
    public void registerAnonymousUser(RegisterAnonymousUserRequest request, Listener listener) {
        // Set the listener
        if(listener != null){
            this.listener = listener;
        }

        //If any endpoint in your project requires OkHttp headers or other configuration,
        //use a similar approach for the rest of the endpoints
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();

        //create retrofit adapter
        Retrofit client = new Retrofit.Builder()
                .baseUrl(getEndPoint())
                .addConverterFactory(GsonConverterFactory.create())
                .client(httpClient.build())
                .build();

        UserService userService = client.create(UserService.class);
        //create retrofit call
        retrofit2.Call<RegisterUserApiResponse> call = userService.registerAnonymousUser(
                request.getAppId(),
                request.getToken(),
                request.getDeviceId());
        // Returns at once; the outcome is reported later through the callbacks.
        call.enqueue(this);
    }

    /**
     * A successful body gives the parsed user, and a failed body gives its error message. A null
     * body, which Retrofit returns for HTTP error statuses, gives a fixed message.
     */
    @Override
    public void onResponse(Call<RegisterUserApiResponse> call, Response<RegisterUserApiResponse> response) {
        if(response.body() != null && response.body().isSuccessful()) {
            listener.onSuccess(response.body().parseUser());
        } else if(response.body() != null){
            listener.onError(new Exception(response.body().getErrorMessage()));
        } else {
            listener.onError(new Exception("Response body was empty"));
        }
    }

    @Override
    public void onFailure(Call<RegisterUserApiResponse> call, Throwable t) {
        // Network or conversion failures reach the listener as Exceptions wrapping the original
        // Throwable.
        listener.onError(new Exception(t));
    }

    /**
     * Protected so the base URL can be overridden.
     */
    protected String getEndPoint() {
        return ENDPOINT;
    }

    /**
     * Default listener that discards results.
     */
    private class NullListener implements Listener{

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
