/*
 * Registers a user for push asynchronously, handing the listener the user or an exception.
 */
package com.valteno.creatuaplicacion.usecase.insert;

import com.valteno.creatuaplicacion.global.model.User;

public interface RegisterPush {

    void registerPush(User user, Listener listener);

    interface Listener {
        void onSuccess(User user);

        void onError(Exception exception);
    }

}
