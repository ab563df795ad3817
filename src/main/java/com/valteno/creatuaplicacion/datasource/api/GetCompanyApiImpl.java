/*
 * Fetches the company for the User given at construction and reports the outcome through a
 * GetCompany.Listener. getCompany(Listener) stores the listener, builds a Retrofit client with the
 * Gson converter against getEndPoint(), and enqueues the call with this object as the callback.
 * Retrofit later calls onResponse or onFailure, which route the result to the stored listener as
 * onSuccess, onError or onNoInternetAvailable. The synchronous getCompany() always throws, so
 * callers must use the asynchronous form.
 */
package com.valteno.creatuaplicacion.datasource.api;

import com.valteno.creatuaplicacion.BuildConfig;
import com.valteno.creatuaplicacion.datasource.api.response.GetCompanyApiResponse;
import com.valteno.creatuaplicacion.datasource.api.retrofit.CompanyService;
import com.valteno.creatuaplicacion.global.model.Company;
import com.valteno.creatuaplicacion.global.model.User;
import com.valteno.creatuaplicacion.usecase.get.GetCompany;

import java.io.IOException;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class GetCompanyApiImpl implements GetCompany, Callback<GetCompanyApiResponse> {

    private static final String ENDPOINT = BuildConfig.ROOT_URL;

    /**
     * Starts as a do-nothing listener so the callbacks always have a target. Each
     * getCompany(Listener) call replaces it, so when one instance serves overlapping requests,
     * every callback goes to the most recently set listener.
     */
    private Listener listener = new NullListener();
    User user;

    public GetCompanyApiImpl(User user) {
        this.user = user;
    }

    @Override
    public void getCompany(Listener listener) {
        this.listener = listener;
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(getEndPoint())
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        CompanyService service = retrofit.create(CompanyService.class);
        // The company is looked up by the user's id, whereas the other loaders in this package
        // send an app id.
        service.getCompany(user.getId())
                .enqueue(this);
    }

    @Override
    public Company getCompany() {

        throw new IllegalStateException("ApiImpl synchronous version not implemented. Please use async version");
    }

    @Override
    public void onResponse(Call<GetCompanyApiResponse> call, Response<GetCompanyApiResponse> response) {

        // Retrofit also calls onResponse for non-2xx replies, and then body() is null. Those
        // replies and an empty body both end in this generic error, and the error body is not
        // read.
        if(response == null || response.body() == null){
            listener.onError(new Exception("Unparseable response body"));
            return;
        }

        // A parsed body can still carry a server-side failure flag, and in that case its message
        // becomes the exception text.
        if(response.body().isSuccessful()){
            Company company = response.body().parseCompany();
            listener.onSuccess(company);
        }else{
            listener.onError(new Exception(response.body().getErrorMessage()));
        }
    }

    @Override
    public void onFailure(Call<GetCompanyApiResponse> call, Throwable exception) {
        // An IOException from Retrofit marks a network-level failure such as no connection or a
        // timeout. Anything else, for example a conversion error, is wrapped as a generic error.
        if(exception instanceof IOException){
            listener.onNoInternetAvailable();
        }else{
            listener.onError(new Exception(exception));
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
        public void onSuccess(Company company) {
        }

        public void onSuccess(List<Company> companies) {

        }

        @Override
        public void onNoInternetAvailable() {

        }

        @Override
        public void onError(Exception exception) {
        }
    }
}
