/*
 * Requests the server-side id for a user and delivers it to a GetUserId listener. getUserId builds
 * a Retrofit client, encrypts the user together with the current time formatted by DateUtil, and
 * enqueues the call with an anonymous callback that captures the listener. Because of this the
 * class keeps no state between calls, and overlapping requests each report to their own listener.
 */
package com.valteno.creatuaplicacion.datasource.api;

import com.valteno.creatuaplicacion.BuildConfig;
import com.valteno.creatuaplicacion.datasource.api.model.GetUserIdApiResponse;
import com.valteno.creatuaplicacion.datasource.api.retrofit.UserService;
import com.valteno.creatuaplicacion.global.encrypt.RequestUserIdRequestParams;
import com.valteno.creatuaplicacion.global.model.User;
import com.valteno.creatuaplicacion.global.util.DateUtil;
import com.valteno.creatuaplicacion.usecase.get.GetUserId;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class GetUserIdApiImpl implements GetUserId {
    @Override public void getUserId(User user, final Listener listener) {
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(BuildConfig.ROOT_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .client(httpClient.build())
                .build();

        UserService service = retrofit.create(UserService.class);

        // The time is passed as a date string from DateUtil, not as raw milliseconds.
        RequestUserIdRequestParams requestParams = new RequestUserIdRequestParams(user, DateUtil.formatDate(System
                .currentTimeMillis()));

        Call<GetUserIdApiResponse> call = service.requestUserId(
                requestParams.encrypt());
        // Each request gets its own callback object, so no listener field is shared.
        call.enqueue(new Callback<GetUserIdApiResponse>() {

            @Override public void onResponse(Call<GetUserIdApiResponse> call, Response<GetUserIdApiResponse> response) {
                // A null listener means the result is silently dropped.
                if (listener != null) {
                    GetUserIdApiResponse body = response.body();
                    // Success needs a 2xx HTTP status and a non-null body; for example, a 404
                    // reply produces an exception with the message "HTTP 404".
                    if (response.isSuccessful() && body != null) {
                        listener.onSuccess(body.getId());
                    } else {
                        listener.onFailure(new Exception("HTTP " + response.code()));
                    }
                }
            }

            // Every transport error, IOException included, goes to onFailure; this listener has no
            // separate no-internet path.
            @Override public void onFailure(Call<GetUserIdApiResponse> call, Throwable t) {
                if (listener != null) {
                    listener.onFailure(new Exception(t));
                }
            }
        });
    }
}
