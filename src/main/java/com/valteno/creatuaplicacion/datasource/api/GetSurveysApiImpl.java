/*
 * Fetches surveys for the app id of whichever user GetLoggedUser returns at request time, and
 * reports the result through a GetSurveys listener. The class is marked deprecated. getSurveys
 * stores the listener, builds a Retrofit client, resolves the logged user through a weak
 * reference, and enqueues the request with this object as the callback. onResponse and onFailure
 * then forward the parsed surveys, the body's error message, or a connectivity signal.
 */
package com.valteno.creatuaplicacion.datasource.api;

import com.valteno.creatuaplicacion.BuildConfig;
import com.valteno.creatuaplicacion.datasource.api.response.SurveysApiResponse;
import com.valteno.creatuaplicacion.datasource.api.retrofit.SurveysService;
import com.valteno.creatuaplicacion.global.model.Survey;
import com.valteno.creatuaplicacion.usecase.get.GetLoggedUser;
import com.valteno.creatuaplicacion.usecase.get.GetSurveys;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.List;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

@Deprecated
public class GetSurveysApiImpl implements GetSurveys, Callback<SurveysApiResponse> {
    /**
     * Held weakly, so this object does not keep the GetLoggedUser alive; get() returns null once
     * it has been collected.
     */
    WeakReference<GetLoggedUser> loggedUserWeakReference;

    private Listener listener = new NullListener();

    public GetSurveysApiImpl(WeakReference<GetLoggedUser> loggedUserWeakReference) {
        this.loggedUserWeakReference = loggedUserWeakReference;
    }

    @Override public void getSurveys(final Listener listener) {
        // A null argument keeps the previous listener, which is the no-op one at first.
        if (listener != null) {
            this.listener = listener;
        }

        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(getEndPoint())
                .addConverterFactory(GsonConverterFactory.create())
                .client(httpClient.build())
                .build();

        SurveysService service = retrofit.create(SurveysService.class);

        // The app id is read from the logged user each time a request is made, not once at
        // construction.
        Call<SurveysApiResponse> call = service.getSurveys(loggedUserWeakReference.get().getLoggedUser().getAppId());

        call.enqueue(this);
    }

    @Override public void onResponse(Call<SurveysApiResponse> call, Response<SurveysApiResponse> response) {
        // Retrofit also gives a null body for non-2xx responses, so those take this path.
        if (response == null || response.body() == null) {
            listener.onError(new Exception("Unparseable response body"));
            return;
        }
        // The success flag comes from the parsed body, not from the HTTP status.
        if (response.body().isSuccessful()) {
            listener.onSuccess(response.body().parseSurveys());
        } else {
            listener.onError(new Exception(response.body().getErrorMessage()));
        }
    }

    @Override public void onFailure(Call<SurveysApiResponse> call, Throwable t) {
        // IOException is treated as lost connectivity; every other failure is a generic error.
        if (t instanceof IOException) {
            this.listener.onNoInternetAvailable();
        } else {
            this.listener.onError(new Exception(t));
        }
    }

    protected String getEndPoint() {
        return BuildConfig.ROOT_URL;
    }

    private class NullListener implements Listener {
        @Override public void onSuccess(List<Survey> surveys) {
        }

        @Override public void onError(Exception e) {
        }

        @Override public void onNoInternetAvailable() {
        }
    }
}
