/*
 * Sends a reservation to the remote API and reports the result to a listener. insertReservation
 * creates a logging Retrofit client and computes a user token when the reservation has a user. It
 * then enqueues the request with the terms flag fixed to true. Retrofit's callbacks on this object
 * convert the reply into a parsed Reservation or an Exception for the stored listener. Because
 * that listener is a single field, each new call replaces the target of any reply still pending.
 */
package com.valteno.creatuaplicacion.datasource.api;

import com.valteno.creatuaplicacion.BuildConfig;
import com.valteno.creatuaplicacion.datasource.api.response.InsertReservationApiResponse;
import com.valteno.creatuaplicacion.datasource.api.retrofit.ReservationService;
import com.valteno.creatuaplicacion.datasource.api.retrofit.interceptor.LogJsonInterceptor;
import com.valteno.creatuaplicacion.global.encrypt.UserPlusDateRequestParams;
import com.valteno.creatuaplicacion.global.model.Reservation;
import com.valteno.creatuaplicacion.global.model.User;
import com.valteno.creatuaplicacion.global.util.DateUtil;
import com.valteno.creatuaplicacion.usecase.insert.InsertReservation;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class InsertReservationApiImpl implements InsertReservation, Callback<InsertReservationApiResponse> {

    private static final String ENDPOINT = BuildConfig.ROOT_URL;

    /**
     * Do-nothing default, so callbacks can fire before a real listener is supplied. It is
     * overwritten only by a non-null listener.
     */
    InsertReservation.Listener listener = new InsertReservationApiImpl.NullListener();

    @Override
    public void insertReservation(Reservation reservation, InsertReservation.Listener listener) {
        // Set the listener
        if(listener != null){
            this.listener = listener;
        }
        // A fresh OkHttp client and Retrofit adapter are created for every reservation; none is
        // reused.
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();

        //add loggin interceptor
        httpClient.addInterceptor(new LogJsonInterceptor());

        //create retrofit adapter
        Retrofit client = new Retrofit.Builder()
                .baseUrl(getEndPoint())
                .addConverterFactory(GsonConverterFactory.create())
                .client(httpClient.build())
                .build();

        ReservationService reservationService = client.create(ReservationService.class);

        // Left empty for a reservation without a user, and sent that way.
        String userToken = "";
        // Get the userToken
        if(reservation.hasUser()){
            User loggedUser = reservation.getUser();
            // Pairs the logged user with the current time in milliseconds before encrypting, so
            // the token depends on the moment of sending.
            UserPlusDateRequestParams params = new UserPlusDateRequestParams(loggedUser, System.currentTimeMillis());
            userToken = params.encrypt();
        }

        //create retrofit call
        Call<InsertReservationApiResponse> call =
                reservationService.createReservation(
                        reservation.getUser().getAppId(),
                        DateUtil.formatDate(reservation.getDate()),
                        reservation.getName(),
                        reservation.getEmail(),
                        reservation.getTelephone(),
                        reservation.getText(),
                        true, // Terms accepted
                        reservation.isCommercialConsentGivenByUser(),
                        userToken);
        // Asynchronous: this method returns before the server answers.
        call.enqueue(this);
    }

    /**
     * Success requires a body that reports success. A body reporting failure forwards its error
     * message, and a null body, which Retrofit gives for HTTP error statuses, yields a generic
     * error.
     */
    @Override
    public void onResponse(Call<InsertReservationApiResponse> call, Response<InsertReservationApiResponse> response) {
        // parsing errors
        if(response != null && response.body() != null && response.body().isSuccessful()) {
            listener.onSuccess(response.body().parseReservation());
        } else if(response.body() != null){
            listener.onError(new Exception(response.body().getErrorMessage()));
        } else {
            listener.onError(new Exception("Unparseable response body"));
        }
    }

    @Override
    public void onFailure(Call<InsertReservationApiResponse> call, Throwable t) {
        // Wraps the Throwable so the listener receives only Exceptions.
        listener.onError(new Exception(t));
    }

    /**
     * Protected so the base URL can be overridden in a subclass.
     */
    protected String getEndPoint() {
        return ENDPOINT;
    }

    /**
     * Default listener that drops both outcomes.
     */
    private class NullListener implements InsertReservation.Listener{

        @Override
        public void onSuccess(Reservation reservation) { /* do nothing */ }

        @Override
        public void onError(Exception exception) { /* do nothing */ }

    }


}
