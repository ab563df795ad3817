/*
 * Sends a user's edited profile to the server and hands back the updated User through an
 * EditProfile.Listener. editProfile builds an encrypted string from EditProfileRequestParams with
 * the user and the current time, and sends the plain profile fields and custom field values
 * alongside it. onResponse and onFailure then report to the listener saved by the latest
 * editProfile call, and the body's own success flag decides between onSuccess and onError.
 */
package com.valteno.creatuaplicacion.datasource.api;

import com.valteno.creatuaplicacion.BuildConfig;
import com.valteno.creatuaplicacion.datasource.api.response.EditProfileApiResponse;
import com.valteno.creatuaplicacion.datasource.api.retrofit.UserService;
import com.valteno.creatuaplicacion.global.encrypt.EditProfileRequestParams;
import com.valteno.creatuaplicacion.global.model.User;
import com.valteno.creatuaplicacion.usecase.update.EditProfile;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class EditProfileApiImpl implements EditProfile, Callback<EditProfileApiResponse> {
    private static final String ENDPOINT = BuildConfig.ALT_ROOT;

    private class NullListener implements EditProfile.Listener {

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
     * Only a non-null listener replaces this, so a null argument keeps whatever listener an
     * earlier call set.
     */
    EditProfile.Listener listener = new NullListener();

    @Override
    public void editProfile(User user, Listener listener) {
        if (listener != null) this.listener = listener;
        OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(getEndPoint())
                .addConverterFactory(GsonConverterFactory.create())
                .client(httpClientBuilder.build())
                .build();
        UserService service = retrofit.create(UserService.class);
        final EditProfileRequestParams requestParams = new EditProfileRequestParams(user, System
                .currentTimeMillis());
        // The fields are positional and must follow the order that UserService.editProfile
        // declares, with the encrypted string first.
        Call<EditProfileApiResponse> call =
                service.editProfile(requestParams.encrypt(), user.getName(), user.getSurname()
                        , user.getEmail()
                        , user.getAddress(), user.getZipCode(), user.getCity()
                        , user.getProvince()
                        , user.getPassword()
                        , user.getCustomFieldValues());
        call.enqueue(this);
    }

    @Override
    public void onResponse(Call<EditProfileApiResponse> call, Response<EditProfileApiResponse> response) {
        // A missing body, as Retrofit gives for a non-2xx status, falls through to the generic
        // error. A body with its flag unset supplies its own message.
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
    public void onFailure(Call<EditProfileApiResponse> call, Throwable t) {
        // Network errors are not told apart here, and every failure reaches onError with the
        // throwable as its cause.
        listener.onError(new Exception(t));
    }

    protected String getEndPoint() {
        return ENDPOINT;
    }
}
