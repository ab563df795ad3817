/*
 * Loads news for the logged-in user's app from the remote API and reports the result through a
 * listener. getNews stores the listener and asks the GetLoggedUser use case for the current user
 * at call time rather than at construction. It then builds a Gson-backed Retrofit client and
 * enqueues an asynchronous request. Retrofit answers through onResponse or onFailure here, and
 * each outcome ends in one listener call.
 */
package com.valteno.creatuaplicacion.datasource.api;

import com.valteno.creatuaplicacion.BuildConfig;
import com.valteno.creatuaplicacion.datasource.api.response.NewsApiResponse;
import com.valteno.creatuaplicacion.datasource.api.retrofit.NewsService;
import com.valteno.creatuaplicacion.global.model.News;
import com.valteno.creatuaplicacion.global.model.User;
import com.valteno.creatuaplicacion.usecase.get.GetLoggedUser;
import com.valteno.creatuaplicacion.usecase.get.GetNews;

import java.io.IOException;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class GetNewsApiImpl implements GetNews, Callback<NewsApiResponse> {

    private static final String ENDPOINT = BuildConfig.ROOT_URL;
    /**
     * Replaced by each getNews call; the no-op default only covers callbacks that arrive before
     * the first call.
     */
    private Listener listener = new NullListener();
    GetLoggedUser usecase;

    public GetNewsApiImpl(GetLoggedUser usecase) {
        this.usecase = usecase;
    }

    @Override
    public void getNews(final Listener listener) {
        this.listener = listener;
        // The use case must return a user here, since getAppId() is called on it straight away.
        User user = usecase.getLoggedUser();

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(getEndPoint())
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        NewsService service = retrofit.create(NewsService.class);
        Call<NewsApiResponse> call = service.getNews(user.getAppId(), 1);
        call.enqueue(this);
    }

    // ****** Retrofit Callbacks ****** //

    @Override
    public void onResponse(Call<NewsApiResponse> call, Response<NewsApiResponse> response) {
        // A null body also covers HTTP error statuses, since Retrofit only converts 2xx bodies.
        // The server's isSuccessful flag then picks between the parsed news and its error message.
        if (response != null && response.body() != null) {
            if (response.body().isSuccessful()) {
                listener.onSuccess(response.body().parseNews());
            } else {
                listener.onError(new Exception(response.body().getErrorMessage()));
            }
        } else {
            listener.onError(new Exception("Unparseable response body"));
        }
    }

    @Override
    public void onFailure(Call<NewsApiResponse> call, Throwable t) {
        // Any IOException is reported as no internet, so callers can tell it apart from server or
        // body errors, which go to onError.
        if (t instanceof IOException) {
            listener.onNoInternetAvailable();
        } else {
            listener.onError(new Exception(t));
        }
    }

    // ****** Other ****** //

    private class NullListener implements Listener {

        @Override
        public void onSuccess(List<News> news) {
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

        public void onFailure(Exception e) {

        }
    }

    protected String getEndPoint() {
        return ENDPOINT;
    }
}
