/*
 * Inserts a notification, either without feedback or through an overload whose listener receives
 * the notification or an exception.
 */
package com.valteno.creatuaplicacion.usecase.insert;

import com.valteno.creatuaplicacion.global.model.CNotification;

public interface InsertNotification {

    void insertNotification(CNotification notification);

    void insertNotification(CNotification notification, Listener listener);

    interface Listener {
        void onSuccess(CNotification notification);

        void onError(Exception exception);
    }

}
