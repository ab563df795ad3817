/*
 * Saves an edited user profile asynchronously; the listener receives the user, an exception, or a
 * no-connection callback.
 */
package com.valteno.creatuaplicacion.usecase.update;

import com.valteno.creatuaplicacion.global.model.User;

public interface EditProfile {

    void editProfile(User user, Listener listener);

    interface Listener {
        void onSuccess(User user);

        void onError(Exception exception);

        void onNoInternetAvailable();
    }

}
