/*
 * Fetches a user's saved addresses and reports them through a GetUserAddresses listener, whose
 * error callback here is onFailure. getUserAddresses stores the listener and builds a Retrofit
 * client against the root URL from the build configuration. It then encrypts the user together
 * with the current time into one request parameter and enqueues the call with this object as the
 * callback. onResponse and onFailure forward the parsed addresses, the server's error message, or
 * a connectivity signal to the stored listener.
 */
package com.valteno.creatuaplicacion.datasource.api;

import com.valteno.creatuaplicacion.BuildConfig;
import com.valteno.creatuaplicacion.datasource.api.model.GetUserAddressesApiResponse;
import com.valteno.creatuaplicacion.datasource.api.retrofit.UserService;
import com.valteno.creatuaplicacion.global.encrypt.UserPlusDateRequestParams;
import com.valteno.creatuaplicacion.global.model.CustomAddress;
import com.valteno.creatuaplicacion.global.model.UserAddressesRequest;
import com.valteno.creatuaplicacion.usecase.get.GetUserAddresses;

import java.io.IOException;
import java.util.List;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class GetUserAddressesApiImpl implements GetUserAddresses, Callback<GetUserAddressesApiResponse> {
    /**
     * Starts as a no-op; a null argument to getUserAddresses leaves the current listener in place.
     */
    Listener listener = new NullListener();

    @Override public void getUserAddresses(UserAddressesRequest userAddressesRequest, Listener listener) {
        if (listener != null) {
            this.listener = listener;
        }

        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();

        // The base URL is read straight from the build configuration, so this class has no
        // overridable endpoint method.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(BuildConfig.ROOT_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .client(httpClient.build())
                .build();

        UserService service = retrofit.create(UserService.class);

        // The user and the current time in milliseconds are combined and encrypted into a single
        // string, once per request.
        String requestParams = new UserPlusDateRequestParams(userAddressesRequest.getUser(),
                System.currentTimeMillis()).encrypt();

        // The app id comes from the request object and is sent in plain form next to the encrypted
        // parameter.
        Call<GetUserAddressesApiResponse> call = service.getUserAddresses(
                userAddressesRequest.getAppId(),
                requestParams);

        call.enqueue(this);
    }

    @Override public void onResponse(Call<GetUserAddressesApiResponse> call, Response<GetUserAddressesApiResponse> response) {
        // Non-2xx statuses also leave body() null, so they land here with the generic message.
        if (response == null || response.body() == null) {
            listener.onFailure(new Exception("Unparseable response body"));
            return;
        }

        // The body's own success flag decides which callback runs, not the HTTP code.
        if (response.body().isSuccessful()) {
            listener.onSuccess(response.body().parseAddresses());
        } else {
            listener.onFailure(new Exception(response.body().getErrorMessage()));
        }
    }

    @Override public void onFailure(Call<GetUserAddressesApiResponse> call, Throwable t) {
        // A transport IOException is reported as no internet; any other throwable goes to
        // onFailure wrapped in an Exception.
        if (t instanceof IOException) {
            this.listener.onNoInternetAvailable();
        } else {
            this.listener.onFailure(new Exception(t));
        }
    }

    private class NullListener implements Listener {
        @Override public void onSuccess(List<CustomAddress> addresses) {
        }

        @Override public void onFailure(Exception e) {
        }

        @Override public void onNoInternetAvailable() {
        }
    }
}
