/*
 * Retrofit turns each method into a form-encoded POST; the reservation calls mirror the
 * appointment ones, differing only in their paths and the text field name.
 */
package com.valteno.creatuaplicacion.datasource.api.retrofit;

import com.valteno.creatuaplicacion.datasource.api.response.GetReservationsApiResponse;
import com.valteno.creatuaplicacion.datasource.api.response.InsertReservationApiResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Reservation endpoints. The user's own reservations are listed by user code alone.
 */
public interface ReservationService {

    /**
     * The answer is parsed into GetReservationsApiResponse; no app id travels with this request.
     */
    @FormUrlEncoded
    @POST("mis-reservas/")
    Call<GetReservationsApiResponse> getUserReservations(@Field("codigoencriptado") String userCode);

    /**
     * The consent booleans are sent as "true" or "false". A null String argument is omitted from
     * the body by Retrofit, and the date goes in whatever format the caller built.
     */
    @FormUrlEncoded
    @POST("nueva-reserva/")
    Call<InsertReservationApiResponse> createReservation(@Field("idApp") long idApp,
                                                         @Field("fecha") String date,
                                                         @Field("nombre") String name,
                                                         @Field("email") String email,
                                                         @Field("telefono") String phoneNumber,
                                                         @Field("textoreserva") String text,
                                                         @Field("tratamiento") boolean handleData,
                                                         @Field("comercial") boolean advertising,
                                                         @Field("codigoencriptado") String userCode);

}
