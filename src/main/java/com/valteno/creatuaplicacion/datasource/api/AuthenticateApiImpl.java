/*
 * Sends a login request and turns the server's reply into a User for the Authenticate.Listener.
 * authenticate builds a fresh Retrofit client for getEndPoint() on each call, gives
 * LoginRequestParams the user and the current time formatted by DateUtil, and posts only the
 * encrypted string. The reply arrives asynchronously in onResponse or onFailure, which report to
 * the listener stored by the latest authenticate call.
 */
package com.valteno.creatuaplicacion.datasource.api;

import com.valteno.creatuaplicacion.BuildConfig;
import com.valteno.creatuaplicacion.datasource.api.response.AuthenticateApiResponse;
import com.valteno.creatuaplicacion.datasource.api.retrofit.UserService;
import com.valteno.creatuaplicacion.global.encrypt.LoginRequestParams;
import com.valteno.creatuaplicacion.global.model.User;
import com.valteno.creatuaplicacion.global.util.DateUtil;
import com.valteno.creatuaplicacion.usecase.insert.Authenticate;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * This class handle communication with server.
 */
public class AuthenticateApiImpl implements Authenticate, Callback<AuthenticateApiResponse> {
    private static final String ENDPOINT = BuildConfig.ALT_ROOT;

    class NullListener implements Listener {

        @Override
        public void onSuccess(User user) {

        }

        @Override
        public void onNoInternetAvailable() {

        }

        @Override
        public void onError(Exception e) {

        }
    }

    /**
     * Stays the no-op NullListener until a non-null listener is passed, and a null argument keeps
     * the previous one.
     */
    Listener listener = new NullListener();

    @Override
    public void authenticate(User user, Listener listener) {
        if (listener != null) this.listener = listener;
        OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(getEndPoint())
                .addConverterFactory(GsonConverterFactory.create())
                .client(httpClientBuilder.build())
                .build();
        UserService service = retrofit.create(UserService.class);
        // The time goes in as a DateUtil-formatted string, not as raw milliseconds.
        LoginRequestParams body = new LoginRequestParams(user, DateUtil.formatDate(System.currentTimeMillis()));
        String dataEncrypted = body.encrypt();
        Call<AuthenticateApiResponse> call = service.authenticate(dataEncrypted);
        call.enqueue(this);
    }

    @Override
    public void onResponse(Call<AuthenticateApiResponse> call, Response<AuthenticateApiResponse> response) {
        // Success needs a body whose own success flag is set. A body with the flag unset supplies
        // the error message, and a missing body, which Retrofit gives for a non-2xx status, yields
        // a generic error.
        if (response != null
                && response.body() != null
                && response.body().isSuccessful()) {
            listener.onSuccess(response.body().parseUser());
        } else if (response.body() != null) {
            listener.onError(new Exception(response.body().getErrorMessage()));
        } else {
            listener.onError(new Exception("Unparseable response body"));
        }
    }

    @Override
    public void onFailure(Call<AuthenticateApiResponse> call, Throwable t) {
        listener.onError(new Exception(t));
    }

    /**
     * Protected, so a subclass can return another base URL, and authenticate reads it on every
     * call.
     */
    protected String getEndPoint() {
        return ENDPOINT;
    }
}
