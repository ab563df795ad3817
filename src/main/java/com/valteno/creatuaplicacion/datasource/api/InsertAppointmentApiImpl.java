/*
 * Sends a new appointment to the remote API and reports the outcome to a listener.
 * insertAppointment builds a fresh Retrofit client that logs the JSON traffic, and derives a user
 * token when the appointment carries a user. It then enqueues the request with this object as the
 * callback. Retrofit later calls onResponse or onFailure, and these hand either a parsed
 * Appointment or an Exception to the stored listener. That listener field is shared by every call
 * on one instance, so replies to overlapping calls all go to the most recently supplied listener.
 */
package com.valteno.creatuaplicacion.datasource.api;

import com.valteno.creatuaplicacion.BuildConfig;
import com.valteno.creatuaplicacion.datasource.api.response.InsertAppointmentApiResponse;
import com.valteno.creatuaplicacion.datasource.api.retrofit.AppointmentService;
import com.valteno.creatuaplicacion.datasource.api.retrofit.interceptor.LogJsonInterceptor;
import com.valteno.creatuaplicacion.global.encrypt.UserPlusDateRequestParams;
import com.valteno.creatuaplicacion.global.model.Appointment;
import com.valteno.creatuaplicacion.global.model.User;
import com.valteno.creatuaplicacion.global.util.DateUtil;
import com.valteno.creatuaplicacion.usecase.insert.InsertAppointment;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class InsertAppointmentApiImpl implements InsertAppointment, Callback<InsertAppointmentApiResponse> {

    private static final String ENDPOINT = BuildConfig.ROOT_URL;

    /**
     * Starts as a do-nothing listener, so the callbacks never need a null check. A null argument
     * to insertAppointment keeps whatever listener was stored before.
     */
    InsertAppointment.Listener listener = new NullListener();



    @Override
    public void insertAppointment(Appointment appointment, Listener listener) {

        // Set the listener
        if(listener != null){
            this.listener = listener;
        }

        // A new OkHttp client and Retrofit adapter are built on every call; nothing is kept
        // between requests.
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();

        //add loggin interceptor
        httpClient.addInterceptor(new LogJsonInterceptor());

        //create retrofit adapter
        Retrofit client = new Retrofit.Builder()
                .baseUrl(getEndPoint())
                .addConverterFactory(GsonConverterFactory.create())
                .client(httpClient.build())
                .build();

        AppointmentService appointmentService = client.create(AppointmentService.class);


        // Stays empty when the appointment has no user, and in that case the empty value is what
        // gets sent as the token.
        String userToken = "";
        // Get the userToken
        if(appointment.hasUser()){
            User loggedUser = appointment.getUser();
            // The token is built from the user together with the time of sending in milliseconds.
            UserPlusDateRequestParams params = new UserPlusDateRequestParams(loggedUser, System.currentTimeMillis());
            userToken = params.encrypt();
        }

         //create retrofit call
        Call<InsertAppointmentApiResponse> call =
                appointmentService.createAppointment(
                        appointment.getUser().getAppId(),
                        DateUtil.formatDate(appointment.getDate()),
                        appointment.getName(),
                        appointment.getEmail(),
                        appointment.getTelephone(),
                        appointment.getText(),
                        true, // Terms accepted
                        appointment.isCommercialConsentGivenByUser(),
                        userToken);
        // Returns at once; the result arrives later through onResponse or onFailure on this same
        // instance.
        call.enqueue(this);

    }

    /**
     * Reply handling: a body marked successful yields the parsed appointment, and a body marked
     * failed yields the server's error message. A missing body gives a generic error; Retrofit
     * leaves body() null for HTTP error statuses.
     */
    @Override
    public void onResponse(Call<InsertAppointmentApiResponse> call, Response<InsertAppointmentApiResponse> response) {

        // parsing errors
        if(response != null && response.body() != null && response.body().isSuccessful()) {
            listener.onSuccess(response.body().parseAppointment());
        } else if(response.body() != null){
            listener.onError(new Exception(response.body().getErrorMessage()));
        } else {
            listener.onError(new Exception("Unparseable response body"));
        }
    }

    @Override
    public void onFailure(Call<InsertAppointmentApiResponse> call, Throwable t) {
        // Transport or conversion failures are wrapped, so the listener always receives an
        // Exception whose cause is the original Throwable.
        listener.onError(new Exception(t));
    }

    /**
     * Protected, so a subclass can point the client at a different base URL.
     */
    protected String getEndPoint() {
        return ENDPOINT;
    }


    /**
     * Default listener that discards both outcomes.
     */
    private class NullListener implements Listener{

        @Override
        public void onSuccess(Appointment appointment) {
            // do nothing
        }

        @Override
        public void onError(Exception exception) {
            // do nothing
        }

    }

}
