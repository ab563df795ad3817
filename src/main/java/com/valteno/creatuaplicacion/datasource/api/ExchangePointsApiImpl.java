/*
 * Sends a code and a number of points for a user to the server and reports the returned vouchers
 * and point count through an ExchangePoints.Listener. exchangePoints builds a Retrofit client for
 * BuildConfig.ALT_ROOT, encrypts the user together with the current time, and enqueues the call
 * with this object as its callback. When the body's flag shows success, the listener receives both
 * the parsed vouchers and the parsed count, and every other outcome goes to onError.
 */
package com.valteno.creatuaplicacion.datasource.api;

import com.valteno.creatuaplicacion.BuildConfig;
import com.valteno.creatuaplicacion.datasource.api.response.ExchangePointVouchersApiResponse;
import com.valteno.creatuaplicacion.datasource.api.retrofit.CouponsService;
import com.valteno.creatuaplicacion.global.encrypt.UserPlusDateRequestParams;
import com.valteno.creatuaplicacion.global.model.ExchangePointsRequest;
import com.valteno.creatuaplicacion.global.model.PointsVoucher;
import com.valteno.creatuaplicacion.usecase.insert.ExchangePoints;

import java.util.List;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ExchangePointsApiImpl implements ExchangePoints, Callback<ExchangePointVouchersApiResponse> {
    /**
     * Shared across calls: each non-null listener passed to exchangePoints replaces it, so a
     * pending earlier call reports to the newer listener.
     */
    ExchangePoints.Listener listener = new NullListener();

    @Override
    public void exchangePoints(ExchangePointsRequest exchangePointsRequest, Listener listener) {
        if (listener != null) this.listener = listener;

        OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(getEndPoint())
                .addConverterFactory(GsonConverterFactory.create())
                .client(httpClientBuilder.build())
                .build();
        CouponsService service = retrofit.create(CouponsService.class);
        String encryptedUserInfo = new UserPlusDateRequestParams(exchangePointsRequest.getUser()
                , System.currentTimeMillis()).encrypt();
        // The points are sent as an int from getNumberOfPointsAsInt, after the code.
        Call<ExchangePointVouchersApiResponse> call =
                service.exchangePoints(encryptedUserInfo, exchangePointsRequest.getCode()
                , exchangePointsRequest.getNumberOfPointsAsInt());
        call.enqueue(this);
    }

    private String getEndPoint() {
        return BuildConfig.ALT_ROOT;
    }

    @Override
    public void onResponse(Call<ExchangePointVouchersApiResponse> call, Response<ExchangePointVouchersApiResponse> response) {
        // Both parse calls read the same body, so the vouchers and the count come from one reply.
        // A body with its flag unset supplies the error text instead.
        if (response.body() != null && response.body().isSuccessful()) {
            listener.onSuccess(response.body().parsePointsVouchers(), response.body().parsePointCount());
        } else if (response.body() != null) {
            listener.onError(new Exception(response.body().getErrorMessage()));
        } else {
            listener.onError(new Exception("Response body was empty"));
        }
    }

    @Override
    public void onFailure(Call<ExchangePointVouchersApiResponse> call, Throwable t) {
        // onNoInternetAvailable is not used here, because network errors also arrive at onError,
        // wrapped as the cause.
        listener.onError(new Exception(t));
    }

    /**
     * Absorbs results when no listener was supplied, so the callbacks need no null checks.
     */
    private class NullListener implements ExchangePoints.Listener {

        @Override
        public void onSuccess(List<PointsVoucher> vouchers, int points) {

        }

        @Override
        public void onNoInternetAvailable() {

        }

        @Override
        public void onError(Exception e) {

        }
    }
}
