/*
 * Retrieves the offers available to one user from the remote API and delivers them to a listener.
 * getOffers stores the listener, builds a Gson-backed Retrofit client on getEndPoint(), and
 * enqueues a request keyed by the user's id through the service's getOfertas method. The Retrofit
 * callbacks then send the listener parsed offers, a server error message, a missing-body error or
 * a no-internet signal.
 */
package com.valteno.creatuaplicacion.datasource.api;

import com.valteno.creatuaplicacion.BuildConfig;
import com.valteno.creatuaplicacion.datasource.api.response.OffersApiResponse;
import com.valteno.creatuaplicacion.datasource.api.retrofit.OffersService;
import com.valteno.creatuaplicacion.global.model.Offer;
import com.valteno.creatuaplicacion.global.model.User;
import com.valteno.creatuaplicacion.usecase.get.GetOffers;

import java.io.IOException;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class GetOffersApiImpl implements GetOffers, Callback<OffersApiResponse> {

    private static final String ENDPOINT = BuildConfig.ROOT_URL;
    /**
     * Supplied by the constructor and read at request time, so it must be non-null before
     * getOffers runs.
     */
    User user;
    private Listener listener = new NullListener();

    public GetOffersApiImpl(User user) {
        this.user = user;
    }

    @Override
    public void getOffers(final Listener listener) {
        // Stored with no null check, so callers must supply a listener.
        this.listener = listener;
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(getEndPoint())
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        OffersService service = retrofit.create(OffersService.class);
        Call<OffersApiResponse> call = service.getOfertas(user.getId());
        call.enqueue(this);
    }

    // ****** Retrofit Callbacks ****** //

    @Override
    public void onResponse(Call<OffersApiResponse> call, Response<OffersApiResponse> response) {
        if (response != null && response.body() != null) {
            if (response.body().isSuccessful()) {
                // The isSuccessful flag inside the body, not only the HTTP status, decides between
                // parseOffers() and the server's error message.
                listener.onSuccess(response.body().parseOffers());
            } else {
                listener.onError(new Exception(response.body().getErrorMessage()));
            }
        } else {
            listener.onError(new Exception("Unparseable response body"));
        }
    }

    @Override
    public void onFailure(Call<OffersApiResponse> call, Throwable t) {
        // IOExceptions, including network failures such as timeouts, are reported through
        // onNoInternetAvailable rather than onError.
        if (t instanceof IOException) {
            listener.onNoInternetAvailable();
        } else {
            listener.onError(new Exception(t));
        }
    }

    // ****** Other ****** //

    private class NullListener implements Listener {

        @Override
        public void onSuccess(List<Offer> offers) {
            // Nothing
        }

        public void onFailure(Exception e) {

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
