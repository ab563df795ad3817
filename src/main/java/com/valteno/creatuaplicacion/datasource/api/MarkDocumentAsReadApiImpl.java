/*
 * Tells the remote API that the logged-in user has read a document, and reports the updated
 * document to a listener. markAsReadAsync fetches the logged user through a weak reference and
 * encrypts it, together with the document and the formatted current time, into one request string.
 * It then enqueues that request with this object as the callback, and the callbacks report a
 * parsed CDocument or an Exception. Only the asynchronous path works; the synchronous markAsRead
 * always throws.
 */
package com.valteno.creatuaplicacion.datasource.api;

import com.valteno.creatuaplicacion.BuildConfig;
import com.valteno.creatuaplicacion.datasource.api.response.MarkDocumentAsReadApiResponse;
import com.valteno.creatuaplicacion.datasource.api.retrofit.DocumentService;
import com.valteno.creatuaplicacion.datasource.api.retrofit.interceptor.LogJsonInterceptor;
import com.valteno.creatuaplicacion.global.encrypt.MarkDocumentAsReadRequestParams;
import com.valteno.creatuaplicacion.global.model.CDocument;
import com.valteno.creatuaplicacion.global.util.DateUtil;
import com.valteno.creatuaplicacion.usecase.get.GetLoggedUser;
import com.valteno.creatuaplicacion.usecase.update.MarkDocumentAsRead;

import java.lang.ref.WeakReference;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class MarkDocumentAsReadApiImpl implements MarkDocumentAsRead, Callback<MarkDocumentAsReadApiResponse> {
    /**
     * Do-nothing default, replaced only by a non-null listener.
     */
    private MarkDocumentAsRead.Listener listener = new NullListener();
    /**
     * Held weakly, so this class does not keep the logged-user source alive. It must still be
     * reachable when markAsReadAsync runs, because get() is dereferenced directly.
     */
    WeakReference<GetLoggedUser> getLoggedUserWeakReference;

    public MarkDocumentAsReadApiImpl(WeakReference<GetLoggedUser> getLoggedUserWeakReference) {
        this.getLoggedUserWeakReference = getLoggedUserWeakReference;
    }

    @Override
    public void markAsReadAsync(CDocument cDocument, Listener listener) {
        if(listener != null) this.listener = listener;

        // A new OkHttp client that logs JSON is built for each request.
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();

        //add loggin interceptor
        httpClient.addInterceptor(new LogJsonInterceptor());

        //create retrofit adapter
        Retrofit client = new Retrofit.Builder()
                .baseUrl(getEndPoint())
                .addConverterFactory(GsonConverterFactory.create())
                .client(httpClient.build())
                .build();

        DocumentService documentService = client.create(DocumentService.class);


        // Everything the server needs is packed into a single encrypted string: the logged user,
        // the document and the current time as formatted by DateUtil.
        String markAsReadRequest = new MarkDocumentAsReadRequestParams(
                getLoggedUserWeakReference.get().getLoggedUser(),
                cDocument,
                DateUtil.formatDate(System.currentTimeMillis())).encrypt();
        Call<MarkDocumentAsReadApiResponse> call = documentService.markDocumentAsRead(markAsReadRequest);
        // Returns immediately; the answer comes back through onResponse or onFailure.
        call.enqueue(this);


    }

    /**
     * Always throws IllegalStateException, so callers must use markAsReadAsync.
     */
    @Override
    public CDocument markAsRead(CDocument cDocument) {
        throw new IllegalStateException("Not implemented. Please use asynchronous version");
    }

    /**
     * A present body is split by its own success flag into a parsed document or the server's error
     * message. A null response or body, as for HTTP error statuses, ends in onFailure with a
     * generic message.
     */
    @Override
    public void onResponse(Call<MarkDocumentAsReadApiResponse> call, Response<MarkDocumentAsReadApiResponse> response) {
        // parsing errors
        if(response != null && response.body() != null){
            // the body is successful
            if(response.body().isSuccessful()){
               listener.onSuccess(response.body().parseCDocument());
            } else {
                // the server returned an error
                listener.onFailure(new Exception(response.body().getErrorMessage()));
            }
        } else {
            // The body is not parseable
            listener.onFailure(new Exception("Unparseable response body"));
        }
    }

    @Override
    public void onFailure(Call<MarkDocumentAsReadApiResponse> call, Throwable t) {
        // Every transport failure goes to onFailure, and this class never calls
        // onNoInternetAvailable.
        listener.onFailure(new Exception(t));
    }

    /**
     * Reads the build's root URL each time; protected so a subclass can replace it.
     */
    protected String getEndPoint() {
        return BuildConfig.ROOT_URL;
    }

    /**
     * Default listener that ignores all three callbacks.
     */
    private class NullListener implements Listener {

        @Override
        public void onSuccess(CDocument cDocument) { /* do nothing */ }

        @Override
        public void onFailure(Exception e) { /* do nothing */ }

        @Override
        public void onNoInternetAvailable() { /* do nothing */}

    }

}
