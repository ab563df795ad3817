/*
 * Reloads one order from the remote API by its id and reports the result to a listener.
 * getOrderById builds a Gson-backed Retrofit client directly on BuildConfig.ROOT_URL, sends the
 * order id as a string, and enqueues the call. onResponse first checks the HTTP status and then
 * the server's own success flag before handing a parsed Order or an error to the listener.
 */
package com.valteno.creatuaplicacion.datasource.api;

import com.valteno.creatuaplicacion.BuildConfig;
import com.valteno.creatuaplicacion.datasource.api.response.CreateOrderApiResponse;
import com.valteno.creatuaplicacion.datasource.api.retrofit.GetOrderByIdService;
import com.valteno.creatuaplicacion.global.model.Order;
import com.valteno.creatuaplicacion.usecase.get.GetOrderById;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class GetOrderByIdApiImpl implements GetOrderById, Callback<CreateOrderApiResponse> {

    Listener listener = new NullListener();

    @Override
    public void getOrderById(Order order, Listener listener) {

        // A null listener keeps the current one, so the request still runs and the no-op default
        // discards its result.
        if (listener != null) {
            this.listener = listener;
        }

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(BuildConfig.ROOT_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        GetOrderByIdService service = retrofit.create(GetOrderByIdService.class);
        // The numeric id is sent as text; for example, an id of 42 is sent as "42".
        Call<CreateOrderApiResponse> call = service.getOrderById(Long.toString(order.getId()));
        call.enqueue(this);
    }

    @Override
    public void onResponse(Call<CreateOrderApiResponse> call, Response<CreateOrderApiResponse> response) {
        // Tests the HTTP status code, so any non-2xx reply ends in the "Body Failed" error below.
        if (response.isSuccessful()) {
            if (response.body().isSuccessful()) {
                listener.onSuccess(response.body().parseOrder());
            } else {
                listener.onError(new Exception(response.body().getErrorMessage()));
            }
        } else {
            listener.onError(new Exception("Body Failed"));
        }
    }

    @Override
    public void onFailure(Call<CreateOrderApiResponse> call, Throwable t) {
        if(t instanceof IOException) {
            listener.onNoInternetAvailable();
        } else {
            listener.onError(new Exception(t));
        }
    }

    private class NullListener implements Listener {

        @Override
        public void onSuccess(Order order) {

        }

        @Override
        public void onError(Exception e) {

        }

        @Override
        public void onNoInternetAvailable() {

        }
    }
}
