/*
 * Retrofit turns each method into a form-encoded POST against the relative path in its annotation.
 * The returned Call sends nothing until it is executed or enqueued, so building one has no effect
 * by itself.
 */
package com.valteno.creatuaplicacion.datasource.api.retrofit;

import com.valteno.creatuaplicacion.datasource.api.response.GetAppointmentsApiResponse;
import com.valteno.creatuaplicacion.datasource.api.response.InsertAppointmentApiResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Appointment endpoints. The user's own appointments are listed by user code alone.
 */
public interface AppointmentService {

    /**
     * The answer is parsed into GetAppointmentsApiResponse; no app id travels with this request.
     */
    @FormUrlEncoded
    @POST("mis-citas/")
    Call<GetAppointmentsApiResponse> getUserAppointments(@Field("codigoencriptado") String userCode);

    /**
     * Both consent flags are sent as Retrofit's string form of a boolean, "true" or "false".
     * Retrofit leaves a null String argument out of the body, and the date goes exactly as the
     * caller formatted it.
     */
    @FormUrlEncoded
    @POST("nueva-cita/")
    Call<InsertAppointmentApiResponse> createAppointment(@Field("idApp") long idApp,
                                                         @Field("fecha") String date,
                                                         @Field("nombre") String name,
                                                         @Field("email") String email,
                                                         @Field("telefono") String phoneNumber,
                                                         @Field("textocita") String text,
                                                         @Field("tratamiento") boolean handleData,
                                                         @Field("comercial") boolean advertising,
                                                         @Field("codigoencriptado") String userCode);

}
