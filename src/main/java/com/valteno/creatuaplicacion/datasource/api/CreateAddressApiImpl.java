/*
 * Saves a delivery address for a user on the server and returns the stored address through a
 * CreateAddress.Listener. createAddress flattens the request into separate fields, with the user
 * encrypted together with the current time, and enqueues the call with this object as its
 * callback. onResponse checks the body's own success flag, and onFailure separates network errors
 * from other failures. Both report to the listener stored by the most recent createAddress call.
 */
package com.valteno.creatuaplicacion.datasource.api;

import com.valteno.creatuaplicacion.BuildConfig;
import com.valteno.creatuaplicacion.datasource.api.model.CreateAddressApiResponse;
import com.valteno.creatuaplicacion.datasource.api.retrofit.UserService;
import com.valteno.creatuaplicacion.global.encrypt.UserPlusDateRequestParams;
import com.valteno.creatuaplicacion.global.model.CreateAddressRequest;
import com.valteno.creatuaplicacion.global.model.CustomAddress;
import com.valteno.creatuaplicacion.usecase.insert.CreateAddress;

import java.io.IOException;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class CreateAddressApiImpl implements CreateAddress, Callback<CreateAddressApiResponse> {

    /**
     * Starts as a no-op, so the results of a call made with a null listener are dropped unless an
     * earlier call set one.
     */
    CreateAddress.Listener listener = new NullListener();

    private class NullListener implements CreateAddress.Listener {

        @Override
        public void onSuccess(CustomAddress customAddress) {

        }

        @Override
        public void onNoInternetAvailable() {

        }

        @Override
        public void onError(Exception e) {
            
        }
    }

    @Override
    public void createAddress(CreateAddressRequest addressRequest, Listener listener) {
        if (listener != null) this.listener = listener;
        OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder();
        // Uses ROOT_URL, which BuildConfig reads from the same system property and default as
        // ALT_ROOT, so this request goes to the same server as the others unless those definitions
        // diverge.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(BuildConfig.ROOT_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .client(httpClientBuilder.build())
                .build();
        UserService service = retrofit.create(UserService.class);
        String encryptedUserInfo = new UserPlusDateRequestParams(addressRequest.getUser(), System
                .currentTimeMillis()).encrypt();
        // The arguments are positional and must match UserService.createAddress in order. Street
        // name and number are joined with one space, so "Main" and "12" become "Main 12", and the
        // address's own id is sent last.
        Call<CreateAddressApiResponse> call = service.createAddress(addressRequest.getUser().getAppId()
                , encryptedUserInfo
                , addressRequest.getContactName()
                , addressRequest.getContactTelephone()
                , String.format("%s %s", addressRequest.getAddress()
                .getStreetName(), addressRequest.getAddress().getStreetNumber())
                , addressRequest.getAddress().getZip()
                , addressRequest.getAddress().getLocalityName()
                , addressRequest.getAddress().getCountryName()
                , addressRequest.getProvinceId()
                , addressRequest.getAddress().getId());
        call.enqueue(this);
    }

    @Override
    public void onResponse(Call<CreateAddressApiResponse> call, Response<CreateAddressApiResponse> response) {
        // A null body, as Retrofit returns for a non-2xx status, gives a generic error. A body
        // with its flag unset passes on its own message.
        if (response != null && response.body() != null) {
            if (response.body().isSuccessful()) {
                listener.onSuccess(response.body().parseAddress());
            } else {
                listener.onError(new Exception(response.body().getErrorMessage()));
            }
        } else {
            listener.onError(new Exception("Unparseable response body"));
        }
    }

    @Override
    public void onFailure(Call<CreateAddressApiResponse> call, Throwable t) {
        // Retrofit reports connection and I/O errors as IOException, which maps to
        // onNoInternetAvailable. Any other throwable is wrapped as the cause of a new Exception.
        if (t instanceof IOException)
            listener.onNoInternetAvailable();
        else
            listener.onError(new Exception(t));
    }
}
