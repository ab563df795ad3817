/*
 * Sends a points code for a user to the server and reports the outcome through an
 * AddPoints.Listener. addPoints builds a Retrofit client for BuildConfig.ALT_ROOT, encrypts the
 * user together with the current time, and enqueues the call with this object as its callback.
 * onResponse and onFailure then send the result to whichever listener addPoints last stored, and
 * the no-op NullListener absorbs results when none was given.
 */
package com.valteno.creatuaplicacion.datasource.api;

import com.valteno.creatuaplicacion.BuildConfig;
import com.valteno.creatuaplicacion.datasource.api.response.AddPointsApiResponse;
import com.valteno.creatuaplicacion.datasource.api.retrofit.CouponsService;
import com.valteno.creatuaplicacion.global.encrypt.UserPlusDateRequestParams;
import com.valteno.creatuaplicacion.global.model.AddPointsRequest;
import com.valteno.creatuaplicacion.global.model.PointsVoucher;
import com.valteno.creatuaplicacion.usecase.insert.AddPoints;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class AddPointsApiImpl implements AddPoints, Callback<AddPointsApiResponse> {
    /**
     * Only a non-null argument replaces this, so passing null keeps the previous listener. The
     * field is shared by every call on this instance, so a later call also redirects results that
     * are still pending.
     */
    AddPoints.Listener listener = new NullListener();

    @Override
    public void addPoints(AddPointsRequest addPointsRequest, Listener listener) {
        if (listener != null) this.listener = listener;

        OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder();
        // Retrofit rejects a base URL that does not end in a slash, so a value set through the
        // creatuaplicacion.server property must keep its trailing slash.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(getEndPoint())
                .addConverterFactory(GsonConverterFactory.create())
                .client(httpClientBuilder.build())
                .build();
        CouponsService service = retrofit.create(CouponsService.class);
        String encryptedUserInfo = new UserPlusDateRequestParams(addPointsRequest.getUser()
                , System.currentTimeMillis()).encrypt();
        Call<AddPointsApiResponse> call = service.addPoints(encryptedUserInfo, addPointsRequest.getCode());
        call.enqueue(this);
    }

    private String getEndPoint() {
        return BuildConfig.ALT_ROOT;
    }

    @Override
    public void onResponse(Call<AddPointsApiResponse> call, Response<AddPointsApiResponse> response) {
        // Success is judged by the body's own flag, not by the HTTP status. A body with the flag
        // unset passes on its own error message.
        if (response.body() != null && response.body().isSuccessful()) {
            listener.onSuccess(response.body().parseVoucher());
        } else if (response.body() != null) {
            listener.onError(new Exception(response.body().getErrorMessage()));
        } else {
            listener.onError(new Exception("Response body was empty"));
        }
    }

    @Override
    public void onFailure(Call<AddPointsApiResponse> call, Throwable t) {
        // Network errors are not told apart here, and every failure reaches onError with the
        // throwable as its cause.
        listener.onError(new Exception(t));
    }

    private class NullListener implements AddPoints.Listener {

        @Override
        public void onSuccess(PointsVoucher voucher) {

        }

        @Override
        public void onNoInternetAvailable() {

        }

        @Override
        public void onError(Exception e) {

        }
    }
}
