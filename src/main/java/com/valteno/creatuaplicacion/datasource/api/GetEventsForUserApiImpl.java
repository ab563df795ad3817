/*
 * Variant of GetEventsApiImpl that asks only for the events the logged-in user is subscribed to.
 * It overrides only the request. It builds the same encrypted user-plus-time parameters, but
 * passes them alone to getEventsWhereUserIsSubscribed. The parent's onResponse and onFailure then
 * handle the reply using the listener set here.
 */
package com.valteno.creatuaplicacion.datasource.api;

import com.valteno.creatuaplicacion.datasource.api.retrofit.EventsService;
import com.valteno.creatuaplicacion.global.encrypt.UserPlusDateRequestParams;
import com.valteno.creatuaplicacion.global.model.User;
import com.valteno.creatuaplicacion.usecase.get.GetEvents;
import com.valteno.creatuaplicacion.usecase.get.GetLoggedUser;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class GetEventsForUserApiImpl extends GetEventsApiImpl {

    public GetEventsForUserApiImpl(GetLoggedUser getLoggedUser) {
        super(getLoggedUser);
    }

    @Override
    public void getEvents(Listener listener) {

        // Must be set before enqueue, because the inherited callbacks report to this field.
        this.listener = listener;

        User user = getLoggedUser.getLoggedUser();

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(getEndPoint())
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        EventsService service = retrofit.create(EventsService.class);

        String params = "";
        // With no logged user, the request is still sent, carrying an empty parameter string.
        if(user != null){
            UserPlusDateRequestParams requestParams =
                    new UserPlusDateRequestParams(user, System.currentTimeMillis());

            params = requestParams.encrypt();
        }

        // Only the encrypted parameters are passed, with no app id and no HTML argument as in the
        // parent's request.
        service.getEventsWhereUserIsSubscribed(params).enqueue(this);
    }
}
