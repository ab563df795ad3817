/*
 * Resolves a user's numeric id asynchronously, handing the listener either that id or the
 * exception it failed with.
 */
package com.valteno.creatuaplicacion.usecase.get;

import com.valteno.creatuaplicacion.global.model.User;

public interface GetUserId {

    void getUserId(User user, Listener listener);

    interface Listener {
        void onSuccess(long userId);

        void onFailure(Exception exception);
    }

}
