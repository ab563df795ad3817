/*
 * Gives the logged user synchronously or through a success-only listener, and answers whether a
 * user is logged.
 */
package com.valteno.creatuaplicacion.usecase.get;

import com.valteno.creatuaplicacion.global.model.User;

public interface GetLoggedUser {

    User getLoggedUser();

    boolean isUserLogged();

    void getLoggedUserAsync(Listener listener);

    interface Listener {
        void onSuccess(User user);
    }

}
