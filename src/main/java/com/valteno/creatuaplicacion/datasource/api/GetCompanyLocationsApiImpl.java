/*
 * Loads the company's locations for the app of the currently logged-in user and hands them to a
 * GetCompanyLocations.Listener. The user is read through a WeakReference to a LoggedUserFacade
 * when the request is made, not at construction, so the user in effect at that moment is the one
 * used. The request is sent asynchronously through Retrofit with this object as the callback.
 * onResponse and onFailure then turn the reply into onSuccess, onFailure or onNoInternetAvailable
 * on the stored listener.
 */
package com.valteno.creatuaplicacion.datasource.api;

import com.valteno.creatuaplicacion.BuildConfig;
import com.valteno.creatuaplicacion.datasource.api.model.GetCompanyLocationsApiResponse;
import com.valteno.creatuaplicacion.datasource.api.retrofit.CompanyService;
import com.valteno.creatuaplicacion.datasource.sharedpreference.LoggedUserFacade;
import com.valteno.creatuaplicacion.global.model.CLocation;
import com.valteno.creatuaplicacion.usecase.get.GetCompanyLocations;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class GetCompanyLocationsApiImpl implements GetCompanyLocations, Callback<GetCompanyLocationsApiResponse>{

    private static final String ENDPOINT = BuildConfig.ROOT_URL;
    /**
     * Weakly held: get() returns null once the facade has been garbage-collected, and
     * getCompanyLocations dereferences it directly. The facade therefore has to be kept reachable
     * elsewhere while requests are made.
     */
    WeakReference<LoggedUserFacade> getLoggedUserRef;
    private Listener listener = new NullListener();

    public  GetCompanyLocationsApiImpl(WeakReference<LoggedUserFacade> getLoggedUserRef){
        this.getLoggedUserRef = getLoggedUserRef;
    }

    @Override
    public void getCompanyLocations(Listener listener) {

        // A null argument keeps the previous listener, which is initially the no-op one. The
        // request still runs, but its outcome goes nowhere.
        if(listener != null){
            this.listener = listener;
        }

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(getEndPoint())
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        CompanyService service = retrofit.create(CompanyService.class);
        // The app id of the logged user, not the user id, selects which locations come back.
        service
                .getCompanyLocations(getLoggedUserRef.get().getLoggedUser().getAppId())
                .enqueue(this);
    }

    @Override
    public void onResponse(Call<GetCompanyLocationsApiResponse> call, Response<GetCompanyLocationsApiResponse> response) {
        // Non-2xx replies arrive with a null body and share this fixed message with empty bodies.
        if(response == null || response.body() == null){
            listener.onFailure(new Exception("Unparseable response body"));
            return;
        }

        // A body whose success flag is off is a server-side rejection, and its own message becomes
        // the exception text.
        if(response.body().isSuccessful()){
            listener.onSuccess(response.body().parseCLocations());
        }else{
            listener.onFailure(new Exception(response.body().getErrorMessage()));
        }
    }

    @Override
    public void onFailure(Call<GetCompanyLocationsApiResponse> call, Throwable exception) {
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

    private class NullListener implements Listener{

        @Override
        public void onFailure(Exception exception) {

        }

        @Override
        public void onSuccess(List<CLocation> locations) {

        }

        @Override
        public void onNoInternetAvailable() {

        }
    }
}
