/*
 * Fetches one event by id; its listener has success, error and no-internet callbacks.
 */
package com.valteno.creatuaplicacion.usecase.get;

import com.valteno.creatuaplicacion.global.model.Event;

public interface GetEventById {

    void getEventById(long id, Listener listener);

    interface Listener {
        void onSuccess(Event event);

        void onError(Exception exception);

        void onNoInternetAvailable();
    }

}
