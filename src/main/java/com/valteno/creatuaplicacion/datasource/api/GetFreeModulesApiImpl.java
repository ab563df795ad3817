/*
 * Loads the free modules for one section of an app and passes them to a GetFreeModules.Listener.
 * The FreeModulesRequest supplies the app id, section id and date string. FreeModuleRequestParams
 * packs and encrypts all three, and the app id is also sent unencrypted as its own argument. The
 * call runs asynchronously with this object as the Retrofit callback, and the reply becomes
 * onSuccess, onFailure or onNoInternetAvailable on the listener stored by the latest request.
 */
package com.valteno.creatuaplicacion.datasource.api;

import com.valteno.creatuaplicacion.BuildConfig;
import com.valteno.creatuaplicacion.datasource.api.model.GetFreeModulesApiResponse;
import com.valteno.creatuaplicacion.datasource.api.retrofit.DesignService;
import com.valteno.creatuaplicacion.global.encrypt.FreeModuleRequestParams;
import com.valteno.creatuaplicacion.global.model.FreeModule;
import com.valteno.creatuaplicacion.global.model.FreeModulesRequest;
import com.valteno.creatuaplicacion.usecase.get.GetFreeModules;

import java.io.IOException;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class GetFreeModulesApiImpl implements GetFreeModules, Callback<GetFreeModulesApiResponse> {

    private static final String ENDPOINT = BuildConfig.ROOT_URL;
    private Listener listener = new NullListener();


    @Override
    public void getFreeModulesForSection(FreeModulesRequest request, Listener listener) {

        // Callers are expected to pass a non-null listener, because it replaces the no-op default
        // unconditionally and the callbacks invoke it directly.
        this.listener = listener;

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(getEndPoint())
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        // The date string is taken already formatted from the request. No current time is read
        // here, unlike the documents and events loaders.
        String encryptedParams = new FreeModuleRequestParams(
                request.getAppId(), request.getSectionId(), request.getDateStr()).encrypt();

        DesignService service = retrofit.create(DesignService.class);
        service
                .getFreeModulesForSection(request.getAppId(), encryptedParams)
                .enqueue(this);
    }

    @Override
    public void onResponse(Call<GetFreeModulesApiResponse> call, Response<GetFreeModulesApiResponse> response) {

        // Retrofit leaves body() null for non-2xx statuses, so those replies end here with the
        // fixed message.
        if(response == null || response.body() == null){
            listener.onFailure(new Exception("Unparseable response body"));
            return;
        }

        // The body's own flag decides success, and a false flag turns the server's message into
        // the failure.
        if(response.body().isSuccessful()){
            listener.onSuccess(response.body().parseFreeModules());
        }else{
            listener.onFailure(new Exception(response.body().getErrorMessage()));
        }
    }

    @Override
    public void onFailure(Call<GetFreeModulesApiResponse> call, Throwable exception) {

        // An IOException is treated as lost connectivity, and every other throwable is wrapped and
        // reported through onFailure.
        if(exception instanceof IOException){
            listener.onNoInternetAvailable();
        }else{
            listener.onFailure(new Exception(exception));
        }
    }

    /**
     * Protected so that a subclass can send requests to another base URL.
     */
    protected String getEndPoint() {
        return ENDPOINT;
    }

    private class NullListener implements Listener {

        @Override
        public void onSuccess(List<FreeModule> freeModules) {

        }

        @Override
        public void onNoInternetAvailable() {

        }

        @Override
        public void onFailure(Exception exception) {

        }
    }
}
