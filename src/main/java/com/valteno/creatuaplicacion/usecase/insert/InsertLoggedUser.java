/*
 * Stores the logged user, synchronously or through an asynchronous variant that takes a listener.
 */
package com.valteno.creatuaplicacion.usecase.insert;

import com.valteno.creatuaplicacion.global.model.User;

public interface InsertLoggedUser {

    void insertLoggedUser(User user);

    void insertLoggedUserAsync(User user, Listener listener);

    interface Listener {
    }

}
