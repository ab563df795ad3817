/*
 * Searches properties for the app id of the user passed to the constructor, using either every
 * field of a PropertyFilter or the unfiltered endpoint when the filter is empty. getProperties
 * stores the listener and builds a Retrofit client. It then prepares the filtered call, swaps it
 * for the unfiltered one if the filter has nothing set, and enqueues whichever call remains with
 * this object as the callback. onResponse and onFailure later hand parsed properties, the server's
 * error message, or a connectivity signal to the stored listener. The listener is shared instance
 * state, so overlapping searches on one object all report to the most recent listener.
 */
package com.valteno.creatuaplicacion.datasource.api;

import com.valteno.creatuaplicacion.BuildConfig;
import com.valteno.creatuaplicacion.datasource.api.response.GetPropertiesApiResponse;
import com.valteno.creatuaplicacion.datasource.api.retrofit.GetPropertiesRetrofitRequest;
import com.valteno.creatuaplicacion.global.model.Property;
import com.valteno.creatuaplicacion.global.model.PropertyFilter;
import com.valteno.creatuaplicacion.global.model.User;
import com.valteno.creatuaplicacion.usecase.get.GetProperties;

import java.io.IOException;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class GetPropertiesApiImpl implements GetProperties, Callback<GetPropertiesApiResponse> {
    private static final String ENDPOINT = BuildConfig.ROOT_URL;
    User user;

    /**
     * No-op default, so the callbacks have a target even before getProperties has run.
     */
    private Listener listener = new NullListener();

    public GetPropertiesApiImpl(User user) {
        this.user = user;
    }

    @Override public void getProperties(final PropertyFilter propertyFilter, final Listener listener) {
        this.listener = listener;

        // No OkHttpClient is supplied here, so Retrofit creates its own default client.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(getEndPoint())
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        GetPropertiesRetrofitRequest getPropertiesService = retrofit.create(GetPropertiesRetrofitRequest.class);

        // Arguments are positional and must stay in the order the request interface declares them.
        // After the status come a fixed empty string and a fixed 0. Every amenity flag is sent as
        // 1 or 0, so hasElevator true gives 1 and false gives 0.
        Call<GetPropertiesApiResponse> call = getPropertiesService.getProperties(
                user.getAppId(),
                propertyFilter.getTitle(),
                propertyFilter.getMinNumberOfRooms(),
                propertyFilter.getMaxNumberOfRooms() > 0 ? propertyFilter.getMaxNumberOfRooms() : 9999.0F,
                propertyFilter.getNumberOfBathrooms(),
                propertyFilter.getMinSurface(),
                propertyFilter.getMaxSurface(),
                propertyFilter.getCertificateStatus(),
                propertyFilter.getCertificateType(),
                propertyFilter.getLocality(),
                propertyFilter.getProvince(),
                propertyFilter.getStatus(),
                "",
                0,
                propertyFilter.getBusinessType(),
                propertyFilter.getHomeType(),
                propertyFilter.getMinPrice(),
                propertyFilter.getMaxPrice(),
                propertyFilter.getOrderType(),
                propertyFilter.getPropertyType(),
                propertyFilter.hasElevator() ? 1 : 0,
                propertyFilter.hasStorageRoom() ? 1 : 0,
                propertyFilter.hasCommunityParking() ? 1 : 0,
                propertyFilter.hasPrivateParking() ? 1 : 0,
                propertyFilter.hasLaundry() ? 1 : 0,
                propertyFilter.hasHomeAppliances() ? 1 : 0,
                propertyFilter.hasFurniture() ? 1 : 0,
                propertyFilter.hasNoFurniture() ? 1 : 0,
                propertyFilter.hasHeating() ? 1 : 0,
                propertyFilter.hasCooling() ? 1 : 0,
                propertyFilter.hasCourtyard() ? 1 : 0,
                propertyFilter.hasBalcony() ? 1 : 0,
                propertyFilter.hasCommunityZone() ? 1 : 0,
                propertyFilter.hasTerrace() ? 1 : 0,
                propertyFilter.hasCommunityPool() ? 1 : 0,
                propertyFilter.hasGarden() ? 1 : 0,
                propertyFilter.hasPrivatePool() ? 1 : 0
        );

        // Retrofit sends nothing until enqueue, so when the filter is empty the filtered call
        // built above is simply dropped and only the unfiltered request goes out.
        if (propertyFilter.isEmpty()) {

            call = getPropertiesService.getPropertiesNoFilter(user.getAppId());
        }

        call.enqueue(this);
    }

    @Override public void onResponse(Call<GetPropertiesApiResponse> call, Response<GetPropertiesApiResponse> response) {
        // body() is null both for non-2xx statuses and for a missing body, so both produce this
        // same error.
        if (response == null || response.body() == null) {
            listener.onError(new Exception("Unparseable response body"));
            return;
        }
        // The body's own success flag decides the outcome, not the HTTP code.
        if (response.body().isSuccessful()) {
            listener.onSuccess(response.body().parseProperties());
        } else {
            listener.onError(new Exception(response.body().getErrorMessage()));
        }
    }

    @Override public void onFailure(Call<GetPropertiesApiResponse> call, Throwable t) {
        // IOException means a transport failure and is reported as no internet; every other
        // throwable is wrapped.
        if (t instanceof IOException) {
            this.listener.onNoInternetAvailable();
        } else {
            this.listener.onError(new Exception(t));
        }
    }

    /**
     * Protected, so a subclass can supply another base URL; Retrofit needs it to end in a slash.
     */
    protected String getEndPoint() {
        return this.ENDPOINT;
    }

    private class NullListener implements Listener {
        @Override public void onSuccess(List<Property> properties) {
        }

        @Override public void onError(Exception e) {
        }

        @Override public void onNoInternetAvailable() {
        }
    }
}
