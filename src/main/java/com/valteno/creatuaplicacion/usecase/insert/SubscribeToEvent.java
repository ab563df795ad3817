/*
 * Subscribes a user to an event asynchronously; the listener receives both on success, the
 * exception through onFailure, or a no-connection callback.
 */
package com.valteno.creatuaplicacion.usecase.insert;

import com.valteno.creatuaplicacion.global.model.Event;
import com.valteno.creatuaplicacion.global.model.User;

public interface SubscribeToEvent {

    void subscribeToEvent(User user, Event event, Listener listener);

    interface Listener {
        void onSuccess(User user, Event event);

        void onFailure(Exception exception);

        void onNoInternetAvailable();
    }

}
