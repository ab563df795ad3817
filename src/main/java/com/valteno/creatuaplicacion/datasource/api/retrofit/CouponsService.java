package com.valteno.creatuaplicacion.datasource.api.retrofit;

import com.valteno.creatuaplicacion.datasource.api.response.AddPointsApiResponse;
import com.valteno.creatuaplicacion.datasource.api.response.CouponsApiResponse;
import com.valteno.creatuaplicacion.datasource.api.response.ExchangePointVouchersApiResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Coupon and point endpoints. Coupons are listed by app id; adding and exchanging points go by
 * user code plus the code typed or read by the user.
 */
public interface CouponsService {

    @FormUrlEncoded
    @POST("cupones-json/")
    Call<CouponsApiResponse> getCoupons(@Field("idApp") long idApp);

    @FormUrlEncoded
    @POST("anadir-puntos/")
    Call<AddPointsApiResponse> addPoints(@Field("codigoencriptado") String userCode,
                                         @Field("codigo") String code);

    @FormUrlEncoded
    @POST("canjear-puntos/")
    Call<ExchangePointVouchersApiResponse> exchangePoints(@Field("codigoencriptado") String userCode,
                                                          @Field("codigo") String code,
                                                          @Field("puntos") int points);

}
