/*
 * Fetches the coupons for the app of the User given at construction and delivers them as a list to
 * a GetCoupons.Listener. getCoupons(Listener) stores the listener, builds a Gson-backed Retrofit
 * client and enqueues the call with this object as the callback. onResponse separates a missing
 * body, a body flagged as failed and a successful body. onFailure separates network IOExceptions
 * from other errors.
 */
package com.valteno.creatuaplicacion.datasource.api;

import com.valteno.creatuaplicacion.BuildConfig;
import com.valteno.creatuaplicacion.datasource.api.response.CouponsApiResponse;
import com.valteno.creatuaplicacion.datasource.api.retrofit.CouponsService;
import com.valteno.creatuaplicacion.global.model.Coupon;
import com.valteno.creatuaplicacion.global.model.User;
import com.valteno.creatuaplicacion.usecase.get.GetCoupons;

import java.io.IOException;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class GetCouponsApiImpl implements GetCoupons, Callback<CouponsApiResponse>{

    private static final String ENDPOINT= BuildConfig.ROOT_URL;
    User user;
    /**
     * A no-op default so the callbacks have a target. Each getCoupons call replaces it without a
     * null check.
     */
    private Listener listener = new NullListener();

    public GetCouponsApiImpl(User user){
        this.user = user;
    }

    @Override
    public void getCoupons(Listener listener) {
        this.listener = listener;
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(getEndPoint())
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        CouponsService service = retrofit.create(CouponsService.class);
        // Coupons are requested by the user's app id, not the user id.
        service
                .getCoupons(user.getAppId())
                .enqueue(this);
    }

    @Override
    public void onResponse(Call<CouponsApiResponse> call, Response<CouponsApiResponse> response) {
        // Retrofit leaves body() null for non-2xx statuses, so those replies end here with the
        // fixed message, not the server's error text.
        if(response == null || response.body() == null){
            listener.onError(new Exception("Unparseable response body"));
            return;
        }

        // The body carries its own success flag. A false flag means the server answered but
        // refused, and getErrorMessage() supplies the reason.
        if(response.body().isSuccessful()){
           listener.onSuccess(response.body().parseCoupons());
        }else{
            listener.onError(new Exception(response.body().getErrorMessage()));
        }
    }

    @Override
    public void onFailure(Call<CouponsApiResponse> call, Throwable exception) {
        // IOException covers network-level problems such as no connection. Other throwables, such
        // as conversion failures, become generic errors.
        if(exception instanceof IOException){
            listener.onNoInternetAvailable();
        }else{
            listener.onError(new Exception(exception));
        }
    }

    /**
     * Protected so that a subclass can send requests to another base URL.
     */
    protected String getEndPoint() {
        return ENDPOINT;
    }

    private class NullListener implements Listener{

        @Override
        public void onSuccess(List<Coupon> coupons) {

        }

        @Override
        public void onNoInternetAvailable() {

        }

        @Override
        public void onError(Exception exception) {

        }
    }
}
