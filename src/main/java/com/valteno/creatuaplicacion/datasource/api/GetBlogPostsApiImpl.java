/*
 * Fetches the blog posts for one user and delivers them through a GetBlogPosts.Listener. The user
 * is fixed at construction, and getBlogPosts builds a Retrofit client with its default HTTP client
 * on each call and enqueues the request. onResponse decides by HTTP status, while onFailure maps
 * I/O errors to onNoInternetAvailable.
 */
package com.valteno.creatuaplicacion.datasource.api;

import com.valteno.creatuaplicacion.BuildConfig;
import com.valteno.creatuaplicacion.datasource.api.response.GetBlogPostsApiResponse;
import com.valteno.creatuaplicacion.datasource.api.retrofit.BlogsService;
import com.valteno.creatuaplicacion.global.model.BlogPost;
import com.valteno.creatuaplicacion.global.model.User;
import com.valteno.creatuaplicacion.usecase.get.GetBlogPosts;

import java.io.IOException;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class GetBlogPostsApiImpl implements GetBlogPosts, Callback<GetBlogPostsApiResponse> {
    private static final String ENDPOINT = BuildConfig.ALT_ROOT;
    /**
     * Set once in the constructor. Its id is sent with every getBlogPosts call, so a null user
     * fails when the request is built.
     */
    User user;

    Listener listener = new NullListener();

    public GetBlogPostsApiImpl(User user) {
        this.user = user;
    }

    @Override
    public void getBlogPosts(Listener listener) {
        // A null argument keeps the previous listener, or the no-op NullListener if none was set
        // before.
        if (listener != null) this.listener = listener;
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(getEndPoint())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        BlogsService service = retrofit.create(BlogsService.class);
        Call<GetBlogPostsApiResponse> call = service.getBlogs(user.getId());
        call.enqueue(this);
    }

    @Override
    public void onResponse(Call<GetBlogPostsApiResponse> call, Response<GetBlogPostsApiResponse> response) {
        // Here success is the HTTP status check, not a flag in the body, and any non-2xx status
        // yields a generic error.
        if (response.isSuccessful()) {
            listener.onSuccess(response.body().parseBlogs());
        } else {
            listener.onError(new Exception("Body failed"));
        }
    }

    @Override
    public void onFailure(Call<GetBlogPostsApiResponse> call, Throwable t) {
        // Retrofit signals connection problems as IOException. Other throwables are wrapped as the
        // cause of a new Exception.
        if (t instanceof IOException)
            listener.onNoInternetAvailable();
        else
            listener.onError(new Exception(t));
    }

    public String getEndPoint() {
        return ENDPOINT;
    }

    private class NullListener implements Listener {

        @Override
        public void onSuccess(List<BlogPost> posts) {

        }

        @Override
        public void onNoInternetAvailable() {

        }

        @Override
        public void onError(Exception e) {

        }
    }

}
