/*
 * Fetches the events of the logged-in user's app and delivers them to a GetEvents.Listener. At
 * each call the user is looked up through GetLoggedUser, and an encrypted parameter string built
 * from that user and the current time is sent with the app id and a fixed HTML argument. The
 * listener and getLoggedUser fields are not private, so GetEventsForUserApiImpl can send a
 * different request while reusing them and this class's onResponse and onFailure.
 */
package com.valteno.creatuaplicacion.datasource.api;

import com.valteno.creatuaplicacion.BuildConfig;
import com.valteno.creatuaplicacion.datasource.api.response.EventsApiResponse;
import com.valteno.creatuaplicacion.datasource.api.retrofit.EventsService;
import com.valteno.creatuaplicacion.global.encrypt.UserPlusDateRequestParams;
import com.valteno.creatuaplicacion.global.model.Event;
import com.valteno.creatuaplicacion.global.model.User;
import com.valteno.creatuaplicacion.usecase.get.GetEvents;
import com.valteno.creatuaplicacion.usecase.get.GetLoggedUser;

import java.io.IOException;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class GetEventsApiImpl implements GetEvents, Callback<EventsApiResponse> {

    private static final String ENDPOINT = BuildConfig.ROOT_URL;
    /**
     * Sent unchanged as the second argument of EventsService.getEvents.
     */
    final int ENABLE_HTML = 1;
    /**
     * Protected so that a subclass can set it before enqueueing with this object as the callback.
     */
    protected Listener listener = new NullListener();
    GetLoggedUser getLoggedUser;

    public GetEventsApiImpl(GetLoggedUser getLoggedUser){
        this.getLoggedUser = getLoggedUser;
    }

    @Override
    public void getEvents(Listener listener) {

        this.listener = listener;
        // Read afresh on every call instead of at construction, so a change of logged user applies
        // to the next request.
        User user = getLoggedUser.getLoggedUser();

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(getEndPoint())
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        EventsService service = retrofit.create(EventsService.class);

        // Stays an empty string when GetLoggedUser returns no user, and otherwise is replaced by
        // the encrypted parameters.
        String params = "";
        if(user != null){
            // The current time is part of the parameters, so the encrypted value differs from call
            // to call for the same user.
            UserPlusDateRequestParams requestParams =
                    new UserPlusDateRequestParams(user, System.currentTimeMillis());

            params = requestParams.encrypt();
        }

        service.getEvents(user.getAppId(), ENABLE_HTML, params).enqueue(this);
    }

    @Override
    public void onResponse(Call<EventsApiResponse> call, Response<EventsApiResponse> response) {

        // Non-2xx replies have a null body in Retrofit and end here with the fixed message.
        if(response == null || response.body() == null){
            listener.onError(new Exception("Unparseable response body"));
            return;
        }

        // The body's own flag decides success, and a false flag passes the server's message on as
        // the error.
        if(response.body().isSuccessful()){
            listener.onSuccess(response.body().parseEvents());
        }else{
            listener.onError(new Exception(response.body().getErrorMessage()));
        }
    }

    @Override
    public void onFailure(Call<EventsApiResponse> call, Throwable exception) {
        // An IOException is treated as lost connectivity, and every other throwable is wrapped as
        // an error.
        if(exception instanceof IOException){
            listener.onNoInternetAvailable();
        }else{
            listener.onError(new Exception(exception));
        }
    }

    /**
     * Protected so that a subclass, including GetEventsForUserApiImpl, can send requests to
     * another base URL.
     */
    protected String getEndPoint() {
        return ENDPOINT;
    }

    private class NullListener implements Listener{

        @Override
        public void onSuccess(List<Event> events) {

        }

        @Override
        public void onNoInternetAvailable() {

        }

        @Override
        public void onError(Exception exception) {

        }
    }
}
