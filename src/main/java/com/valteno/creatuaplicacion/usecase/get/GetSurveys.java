/*
 * Fetches all surveys as a list; its listener keeps a general error apart from having no internet
 * connection.
 */
package com.valteno.creatuaplicacion.usecase.get;

import com.valteno.creatuaplicacion.global.model.Survey;

import java.util.List;

public interface GetSurveys {

    void getSurveys(Listener listener);

    interface Listener {
        void onSuccess(List<Survey> surveys);

        void onError(Exception exception);

        void onNoInternetAvailable();
    }

}
