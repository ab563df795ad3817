/*
 * Both calls send the user code, the shipping address id and the same numbered line fields through
 * a FieldMap, so a portage lookup and the order placed afterwards describe the same cart. Retrofit
 * rejects a map with a null key or value.
 */
package com.valteno.creatuaplicacion.datasource.api.retrofit;

import com.valteno.creatuaplicacion.datasource.api.model.GetPortagesApiResponse;
import com.valteno.creatuaplicacion.datasource.api.response.CreateOrderApiResponse;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Order endpoints. The lines travel as numbered fields (idproducto1, cantidad1, idproducto2, ...),
 * and numerolineas tells how many pairs there are.
 */
public interface OrderService {

    /**
     * For two lines the map holds idproducto1=12, cantidad1=3, idproducto2=40, cantidad2=1, and
     * numberOfLines must then be 2. The portage id chosen earlier goes in idportes.
     */
    @FormUrlEncoded
    @POST("nuevo-pedido/")
    Call<CreateOrderApiResponse> createUsingMap(@Field("codigoencriptado") String userCode,
                                                @Field("observaciones") String observations,
                                                @Field("numerolineas") int numberOfLines,
                                                @Field("iddireccionenvio") long addressId,
                                                @Field("idportes") long portageId,
                                                @FieldMap Map<String, Long> lines);

    /**
     * Takes the same address and lines as createUsingMap but no observations or portage id, so the
     * options returned match the order about to be placed.
     */
    @FormUrlEncoded
    @POST("get-portes/")
    Call<GetPortagesApiResponse> getPortages(@Field("codigoencriptado") String userCode,
                                             @Field("iddireccionenvio") long addressId,
                                             @Field("numerolineas") int numberOfLines,
                                             @FieldMap Map<String, Long> lines);

}
