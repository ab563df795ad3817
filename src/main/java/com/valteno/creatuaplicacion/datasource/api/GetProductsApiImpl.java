/*
 * Fetches the product list for the app id of the user passed to the constructor and reports the
 * outcome through a GetProducts listener. getProducts stores the listener, builds a Retrofit
 * client with a Gson converter, and enqueues the request with this object as the callback. The
 * result therefore arrives later in onResponse or onFailure. Both of those read the listener
 * field, so a second call made before the first completes sends both results to the newer
 * listener.
 */
package com.valteno.creatuaplicacion.datasource.api;

import com.valteno.creatuaplicacion.BuildConfig;
import com.valteno.creatuaplicacion.datasource.api.response.ProductsApiResponse;
import com.valteno.creatuaplicacion.datasource.api.retrofit.ProductsService;
import com.valteno.creatuaplicacion.global.model.Product;
import com.valteno.creatuaplicacion.global.model.User;
import com.valteno.creatuaplicacion.usecase.get.GetProducts;

import java.io.IOException;
import java.util.List;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class GetProductsApiImpl implements GetProducts, Callback<ProductsApiResponse> {
    private static final String ENDPOINT = BuildConfig.ROOT_URL;
    User user;

    /**
     * Starts as a no-op listener so the callbacks always have a target; a null argument to
     * getProducts keeps whichever listener is already stored.
     */
    private Listener listener = new NullListener();

    public GetProductsApiImpl(User user) {
        this.user = user;
    }

    @Override public void getProducts(final Listener listener) {
        if (listener != null) {
            this.listener = listener;
        }

        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();

        // The base URL comes from getEndPoint so a subclass can replace it; Retrofit rejects a
        // base URL that does not end in a slash.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(getEndPoint())
                .addConverterFactory(GsonConverterFactory.create())
                .client(httpClient.build())
                .build();

        ProductsService service = retrofit.create(ProductsService.class);

        Call<ProductsApiResponse> call = service.getProducts(user.getAppId());

        call.enqueue(this);
    }

    @Override public void onResponse(Call<ProductsApiResponse> call, Response<ProductsApiResponse> response) {
        // Retrofit leaves body() null for non-2xx HTTP statuses as well as for a missing body, so
        // both end up as this one generic error.
        if (response == null || response.body() == null) {
            listener.onError(new Exception("Unparseable response body"));
            return;
        }
        // Success is the server's flag inside the parsed body, not the HTTP status code.
        if (response.body().isSuccessful()) {
            listener.onSuccess(response.body().parseProducts());
        } else {
            listener.onError(new Exception(response.body().getErrorMessage()));
        }
    }

    @Override public void onFailure(Call<ProductsApiResponse> call, Throwable t) {
        // Transport problems arrive as IOException and are reported as missing connectivity; any
        // other throwable is wrapped in an Exception.
        if (t instanceof IOException) {
            this.listener.onNoInternetAvailable();
        } else {
            this.listener.onError(new Exception(t));
        }
    }

    protected String getEndPoint() {
        return ENDPOINT;
    }

    private class NullListener implements Listener {
        @Override public void onSuccess(List<Product> products) {
        }

        @Override public void onError(Exception e) {
        }

        @Override public void onNoInternetAvailable() {
        }
    }
}
