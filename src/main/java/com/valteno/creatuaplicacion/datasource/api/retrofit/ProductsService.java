/*
 * Both requests send only idApp and differ in shape: the grouped list comes back as
 * FamiliesApiResponse, not the flat ProductsApiResponse, so each needs its own parsing.
 */
package com.valteno.creatuaplicacion.datasource.api.retrofit;

import com.valteno.creatuaplicacion.datasource.api.response.FamiliesApiResponse;
import com.valteno.creatuaplicacion.datasource.api.response.ProductsApiResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Product endpoints: the flat product list, or the products grouped by family.
 */
public interface ProductsService {

    @FormUrlEncoded
    @POST("productos-json/")
    Call<ProductsApiResponse> getProducts(@Field("idApp") long idApp);

    @FormUrlEncoded
    @POST("familias-json/")
    Call<FamiliesApiResponse> getProductsByFamily(@Field("idApp") long idApp);

}
