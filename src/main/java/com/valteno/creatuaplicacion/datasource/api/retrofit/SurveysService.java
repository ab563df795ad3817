/*
 * Declares the survey calls: the unread surveys for an app and their count, the surveys of one
 * user, and submitting answers. Each is a form-encoded POST returning an unexecuted Retrofit Call.
 */
package com.valteno.creatuaplicacion.datasource.api.retrofit;

import com.valteno.creatuaplicacion.datasource.api.response.InsertSurveyApiResponse;
import com.valteno.creatuaplicacion.datasource.api.response.NumberOfSurveysApiResponse;
import com.valteno.creatuaplicacion.datasource.api.response.SurveysApiResponse;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface SurveysService {

    @FormUrlEncoded
    @POST("encuestas-sin-leer/")
    Call<SurveysApiResponse> getSurveys(@Field("idApp") long idApp);

    @FormUrlEncoded
    @POST("numero-encuestas/")
    Call<NumberOfSurveysApiResponse> getNumberOfUnreadSurveys(@Field("idApp") long idApp);

    /**
     * Returns the same SurveysApiResponse type as getSurveys, so both lists are parsed alike.
     */
    @FormUrlEncoded
    @POST("mis-encuestas/")
    Call<SurveysApiResponse> getUserSurveys(@Field("idApp") long idApp,
                                                   @Field("codigoencriptado") String userCode);

    /**
     * The two booleans are sent as the text true or false under tratamiento and comercial. Each
     * entry of answersByQuestion becomes its own form field, so a key equal to one of the fixed
     * field names is sent twice. A null map, key or value makes Retrofit throw when the request is
     * built.
     */
    @FormUrlEncoded
    @POST("responder-encuesta/")
    Call<InsertSurveyApiResponse> insertSurvey(@Field("idencuesta") long idSurvey,
                                               @Field("codigoencriptado") String userCode,
                                               @Field("tratamiento") boolean termsAccepted,
                                               @Field("comercial") boolean commercialConsent,
                                               @FieldMap Map<String, String> answersByQuestion);

}
