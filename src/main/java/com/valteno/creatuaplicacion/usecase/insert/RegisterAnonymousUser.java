/*
 * Contract for registering an anonymous user from a request, where Listener receives either the
 * resulting User or the exception that stopped it.
 */
package com.valteno.creatuaplicacion.usecase.insert;

import com.valteno.creatuaplicacion.global.model.RegisterAnonymousUserRequest;
import com.valteno.creatuaplicacion.global.model.User;

public interface RegisterAnonymousUser {

    void registerAnonymousUser(RegisterAnonymousUserRequest request, Listener listener);

    interface Listener {
        void onSuccess(User user);

        void onError(Exception ex);
    }

}
