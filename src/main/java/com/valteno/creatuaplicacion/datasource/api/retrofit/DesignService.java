/*
 * Declares two form-encoded POST calls keyed by app id. One fetches the design, tagged with a
 * device OS string. The other fetches free modules, passing an already-encrypted parameter string
 * under codigo.
 */
package com.valteno.creatuaplicacion.datasource.api.retrofit;

import com.valteno.creatuaplicacion.datasource.api.model.GetFreeModulesApiResponse;
import com.valteno.creatuaplicacion.datasource.api.response.DesignApiResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface DesignService {

    @FormUrlEncoded
    @POST("diseno-json/")
    Call<DesignApiResponse> getDesign(@Field("idApp") long idApp,
                                      @Field("androidoios") String deviceOs);

    @FormUrlEncoded
    @POST("get-modulolibre/")
    Call<GetFreeModulesApiResponse> getFreeModulesForSection(@Field("idApp") long idApp,
                                                             @Field("codigo") String encryptedParams);

}
