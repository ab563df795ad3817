/*
 * Requests the portage options for a pending order from the remote API and reports them to a
 * listener. getPortages encrypts the request's user together with the current time and adds the
 * address id, the number of order lines and a flattened map of those lines. It then enqueues the
 * call on a Gson-backed Retrofit client. The public createOrderLinesMap does the flattening, and
 * the Retrofit callbacks turn the reply into onSuccess, onFailure or onNoInternetAvailable.
 */
package com.valteno.creatuaplicacion.datasource.api;

import com.valteno.creatuaplicacion.BuildConfig;
import com.valteno.creatuaplicacion.datasource.api.model.GetPortagesApiResponse;
import com.valteno.creatuaplicacion.datasource.api.retrofit.OrderService;
import com.valteno.creatuaplicacion.global.encrypt.UserPlusDateRequestParams;
import com.valteno.creatuaplicacion.global.model.GetPortagesRequest;
import com.valteno.creatuaplicacion.global.model.OrderLine;
import com.valteno.creatuaplicacion.global.model.Portage;
import com.valteno.creatuaplicacion.usecase.get.GetPortages;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class GetPortagesApiImpl implements GetPortages, Callback<GetPortagesApiResponse> {

    private static final String ENDPOINT = BuildConfig.ROOT_URL;
    private Listener listener = new NullListener();

    @Override
    public void getPortages(GetPortagesRequest getPortagesRequest, Listener listener) {

        // Null keeps the current listener, so the call still goes out, and the no-op default
        // swallows the result when no listener was ever set.
        if (listener != null) {
            this.listener = listener;
        }

        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(getEndPoint())
                .addConverterFactory(GsonConverterFactory.create())
                .client(builder.build())
                .build();

        OrderService service = retrofit.create(OrderService.class);
        // The line count sent here matches the number of product/quantity pairs in the map built
        // from the same list.
        Call<GetPortagesApiResponse> call = service.getPortages(
                new UserPlusDateRequestParams(getPortagesRequest.getUser(), System.currentTimeMillis()).encrypt(),
                getPortagesRequest.getAddressId(),
                getPortagesRequest.getLines().size(),
                createOrderLinesMap(getPortagesRequest.getLines()));
        call.enqueue(this);
    }

    /**
     * Flattens order lines into numbered keys starting at 1. For lines (product 7, quantity 3) and
     * (product 9, quantity 1) it returns idproducto1=7, cantidad1=3, idproducto2=9, cantidad2=1.
     * An empty list gives an empty map.
     */
    public Map<String, Long> createOrderLinesMap(List<OrderLine> orderLines) {
        Map<String, Long> lines = new HashMap<>();

        for (int i = 0; i < orderLines.size(); i++) {
            OrderLine line = orderLines.get(i);
            lines.put(String.format("idproducto%d", i + 1), line.getProductId());
            // The quantity is widened to long so both kinds of value fit the same map.
            lines.put(String.format("cantidad%d", i + 1), (long) line.getQuantity());
        }
        return lines;
    }

    // ****** Retrofit Callbacks ****** //

    @Override
    public void onResponse(Call<GetPortagesApiResponse> call, Response<GetPortagesApiResponse> response) {
        if (response != null && response.body() != null) {
            if (response.body().isSuccessful()) {
                listener.onSuccess(response.body().parsePortages());
            } else {
                listener.onFailure(new Exception(response.body().getErrorMessage()));
            }
        } else {
            listener.onFailure(new Exception("Unparseable response body"));
        }
    }

    @Override
    public void onFailure(Call<GetPortagesApiResponse> call, Throwable t) {
        // IOExceptions go to onNoInternetAvailable; anything else is wrapped and sent to
        // onFailure.
        if (t instanceof IOException) {
            listener.onNoInternetAvailable();
        } else {
            listener.onFailure(new Exception(t));
        }
    }

    // ****** Other ****** //

    private class NullListener implements Listener {

        @Override
        public void onSuccess(List<Portage> portages) {
            // Nothing to do.
        }

        @Override
        public void onFailure(Exception e) {
            // Nothing to do.
        }

        @Override
        public void onNoInternetAvailable() {

        }
    }

    protected String getEndPoint() {
        return ENDPOINT;
    }
}
