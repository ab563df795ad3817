/*
 * Fetches all events as a list; its listener has success, error and no-internet callbacks.
 */
package com.valteno.creatuaplicacion.usecase.get;

import com.valteno.creatuaplicacion.global.model.Event;

import java.util.List;

public interface GetEvents {

    void getEvents(Listener listener);

    interface Listener {
        void onSuccess(List<Event> events);

        void onError(Exception exception);

        void onNoInternetAvailable();
    }

}
