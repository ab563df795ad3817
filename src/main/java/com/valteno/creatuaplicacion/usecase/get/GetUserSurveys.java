/*
 * Fetches a user's surveys asynchronously; the listener receives the list, an exception, or a
 * distinct callback when no connection is available.
 */
package com.valteno.creatuaplicacion.usecase.get;

import com.valteno.creatuaplicacion.global.model.Survey;
import com.valteno.creatuaplicacion.global.model.User;

import java.util.List;

public interface GetUserSurveys {

    void getUserSurveys(User user, Listener listener);

    interface Listener {
        void onSuccess(List<Survey> surveys);

        void onError(Exception exception);

        void onNoInternetAvailable();
    }

}
