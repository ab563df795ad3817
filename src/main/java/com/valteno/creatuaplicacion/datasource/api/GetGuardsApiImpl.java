/*
 * Fetches one user's guard list from the remote API and reports the outcome to a listener.
 * getGuards stores the listener, builds a Gson-backed Retrofit client on getEndPoint(), and
 * enqueues a call keyed by the user's id. Retrofit then calls back onResponse or onFailure on this
 * object, and each of those passes the outcome to exactly one listener method.
 */
package com.valteno.creatuaplicacion.datasource.api;

import com.valteno.creatuaplicacion.BuildConfig;
import com.valteno.creatuaplicacion.datasource.api.response.GuardsApiResponse;
import com.valteno.creatuaplicacion.datasource.api.retrofit.GuardsService;
import com.valteno.creatuaplicacion.global.model.Guard;
import com.valteno.creatuaplicacion.global.model.User;
import com.valteno.creatuaplicacion.usecase.get.GetGuards;

import java.io.IOException;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class GetGuardsApiImpl implements GetGuards, Callback<GuardsApiResponse> {

    private static final String ENDPOINT = BuildConfig.ROOT_URL;
    /**
     * No-op default so the callbacks always have a target. Each getGuards call replaces it, so
     * overlapping requests all report to the latest listener.
     */
    private Listener listener = new NullListener();
    User user = new User();

    public GetGuardsApiImpl(User user) {
        this.user = user;
    }

    @Override
    public void getGuards(final Listener listener) {
        // Stored with no null check, so callers must supply a listener for the callbacks to use.
        this.listener = listener;

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(getEndPoint())
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        GuardsService service = retrofit.create(GuardsService.class);
        Call<GuardsApiResponse> call = service.getGuards(user.getId());
        call.enqueue(this);
    }

    // ****** Retrofit Callbacks ****** //

    @Override
    public void onResponse(Call<GuardsApiResponse> call, Response<GuardsApiResponse> response) {
        // Retrofit gives a null body for non-2xx HTTP statuses, so HTTP errors fall into the
        // generic error below along with empty bodies.
        if (response != null && response.body() != null) {
            if (response.body().isSuccessful()) {
                listener.onSuccess(response.body().parseGuards());
            } else {
                listener.onError(new Exception(response.body().getErrorMessage()));
            }
        } else {
            listener.onError(new Exception("Unparseable response body"));
        }
    }

    @Override
    public void onFailure(Call<GuardsApiResponse> call, Throwable t) {
        // Any IOException is reported as no connection; any other throwable is wrapped in an
        // Exception and reported as an error.
        if (t instanceof IOException) {
            listener.onNoInternetAvailable();
        } else {
            listener.onError(new Exception(t));
        }
    }

    // ****** Other ****** //

    private class NullListener implements Listener {

        @Override
        public void onSuccess(List<Guard> guard) {
            // Nothing
        }

        @Override
        public void onError(Exception e) {
            // Nothing
        }

        @Override
        public void onNoInternetAvailable() {
            // Nothing
        }
    }

    protected String getEndPoint() {
        return ENDPOINT;
    }
}
