/*
 * Fetches the custom fields defined for one app id and returns them as a list to a
 * GetCustomFields.Listener. The app id is fixed at construction, and each getCustomFields call
 * stores the listener and enqueues a Retrofit request with this object as the callback. Unlike the
 * sibling loaders, a reply without a body is not reported with a fixed string. The raw error body
 * is read instead, so the server's own error text reaches the listener, with the fixed message
 * only as a fallback.
 */
package com.valteno.creatuaplicacion.datasource.api;

import com.valteno.creatuaplicacion.BuildConfig;
import com.valteno.creatuaplicacion.datasource.api.model.GetCustomFieldsApiResponse;
import com.valteno.creatuaplicacion.datasource.api.retrofit.UserService;
import com.valteno.creatuaplicacion.global.model.CustomField;
import com.valteno.creatuaplicacion.usecase.get.GetCustomFields;

import java.io.IOException;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class GetCustomFieldsApiImpl implements GetCustomFields, Callback<GetCustomFieldsApiResponse> {

    private static final String ENDPOINT = BuildConfig.ROOT_URL;
    private Listener listener = new NullListener();
    /**
     * Set once in the constructor, so every request from this instance asks for this one app's
     * fields.
     */
    long appId;

    public GetCustomFieldsApiImpl(long appId){
        this.appId = appId;
    }

    @Override
    public void getCustomFields(Listener listener) {
        this.listener = listener;
        Retrofit retrofit = new Retrofit.Builder()
                        .baseUrl(getEndPoint())
                        .addConverterFactory(GsonConverterFactory.create())
                        .build();

        UserService userService = retrofit.create(UserService.class);
        userService.getCustomFields(this.appId)
                .enqueue(this);
    }

    @Override
    public void onResponse(Call<GetCustomFieldsApiResponse> call, Response<GetCustomFieldsApiResponse> response) {

        // Retrofit supplies a body only for 2xx replies that converted successfully. All other
        // replies go to the error-body branch below.
        if(response != null && response.body() != null) {
            if (response.body().isSuccessful()) {
                listener.onSuccess(response.body().parseCustomFields());
            } else {
                listener.onError(new Exception(response.body().getErrorMessage()));
            }
        }else{
            // Typically reached for non-2xx statuses, where the text the server sent is more
            // informative than a fixed message.
            notifyErrorUsingRequestBody(response);
        }
    }

    @Override
    public void onFailure(Call<GetCustomFieldsApiResponse> call, Throwable exception) {

        // An IOException is treated as lost connectivity, and every other throwable is wrapped as
        // an error.
        if(exception instanceof IOException){
            listener.onNoInternetAvailable();
        }else{
            listener.onError(new Exception(exception));
        }
    }

    /**
     * Reads the whole error body as a string and uses it as the exception message.
     * ResponseBody.string() consumes the stream, so the body can be read only once. If reading
     * throws an IOException, the fixed fallback message is reported instead.
     */
    private void notifyErrorUsingRequestBody(Response<GetCustomFieldsApiResponse> response) {

        try {
            String errorMessage = response.errorBody().string();
            listener.onError(new Exception(errorMessage));
        } catch (IOException e) {
            listener.onError(new Exception("Unparseable response body"));
        }
    }


    /**
     * Protected so that a subclass can send requests to another base URL.
     */
    protected String getEndPoint() {
        return ENDPOINT;
    }

    private class NullListener implements Listener{

        @Override
        public void onSuccess(List<CustomField> customFields) {

        }

        @Override
        public void onNoInternetAvailable() {

        }

        @Override
        public void onError(Exception exception) {

        }
    }
}
