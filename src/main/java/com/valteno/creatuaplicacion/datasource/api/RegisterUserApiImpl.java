/*
 * Registers a new user by posting the user's fields through Retrofit's UserService and reporting
 * the result to a RegisterUser.Listener. registerUser stores the listener, builds a fresh Retrofit
 * client on each call and enqueues the request with this object as the callback. Later, onResponse
 * or onFailure runs asynchronously and reads the stored listener. Until a non-null listener is
 * given, the listener field holds a NullListener that ignores every callback.
 */
package com.valteno.creatuaplicacion.datasource.api;

import com.valteno.creatuaplicacion.BuildConfig;
import com.valteno.creatuaplicacion.datasource.api.response.RegisterUserApiResponse;
import com.valteno.creatuaplicacion.datasource.api.retrofit.UserService;
import com.valteno.creatuaplicacion.global.model.RegisterUserRequest;
import com.valteno.creatuaplicacion.global.model.User;
import com.valteno.creatuaplicacion.usecase.insert.RegisterUser;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RegisterUserApiImpl implements RegisterUser, Callback<RegisterUserApiResponse> {

    private static final String ENDPOINT = BuildConfig.ROOT_URL;

    /**
     * Every call on this instance shares this field, so a later call with a non-null listener also
     * redirects the callbacks of an earlier call that is still pending.
     */
    RegisterUser.Listener listener = new RegisterUserApiImpl.NullListener();

    @Override
    public void registerUser(RegisterUserRequest registerUserRequest, Listener listener) {

        // A null argument keeps the listener stored before, which at first is the do-nothing
        // NullListener.
        if (listener != null) {
            this.listener = listener;
        }

        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(getEndPoint())
                .addConverterFactory(GsonConverterFactory.create())
                .client(httpClient.build())
                .build();

        UserService service = retrofit.create(UserService.class);


        User user = registerUserRequest.getUser();

        // Arguments go in by position in the order UserService.create declares them; the literal
        // true sits between the device id and the commercial consent flag.
        Call<RegisterUserApiResponse> call = service.create(
                user.getAppId(),
                user.getEmail(),
                user.getPassword(),
                user.getName(),
                user.getSurname(),
                user.getAddress(),
                user.getZipCode(),
                user.getCity(),
                user.getProvince(),
                user.getCountry(),
                user.getGcmToken(),
                user.getDeviceId(),
                true,
                registerUserRequest.isCommercialConsentGivenByUser(),
                user.getCustomFieldValues()
        );

        call.enqueue(this);

    }


    @Override
    public void onResponse(Call<RegisterUserApiResponse> call, Response<RegisterUserApiResponse> response) {
        // Success needs both a parsed body and that body's own success flag. A non-2xx HTTP
        // response usually leaves body() null, so it ends in the generic empty-body error rather
        // than a server message.
        if (response.body() != null && response.body().isSuccessful()) {
            listener.onSuccess(response.body().parseUser());
        } else {
            if (response.body() != null)
                listener.onError(new Exception(response.body().getErrorMessage()));
            else
                listener.onError(new Exception("Response body was empty"));
        }
    }

    @Override
    public void onFailure(Call<RegisterUserApiResponse> call, Throwable t) {
        // Network and conversion errors arrive here and are wrapped, so the listener always
        // receives an Exception.
        listener.onError(new Exception(t));
    }

    /**
     * NullListener class to avoid NullPointerException when listener is not set
     */
    private class NullListener implements RegisterUser.Listener {
        @Override
        public void onSuccess(User user) {
        }

        @Override
        public void onError(Exception e) {
        }
    }

    /**
     * Protected so a subclass can supply another base URL. Retrofit's baseUrl rejects a URL whose
     * path does not end in a slash.
     */
    protected String getEndPoint() {
        return ENDPOINT;
    }
}
