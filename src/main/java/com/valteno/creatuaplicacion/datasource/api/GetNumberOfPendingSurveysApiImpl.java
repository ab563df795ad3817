/*
 * Asks the remote API how many surveys are pending for the user's app and passes the count to a
 * listener. getNumberOfPendingSurveys builds an OkHttp client from a default builder, wires it
 * into a Gson-backed Retrofit instance, and enqueues a request keyed by the app id. onResponse and
 * onFailure then map the reply to onSuccess with an int, to onError, or to onNoInternetAvailable.
 */
package com.valteno.creatuaplicacion.datasource.api;

import com.valteno.creatuaplicacion.BuildConfig;
import com.valteno.creatuaplicacion.datasource.api.response.NumberOfSurveysApiResponse;
import com.valteno.creatuaplicacion.datasource.api.retrofit.SurveysService;
import com.valteno.creatuaplicacion.global.model.User;
import com.valteno.creatuaplicacion.usecase.get.GetNumberOfPendingSurveys;

import java.io.IOException;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class GetNumberOfPendingSurveysApiImpl implements GetNumberOfPendingSurveys, Callback<NumberOfSurveysApiResponse> {

    /**
     * Package-visible and shared by every request from this instance; the latest non-null listener
     * receives all callbacks.
     */
    Listener listener = new NullListener();
    User user;

    public GetNumberOfPendingSurveysApiImpl(User user) {
        this.user = user;
    }

    @Override
    public void getNumberOfPendingSurveys(Listener listener) {
        // Null leaves the current listener in place, so a call with no listener still goes out and
        // the no-op default discards its result.
        if(listener!= null)
            this.listener = listener;

        // A plain builder with no settings, so the client runs with OkHttp's defaults.
        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(getEndPoint())
                .addConverterFactory(GsonConverterFactory.create())
                .client(builder.build())
                .build();

        SurveysService service = retrofit.create(SurveysService.class);
        Call<NumberOfSurveysApiResponse> call = service.getNumberOfUnreadSurveys(user.getAppId());
        call.enqueue(this);
    }

    // ****** Retrofit Callbacks ****** //

    @Override
    public void onResponse(Call<NumberOfSurveysApiResponse> call, Response<NumberOfSurveysApiResponse> response) {
        // Non-2xx statuses also reach the else branch, since Retrofit returns a null body for
        // them.
        if (response != null && response.body() != null) {
            if (response.body().isSuccessful()) {
                listener.onSuccess(response.body().parseSurveyCount());
            } else {
                listener.onError(new Exception(response.body().getErrorMessage()));
            }
        } else {
            listener.onError(new Exception("Unparseable response body"));
        }
    }

    @Override
    public void onFailure(Call<NumberOfSurveysApiResponse> call, Throwable t) {
        if (t instanceof IOException) {
            listener.onNoInternetAvailable();
        } else {
            listener.onError(new Exception(t));
        }
    }

    // ****** Other ****** //

    private class NullListener implements Listener {

        @Override
        public void onSuccess(int numberOfSurveys) {
        }

        @Override
        public void onError(Exception e) {
        }

        @Override
        public void onNoInternetAvailable() {

        }
    }

    /**
     * Reads BuildConfig directly; a subclass can override this to send the request to another base
     * URL.
     */
    protected String getEndPoint() {
        return BuildConfig.ROOT_URL;
    }
}
