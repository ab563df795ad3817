/*
 * Fetches the visual design for an app id given per call and delivers a parsed Design to a
 * GetDesign.Listener. Unlike the other loaders, it builds an explicit OkHttpClient and sends a
 * fixed format argument with each request. Success is judged by the HTTP status, not by a flag
 * inside the body. Every outcome, including network failures, ends in onSuccess or onError, and
 * this class never calls onNoInternetAvailable.
 */
package com.valteno.creatuaplicacion.datasource.api;

import com.valteno.creatuaplicacion.BuildConfig;
import com.valteno.creatuaplicacion.datasource.api.response.DesignApiResponse;
import com.valteno.creatuaplicacion.datasource.api.retrofit.DesignService;
import com.valteno.creatuaplicacion.global.model.Design;
import com.valteno.creatuaplicacion.usecase.get.GetDesign;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class GetDesignApiImpl implements GetDesign, Callback<DesignApiResponse> {

    /**
     * Passed unchanged as the second argument of DesignService.getDesign on every request.
     */
    private static final  String GET_DESIGN_NEW_FORMAT = "i";
    Listener listener = new NullListener();

    @Override
    public void getDesign(long appId, Listener listener) {

        // A null argument keeps the previous listener, initially the no-op one, so the request
        // still runs but its result goes nowhere.
        if(listener != null){
            this.listener = listener;
        }

        // The builder has no custom settings, so the resulting client uses OkHttp's defaults.
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(BuildConfig.ROOT_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .client(builder.build())
                .build();

        DesignService service = retrofit.create(DesignService.class);
        service.getDesign(appId, GET_DESIGN_NEW_FORMAT).enqueue(this);
    }

    @Override
    public void onResponse(Call<DesignApiResponse> call, Response<DesignApiResponse> response) {

        // Here success requires a 2xx status from response.isSuccessful() plus a non-null body.
        // The other loaders instead check a success flag inside the body.
        if(response != null && response.body() != null && response.isSuccessful()){
            Design design = response.body().parseDesign();
            listener.onSuccess(design);

        }else if(response != null && response.body() != null){
            listener.onError(new Exception(response.body().getErrorMessage()));
        }else{
            // Covers replies without a body, such as non-2xx statuses, for which Retrofit leaves
            // body() null.
            listener.onError(new Exception("Design request failed"));
        }
    }

    @Override
    public void onFailure(Call<DesignApiResponse> call, Throwable exception) {

        // No IOException check here, so connectivity problems are reported as ordinary errors.
        listener.onError(new Exception(exception));
    }

    private class NullListener implements Listener {

        @Override
        public void onSuccess(Design response) {
        }

        @Override
        public void onNoInternetAvailable() {
        }

        @Override
        public void onError(Exception exception) {
        }
    }
}
