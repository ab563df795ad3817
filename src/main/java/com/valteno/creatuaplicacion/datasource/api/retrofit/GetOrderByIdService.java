/*
 * Reloads one order by its id, sent as a string; the answer is parsed as CreateOrderApiResponse,
 * the same type that creating an order returns.
 */
package com.valteno.creatuaplicacion.datasource.api.retrofit;

import com.valteno.creatuaplicacion.datasource.api.response.CreateOrderApiResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface GetOrderByIdService {

    @FormUrlEncoded
    @POST("get-pedido/")
    Call<CreateOrderApiResponse> getOrderById(@Field("idpedido") String orderId);

}
