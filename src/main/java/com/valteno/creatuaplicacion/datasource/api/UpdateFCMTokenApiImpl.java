/*
 * Sends a new FCM token to the server for the logged-in user and reports the result to an
 * UpdateFCMToken.Listener. updateFCMToken fetches the logged user through a GetLoggedUser held by
 * weak reference and encrypts that user with the current time. It then sends the result with the
 * token through Retrofit's UserService and enqueues the call with this object as the callback. The
 * listener starts as a do-nothing NullListener and is replaced only by a non-null argument.
 */
package com.valteno.creatuaplicacion.datasource.api;

import com.valteno.creatuaplicacion.BuildConfig;
import com.valteno.creatuaplicacion.datasource.api.response.GenericApiResponse;
import com.valteno.creatuaplicacion.datasource.api.retrofit.UserService;
import com.valteno.creatuaplicacion.global.encrypt.UserPlusDateRequestParams;
import com.valteno.creatuaplicacion.global.model.User;
import com.valteno.creatuaplicacion.usecase.get.GetLoggedUser;
import com.valteno.creatuaplicacion.usecase.update.UpdateFCMToken;

import java.lang.ref.WeakReference;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class UpdateFCMTokenApiImpl implements UpdateFCMToken, Callback<GenericApiResponse> {

    private Listener listener = new NullListener();

    /**
     * A weak reference does not keep the GetLoggedUser alive; once it is collected, get() returns
     * null.
     */
    WeakReference<GetLoggedUser> getLoggedUserWeakReference;

    public UpdateFCMTokenApiImpl(WeakReference<GetLoggedUser> getLoggedUserWeakReference) {
        this.getLoggedUserWeakReference = getLoggedUserWeakReference;
    }

    @Override
    public void updateFCMToken(String fcmToken, Listener listener) {
        if (listener != null) this.listener = listener;

        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(BuildConfig.ROOT_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .client(httpClient.build())
                .build();

        UserService service = retrofit.create(UserService.class);

        // The user is looked up on every call, so a change of logged user between calls is picked
        // up.
        User loggedUser = getLoggedUserWeakReference.get().getLoggedUser();

        // The timestamp makes the encrypted value differ from one request to the next even for the
        // same user.
        String encryptedLoggedUserParams = new UserPlusDateRequestParams(loggedUser, System.currentTimeMillis()).encrypt();

        // The encrypted user parameters come first and the raw token second.
        Call<GenericApiResponse> call = service.updateFCMToken(encryptedLoggedUserParams,fcmToken);

        call.enqueue(this);

    }

    @Override
    public void onResponse(Call<GenericApiResponse> call, Response<GenericApiResponse> response) {
        if (response.body() != null && response.body().isSuccessful()) {
            // On success the listener receives only the fixed string "token_updated"; nothing from
            // the response body is passed on.
            listener.onSuccess("token_updated");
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
    public void onFailure(Call<GenericApiResponse> call, Throwable t) {
        // Transport or conversion errors are wrapped so the listener always receives an Exception.
        listener.onFailure(new Exception(t));
    }

    /**
     * NullListener class to avoid NullPointerException when listener is not set
     */
    private class NullListener implements Listener {
        @Override
        public void onSuccess(String tokenUpdated) {
        }

        @Override
        public void onFailure(Exception e) {
        }
    }
}
