/*
 * Requests the user's documents from the backend and returns both the documents and the ids the
 * server marks as active. The request is described by an encrypted parameter string built from the
 * GetDocumentsRequest and the current formatted date, and the user's app id is sent alongside it.
 * The call is enqueued with this object as the Retrofit callback. Replies are dispatched to
 * onDocumentsCompleted, onError or onNoInternetAvailable on the stored listener.
 */
package com.valteno.creatuaplicacion.datasource.api;

import com.valteno.creatuaplicacion.BuildConfig;
import com.valteno.creatuaplicacion.datasource.api.response.GetDocumentsApiResponse;
import com.valteno.creatuaplicacion.datasource.api.retrofit.DocumentService;
import com.valteno.creatuaplicacion.global.encrypt.DocumentsRequestParams;
import com.valteno.creatuaplicacion.global.model.GetDocumentsRequest;
import com.valteno.creatuaplicacion.global.util.DateUtil;
import com.valteno.creatuaplicacion.usecase.get.GetDocuments;

import java.io.IOException;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class GetDocumentsApiImpl implements GetDocuments, Callback<GetDocumentsApiResponse> {

    /**
     * No default listener, unlike the sibling loaders. It stays null until getDocuments receives a
     * non-null one, so callers must supply a listener before any callback arrives.
     */
    Listener listener;
    GetDocumentsRequest request;

    @Override
    public void getDocuments(GetDocumentsRequest request, Listener listener) {

        // A null argument keeps whatever listener an earlier call stored.
        if(listener != null){
            this.listener = listener;
        }

        this.request = request;

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(BuildConfig.ROOT_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .client(builder.build())
                .build();

        // The current time is formatted by DateUtil and packed with the request into
        // DocumentsRequestParams. The encrypted result becomes the first call argument, and the
        // request user's app id becomes the second.
        DocumentsRequestParams params = new DocumentsRequestParams(request, DateUtil.formatDate(now()));

        retrofit
                .create(DocumentService.class)
                .getDocuments(params.encrypt(), request.getUser().getAppId())
                .enqueue(this);
    }

    /**
     * Wall-clock milliseconds since the epoch, used only as the input to DateUtil.formatDate
     * above.
     */
    private long now() {
        return System.currentTimeMillis();
    }

    @Override
    public void onResponse(Call<GetDocumentsApiResponse> call, Response<GetDocumentsApiResponse> response) {
        // Success needs a body whose own flag is set. The documents and the active ids are then
        // both parsed from that same body.
        if( response != null && response.body() != null && response.body().isSuccessful() ){

            listener.onDocumentsCompleted(
                    response.body().parseCDocuments(),
                    response.body().parseActiveIds()
                    );

        }else if(response.body() != null){
            // A body without the success flag carries the server's message, which becomes the
            // exception text.
            listener.onError(new Exception(response.body().getErrorMessage()));
        }else{
            // No body at all, as with a non-2xx status, gives the fixed message.
            listener.onError(new Exception("Unparseable response body"));
        }
    }

    @Override
    public void onFailure(Call<GetDocumentsApiResponse> call, Throwable exception) {
        // An IOException is treated as lost connectivity, and every other throwable is wrapped as
        // an error.
        if(exception instanceof IOException){
            listener.onNoInternetAvailable();
        }else{
            listener.onError(new Exception(exception));
        }
    }
}
