/*
 * Fetches one survey by id; its listener has success, error and no-internet callbacks.
 */
package com.valteno.creatuaplicacion.usecase.get;

import com.valteno.creatuaplicacion.global.model.Survey;

public interface GetSurveyById {

    void getSurveyById(long surveyId, Listener listener);

    interface Listener {
        void onSuccess(Survey survey);

        void onError(Exception exception);

        void onNoInternetAvailable();
    }

}
