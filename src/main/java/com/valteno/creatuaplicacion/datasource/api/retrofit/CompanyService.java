/*
 * Declares the Retrofit calls for company details and company locations. Each one posts the app id
 * as a form-encoded idApp field to a path resolved against the Retrofit base URL. Each returns a
 * Call that does nothing until it is executed or enqueued.
 */
package com.valteno.creatuaplicacion.datasource.api.retrofit;

import com.valteno.creatuaplicacion.datasource.api.model.GetCompanyLocationsApiResponse;
import com.valteno.creatuaplicacion.datasource.api.response.GetCompanyApiResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface CompanyService {

    @FormUrlEncoded
    @POST("datos-personales-json/")
    Call<GetCompanyApiResponse> getCompany(@Field("idApp") long idApp);

    @FormUrlEncoded
    @POST("como-llegar-ubicaciones/")
    Call<GetCompanyLocationsApiResponse> getCompanyLocations(@Field("idApp") long idApp);

}
