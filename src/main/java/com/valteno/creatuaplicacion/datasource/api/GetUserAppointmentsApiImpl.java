/*
 * Fetches a user's appointments by sending one encrypted parameter built from the user and the
 * current time, and reports the result through a GetUserAppointments listener. getUserAppointments
 * stores the user and the listener, builds a Retrofit client from getEndPoint, and enqueues the
 * call with this object as the callback. onResponse turns a body flagged successful into parsed
 * appointments and anything else into an Exception. onFailure separates loss of connectivity from
 * other errors.
 */
package com.valteno.creatuaplicacion.datasource.api;

import com.valteno.creatuaplicacion.BuildConfig;
import com.valteno.creatuaplicacion.datasource.api.response.GetAppointmentsApiResponse;
import com.valteno.creatuaplicacion.datasource.api.retrofit.AppointmentService;
import com.valteno.creatuaplicacion.global.encrypt.UserPlusDateRequestParams;
import com.valteno.creatuaplicacion.global.model.Appointment;
import com.valteno.creatuaplicacion.global.model.User;
import com.valteno.creatuaplicacion.usecase.get.GetUserAppointments;

import java.io.IOException;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class GetUserAppointmentsApiImpl implements GetUserAppointments, Callback<GetAppointmentsApiResponse> {
    private Listener listener = new NullListener();

    private static final String ENDPOINT = BuildConfig.ROOT_URL;
    /**
     * Holds the user of the latest request; the request itself is built from the method parameter.
     */
    User user;

    public GetUserAppointmentsApiImpl() {
    }

    @Override public void getUserAppointments(User user, final Listener listener) {
        this.user = user;
        // Replaced on every call, so overlapping requests on one instance all report to the newest
        // listener.
        this.listener = listener;

        // No client is supplied, so Retrofit builds a default OkHttpClient.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(getEndPoint())
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        AppointmentService service = retrofit.create(AppointmentService.class);

        // This encrypted string is the only thing identifying the user to the service; no separate
        // app id is sent.
        String requestParams = new UserPlusDateRequestParams(user, System.currentTimeMillis()).encrypt();

        Call<GetAppointmentsApiResponse> call = service.getUserAppointments(requestParams);

        call.enqueue(this);
    }

    @Override public void onResponse(Call<GetAppointmentsApiResponse> call, Response<GetAppointmentsApiResponse> response) {
        // A null body covers non-2xx statuses and missing content alike.
        if (response == null || response.body() == null) {
            listener.onError(new Exception("Unparseable response body"));
            return;
        }

        if (response.body().isSuccessful()) {
            listener.onSuccess(response.body().parseAppointments());
        } else {
            listener.onError(new Exception(response.body().getErrorMessage()));
        }
    }

    @Override public void onFailure(Call<GetAppointmentsApiResponse> call, Throwable t) {
        // IOException is mapped to onNoInternetAvailable; everything else to onError.
        if (t instanceof IOException) {
            this.listener.onNoInternetAvailable();
        } else {
            this.listener.onError(new Exception(t));
        }
    }

    /**
     * Protected so a subclass can substitute the base URL, which Retrofit requires to end in a
     * slash.
     */
    protected String getEndPoint() {
        return ENDPOINT;
    }

    private class NullListener implements Listener {
        @Override public void onSuccess(List<Appointment> appointments) {
        }

        @Override public void onError(Exception e) {
        }

        @Override public void onNoInternetAvailable() {
        }
    }
}
