/*
 * Submits an order and passes the server's parsed Order back through a CreateOrder.Listener.
 * createOrder sends the encrypted user and time, the observations, the line count, the address and
 * portage ids, and a map of numbered product and quantity pairs built by createOrderLinesMap. The
 * reply is handled asynchronously by onResponse or onFailure, which report to the listener saved
 * by the latest call.
 */
package com.valteno.creatuaplicacion.datasource.api;

import com.valteno.creatuaplicacion.BuildConfig;
import com.valteno.creatuaplicacion.datasource.api.response.CreateOrderApiResponse;
import com.valteno.creatuaplicacion.datasource.api.retrofit.OrderService;
import com.valteno.creatuaplicacion.global.encrypt.UserPlusDateRequestParams;
import com.valteno.creatuaplicacion.global.model.Order;
import com.valteno.creatuaplicacion.global.model.OrderLine;
import com.valteno.creatuaplicacion.usecase.insert.CreateOrder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class CreateOrderApiImpl implements CreateOrder, Callback<CreateOrderApiResponse> {

    private static final String ENDPOINT = BuildConfig.ALT_ROOT;

    private class NullListener implements CreateOrder.Listener {

        @Override
        public void onSuccess(Order order) {

        }

        @Override
        public void onError(Exception e) {

        }
    }

    /**
     * Defaults to the no-op NullListener, and only a non-null argument to createOrder replaces it.
     */
    Listener listener = new NullListener();

    @Override
    public void createOrder(Order order, Listener listener) {
        if (listener != null) this.listener = listener;
        OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(getEndPoint())
                .addConverterFactory(GsonConverterFactory.create())
                .client(httpClientBuilder.build())
                .build();
        OrderService service = retrofit.create(OrderService.class);
        // The count sent is lines.size(), which matches the number of numbered key pairs in the
        // map. A null line list throws here before anything is sent.
        Call<CreateOrderApiResponse> call =
                service.createUsingMap(new UserPlusDateRequestParams(order.getUser(), System
                        .currentTimeMillis()).encrypt()
                        , order.getObservations()
                        , order.getLines().size()
                        , order.getAddressId()
                        , order.getPortageId()
                        , createOrderLinesMap(order.getLines()));
        call.enqueue(this);
    }

    /**
     * Keys carry the 1-based line position, which pairs each product with its quantity. For
     * example, lines (product 5, quantity 2) and (product 9, quantity 1) give idproducto1=5,
     * cantidad1=2, idproducto2=9, cantidad2=1. An empty list gives an empty map. Quantities are
     * widened to long to fit the map's value type.
     */
    public Map<String, Long> createOrderLinesMap(List<OrderLine> lines) {
        Map<String, Long> body = new HashMap<>();
        for (int i = 0; i < lines.size(); i++) {
            final OrderLine line = lines.get(i);
            body.put(String.format("idproducto%d", i + 1), line.getProductId());
            body.put(String.format("cantidad%d", i + 1), (long) line.getQuantity());
        }
        return body;
    }

    @Override
    public void onResponse(Call<CreateOrderApiResponse> call, Response<CreateOrderApiResponse> response) {
        // Success needs the body's own flag. Otherwise the body's message is used, or a generic
        // error when Retrofit gives no body, as it does for a non-2xx status.
        if (response != null
                && response.body() != null
                && response.body().isSuccessful()) {
            listener.onSuccess(response.body().parseOrder());
        } else if (response.body() != null) {
            listener.onError(new Exception(response.body().getErrorMessage()));
        } else {
            listener.onError(new Exception("Unparseable response body"));
        }
    }

    @Override
    public void onFailure(Call<CreateOrderApiResponse> call, Throwable t) {
        // All transport failures, network errors included, reach onError with the throwable as
        // their cause, since this listener type has no offline callback.
        listener.onError(new Exception(t));
    }

    protected String getEndPoint() {
        return ENDPOINT;
    }
}
