/*
 * Unregisters a user from push; the listener gets that user back on success, or the exception on
 * failure.
 */
package com.valteno.creatuaplicacion.usecase.delete;

import com.valteno.creatuaplicacion.global.model.User;

public interface UnregisterPush {

    void unregisterPush(User user, Listener listener);

    interface Listener {
        void onSuccess(User user);

        void onError(Exception exception);
    }

}
