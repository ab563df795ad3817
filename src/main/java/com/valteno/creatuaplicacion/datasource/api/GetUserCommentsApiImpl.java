/*
 * Fetches a user's comments by sending one encrypted parameter built from the user and the current
 * time, and reports through a GetUserComments listener. getUserComments stores the user and the
 * listener, builds a Retrofit client from getEndPoint, and enqueues the call with this object as
 * the callback. onResponse and onFailure then deliver the parsed comments, the body's error
 * message, or a no-internet signal to whichever listener was stored last.
 */
package com.valteno.creatuaplicacion.datasource.api;

import com.valteno.creatuaplicacion.BuildConfig;
import com.valteno.creatuaplicacion.datasource.api.response.CommentsApiResponse;
import com.valteno.creatuaplicacion.datasource.api.retrofit.CommentsService;
import com.valteno.creatuaplicacion.global.encrypt.UserPlusDateRequestParams;
import com.valteno.creatuaplicacion.global.model.Comment;
import com.valteno.creatuaplicacion.global.model.User;
import com.valteno.creatuaplicacion.usecase.get.GetUserComments;

import java.io.IOException;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class GetUserCommentsApiImpl implements GetUserComments, Callback<CommentsApiResponse> {
    private Listener listener = new NullListener();

    private static final String ENDPOINT = BuildConfig.ROOT_URL;
    User user;

    public GetUserCommentsApiImpl() {
    }

    @Override public void getUserComments(User user, final Listener listener) {
        this.user = user;
        // Overwritten on each call, so two overlapping requests on one instance both report to the
        // second listener.
        this.listener = listener;

        // With no client set, Retrofit creates its own default OkHttpClient.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(getEndPoint())
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        CommentsService service = retrofit.create(CommentsService.class);

        // The current time in milliseconds is taken here, once per request, and encrypted together
        // with the user.
        String requestParams = new UserPlusDateRequestParams(user, System.currentTimeMillis()).encrypt();

        Call<CommentsApiResponse> call = service.getUserComments(requestParams);

        call.enqueue(this);
    }

    @Override public void onResponse(Call<CommentsApiResponse> call, Response<CommentsApiResponse> response) {
        // Retrofit gives a null body for non-2xx statuses too, so those also produce this error.
        if (response == null || response.body() == null) {
            listener.onError(new Exception("Unparseable response body"));
            return;
        }

        // The outcome is decided by the body's own flag, not the HTTP code.
        if (response.body().isSuccessful()) {
            listener.onSuccess(response.body().parseComments());
        } else {
            listener.onError(new Exception(response.body().getErrorMessage()));
        }
    }

    @Override public void onFailure(Call<CommentsApiResponse> call, Throwable t) {
        // Only IOException counts as no internet; other throwables are wrapped and sent to
        // onError.
        if (t instanceof IOException) {
            this.listener.onNoInternetAvailable();
        } else {
            this.listener.onError(new Exception(t));
        }
    }

    /**
     * Protected so a subclass can return another base URL ending in a slash.
     */
    protected String getEndPoint() {
        return ENDPOINT;
    }

    private class NullListener implements Listener {
        @Override public void onSuccess(List<Comment> comments) {
        }

        @Override public void onError(Exception e) {
        }

        @Override public void onNoInternetAvailable() {
        }
    }
}
