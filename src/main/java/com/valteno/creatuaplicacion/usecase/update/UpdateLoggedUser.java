/*
 * Updates the logged user, synchronously or asynchronously with a listener told the user or an
 * exception.
 */
package com.valteno.creatuaplicacion.usecase.update;

import com.valteno.creatuaplicacion.global.model.User;

public interface UpdateLoggedUser {

    void updateLoggedUser(User user);

    void updateLoggedUserAsync(User user, Listener listener);

    interface Listener {
        void onSuccess(User user);

        void onError(Exception exception);
    }

}
