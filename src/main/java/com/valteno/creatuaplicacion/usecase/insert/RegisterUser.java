/*
 * Registers a new user from a request asynchronously; the listener receives the created user or
 * the exception.
 */
package com.valteno.creatuaplicacion.usecase.insert;

import com.valteno.creatuaplicacion.global.model.RegisterUserRequest;
import com.valteno.creatuaplicacion.global.model.User;

public interface RegisterUser {

    void registerUser(RegisterUserRequest request, Listener listener);

    interface Listener {
        void onSuccess(User user);

        void onError(Exception exception);
    }

}
