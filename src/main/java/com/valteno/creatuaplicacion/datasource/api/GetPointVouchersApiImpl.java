/*
 * Fetches a user's point vouchers and remaining point balance from the remote API and passes both
 * to a listener. getPointVouchers builds an encrypted request parameter from the user and the
 * current time in milliseconds, sends it through a Gson-backed Retrofit client, and enqueues the
 * call. This listener reports problems through onFailure rather than onError, so a server error, a
 * missing body and a non-IO throwable all end in onFailure.
 */
package com.valteno.creatuaplicacion.datasource.api;

import com.valteno.creatuaplicacion.BuildConfig;
import com.valteno.creatuaplicacion.datasource.api.response.GetPointVouchersApiResponse;
import com.valteno.creatuaplicacion.datasource.api.retrofit.PointsService;
import com.valteno.creatuaplicacion.global.encrypt.PointVouchersRequestParams;
import com.valteno.creatuaplicacion.global.model.PointsVoucher;
import com.valteno.creatuaplicacion.global.model.User;
import com.valteno.creatuaplicacion.usecase.get.GetPointVouchers;

import java.io.IOException;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class GetPointVouchersApiImpl implements GetPointVouchers, Callback<GetPointVouchersApiResponse> {

    private static final String ENDPOINT = BuildConfig.ROOT_URL;
    User user;
    private Listener listener = new NullListener();

    @Override
    public void getPointVouchers(User user, Listener listener) {
       // Stored with no null check; callers must supply a listener for the callbacks to use.
       this.listener = listener;

       Retrofit retrofit = new Retrofit.Builder()
               .baseUrl(getEndPoint())
               .addConverterFactory(GsonConverterFactory.create())
               .build();
        PointsService service = retrofit.create(PointsService.class);
        // The timestamp is taken at call time, so each request carries a fresh value inside the
        // encrypted parameter.
        Call<GetPointVouchersApiResponse> call = service.get(new PointVouchersRequestParams(user, System.currentTimeMillis()).encrypt());
        call.enqueue(this);
    }

    // ****** Retrofit Callbacks ****** //

    @Override
    public void onResponse(Call<GetPointVouchersApiResponse> call, Response<GetPointVouchersApiResponse> response) {
        if (response != null && response.body() != null) {
            if (response.body().isSuccessful()) {
                // The voucher list and the point count come from the same body and reach the
                // listener in a single call.
                listener.onSuccess(response.body().parsePointsVouchers(), response.body().parsePointCount());
            } else {
                listener.onFailure(new Exception(response.body().getErrorMessage()));
            }
        } else {
            listener.onFailure(new Exception("Unparseable response body"));
        }
    }

    @Override
    public void onFailure(Call<GetPointVouchersApiResponse> call, Throwable t) {
        if(t instanceof IOException) {
            listener.onNoInternetAvailable();
        } else {
            listener.onFailure(new Exception(t));
        }
    }


    protected String getEndPoint() {
        return ENDPOINT;
    }


    /**
     * Package-visible no-op, used until the first getPointVouchers call replaces it.
     */
    class NullListener implements Listener {
        @Override
        public void onSuccess(List<PointsVoucher> vouchers, int pointsLeft) {

        }

        @Override
        public void onFailure(Exception e) {

        }

        @Override
        public void onNoInternetAvailable() {

        }
    }
}
