/*
 * Lists the user's point vouchers by user code alone; ExchangePointVouchersApiResponse inherits
 * this answer's shape, so both parse alike.
 */
package com.valteno.creatuaplicacion.datasource.api.retrofit;

import com.valteno.creatuaplicacion.datasource.api.response.GetPointVouchersApiResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface PointsService {

    @FormUrlEncoded
    @POST("mis-puntos/")
    Call<GetPointVouchersApiResponse> get(@Field("codigoencriptado") String userCode);

}
