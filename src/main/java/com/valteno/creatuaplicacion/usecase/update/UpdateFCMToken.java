/*
 * Contract for sending a new FCM token, where Listener reports the token or a failure.
 */
package com.valteno.creatuaplicacion.usecase.update;

public interface UpdateFCMToken {

    void updateFCMToken(String fcmToken, Listener listener);

    interface Listener {
        void onSuccess(String token);

        void onFailure(Exception ex);
    }

}
