/*
 * Loads the comments tied to one user and reports them through a GetComments.Listener. The user
 * comes from the constructor, and getComments builds a Retrofit client for ALT_ROOT and enqueues
 * getComentarios with that user's id. onResponse trusts the body's success flag, and onFailure
 * treats I/O errors as lost connectivity. Results go to the listener saved by the latest
 * getComments call.
 */
package com.valteno.creatuaplicacion.datasource.api;

import com.valteno.creatuaplicacion.BuildConfig;
import com.valteno.creatuaplicacion.datasource.api.response.CommentsApiResponse;
import com.valteno.creatuaplicacion.datasource.api.retrofit.CommentsService;
import com.valteno.creatuaplicacion.global.model.Comment;
import com.valteno.creatuaplicacion.global.model.User;
import com.valteno.creatuaplicacion.usecase.get.GetComments;

import java.io.IOException;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class GetCommentsApiImpl implements GetComments, Callback<CommentsApiResponse> {

    private static final String ENDPOINT = BuildConfig.ALT_ROOT;

    /**
     * Private and replaced only by a non-null argument. Until then, results go to the no-op
     * NullListener.
     */
    private Listener listener = new NullListener();

    /**
     * Read on every getComments call, so it must be non-null by then.
     */
    User user;

    public GetCommentsApiImpl(User user) {
        this.user = user;
    }

    private class NullListener implements Listener {
        @Override
        public void onSuccess(List<Comment> comments) {

        }

        public void onFailure(Exception e) {

        }

        @Override
        public void onError(Exception e) {

        }

        @Override
        public void onNoInternetAvailable() {

        }
    }

    @Override
    public void getComments(Listener listener) {
        if (listener != null) this.listener = listener;
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(getEndPoint())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        CommentsService service = retrofit.create(CommentsService.class);
        Call<CommentsApiResponse> call = service.getComentarios(user.getId());
        call.enqueue(this);
    }

    @Override
    public void onResponse(Call<CommentsApiResponse> call, Response<CommentsApiResponse> response) {
        // A null body, as Retrofit returns for a non-2xx status, is reported as a generic error. A
        // body with its flag unset passes on its own message.
        if (response != null && response.body() != null) {
            if (response.body().isSuccessful()) {
                listener.onSuccess(response.body().parseComments());
            } else {
                listener.onError(new Exception(response.body().getErrorMessage()));
            }
        } else {
            listener.onError(new Exception("Unparseable response body"));
        }
    }

    @Override
    public void onFailure(Call<CommentsApiResponse> call, Throwable t) {
        // IOException covers Retrofit's network failures and goes to onNoInternetAvailable.
        // Anything else reaches onError as the cause.
        if (t instanceof IOException)
            listener.onNoInternetAvailable();
        else
            listener.onError(new Exception(t));
    }

    /**
     * Protected, so a subclass can point requests at another base URL, and getComments reads it on
     * each call.
     */
    protected String getEndPoint() {
        return ENDPOINT;
    }
}
