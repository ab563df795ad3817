/*
 * Posts a comment, tied to the app of the user given at construction, to the remote API and
 * reports the result to a listener. insertComment builds a fresh Retrofit client and enqueues the
 * request with this object as the callback. onResponse or onFailure then pass a parsed Comment or
 * an Exception to the stored listener. No token is computed for this request; the author name and
 * email are taken from the Comment itself.
 */
package com.valteno.creatuaplicacion.datasource.api;

import com.valteno.creatuaplicacion.BuildConfig;
import com.valteno.creatuaplicacion.datasource.api.response.InsertCommentApiResponse;
import com.valteno.creatuaplicacion.datasource.api.retrofit.CommentsService;
import com.valteno.creatuaplicacion.global.model.Comment;
import com.valteno.creatuaplicacion.global.model.User;
import com.valteno.creatuaplicacion.usecase.insert.InsertComment;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class InsertCommentApiImpl implements InsertComment, Callback<InsertCommentApiResponse> {

    private static final String ENDPOINT = BuildConfig.ROOT_URL;
    /**
     * Used only for its app id; the constructor sets it and nothing in this class replaces it.
     */
    User user;

    /**
     * Replaced only when a non-null listener is supplied, so it is never null when a callback
     * fires.
     */
    InsertComment.Listener listener = new NullListener();

    public InsertCommentApiImpl(User user){
        this.user = user;
    }

    @Override
    public void insertComment(Comment comment, Listener listener) {

        // Set the listener
        if(listener != null){
            this.listener = listener;
        }

        //If any endpoint in your project requires OkHttp headers or other configuration,
        //use a similar approach for the rest of the endpoints
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();

        //create retrofit adapter
        Retrofit client = new Retrofit.Builder()
                .baseUrl(getEndPoint())
                .addConverterFactory(GsonConverterFactory.create())
                .client(httpClient.build())
                .build();

        // The service proxy is generated by Retrofit from the CommentsService interface for this
        // client's base URL.
        CommentsService commentsService = client.create(CommentsService.class);
        //create retrofit call
        Call<InsertCommentApiResponse> call =
                commentsService.insertComment(
                        user.getAppId(),
                        comment.getUser(),
                        comment.getEmail(),
                        comment.getComment(),
                        (int) comment.getRating());
        // Enqueues the call built above, in which the rating is narrowed to int by a cast before
        // sending. The reply comes back through onResponse or onFailure.
        call.enqueue(this);

    }

    /**
     * The body is checked for success first and then for presence. A null body, as Retrofit gives
     * for HTTP error statuses, ends in the "Response body was empty" error.
     */
    @Override
    public void onResponse(Call<InsertCommentApiResponse> call, Response<InsertCommentApiResponse> response) {

        // parsing errors
        if(response.body() != null && response.body().isSuccessful()) {
            listener.onSuccess(response.body().parseComment());
        } else if(response.body() != null){
            listener.onError(new Exception(response.body().getErrorMessage()));
        } else {
            listener.onError(new Exception("Response body was empty"));
        }
    }

    @Override
    public void onFailure(Call<InsertCommentApiResponse> call, Throwable t) {
        // Any network or conversion failure reaches the listener as an Exception wrapping the
        // Throwable.
        listener.onError(new Exception(t));
    }

    /**
     * Always the build's root URL.
     */
    private String getEndPoint() {
        return ENDPOINT;
    }

    /**
     * Default listener that ignores every result.
     */
    private class NullListener implements Listener{

        @Override
        public void onSuccess(Comment comment) {
            // do nothing
        }

        @Override
        public void onError(Exception exception) {
            // do nothing
        }

    }
}
