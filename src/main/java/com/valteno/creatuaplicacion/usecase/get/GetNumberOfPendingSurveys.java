/*
 * Fetches a count of pending surveys; the listener gets it as an int.
 */
package com.valteno.creatuaplicacion.usecase.get;

public interface GetNumberOfPendingSurveys {

    void getNumberOfPendingSurveys(Listener listener);

    interface Listener {
        void onSuccess(int numberOfSurveys);

        void onError(Exception exception);

        void onNoInternetAvailable();
    }

}
