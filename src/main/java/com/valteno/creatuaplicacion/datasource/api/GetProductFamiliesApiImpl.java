/*
 * Loads the product families for the user's app from the remote API and delivers them to a
 * listener. getProductFamilies stores the listener, builds a Gson-backed Retrofit client on
 * getEndPoint(), and enqueues a request keyed by the app id through the service's
 * getProductsByFamily method. Retrofit then calls back on this object, which turns each outcome
 * into exactly one listener call.
 */
package com.valteno.creatuaplicacion.datasource.api;

import com.valteno.creatuaplicacion.BuildConfig;
import com.valteno.creatuaplicacion.datasource.api.response.FamiliesApiResponse;
import com.valteno.creatuaplicacion.datasource.api.retrofit.ProductsService;
import com.valteno.creatuaplicacion.global.model.Family;
import com.valteno.creatuaplicacion.global.model.User;
import com.valteno.creatuaplicacion.usecase.get.GetProductFamilies;

import java.io.IOException;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class GetProductFamiliesApiImpl implements GetProductFamilies, Callback<FamiliesApiResponse> {

    private static final String ENDPOINT = BuildConfig.ROOT_URL;
    /**
     * Holds the latest listener passed to getProductFamilies; overlapping requests all report to
     * that one.
     */
    private Listener listener = new NullListener();
    User user;

    public GetProductFamiliesApiImpl(User user) {
        this.user = user;
    }

    @Override
    public void getProductFamilies(final Listener listener) {
        // No null check here, so callers must pass a listener.
        this.listener = listener;
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(getEndPoint())
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        ProductsService service = retrofit.create(ProductsService.class);
        Call<FamiliesApiResponse> call = service.getProductsByFamily(user.getAppId());
        call.enqueue(this);
    }

    // ****** Retrofit Callbacks ****** //

    @Override
    public void onResponse(Call<FamiliesApiResponse> call, Response<FamiliesApiResponse> response) {
        // Retrofit yields a null body for non-2xx statuses, so HTTP errors share this generic
        // error branch with empty bodies.
        if (response != null && response.body() != null) {
            if (response.body().isSuccessful()) {
                listener.onSuccess(response.body().parseFamilies());
            } else {
                listener.onError(new Exception(response.body().getErrorMessage()));
            }
        } else {
            listener.onError(new Exception("Unparseable response body"));
        }
    }

    @Override
    public void onFailure(Call<FamiliesApiResponse> call, Throwable t) {
        // Any IOException becomes onNoInternetAvailable; other throwables are wrapped and sent to
        // onError.
        if (t instanceof IOException) {
            listener.onNoInternetAvailable();
        } else {
            listener.onError(new Exception(t));
        }
    }

    // ****** Other ****** //

    private class NullListener implements Listener {

        @Override
        public void onSuccess(List<Family> families) {
            // Nothing to do.
        }

        @Override
        public void onError(Exception e) {
            // Nothing to do.
        }

        @Override
        public void onNoInternetAvailable() {
            // Nothing to do.
        }
    }

    /**
     * Protected so a subclass can redirect requests; it is read on every getProductFamilies call.
     */
    protected String getEndPoint() {
        return ENDPOINT;
    }
}
