/*
 * Marks a notification as read asynchronously; the listener receives the notification, an
 * exception, or a callback when no connection is available.
 */
package com.valteno.creatuaplicacion.usecase.update;

import com.valteno.creatuaplicacion.global.model.CNotification;

public interface MarkNotificationAsRead {

    void markNotificationAsRead(CNotification notification, Listener listener);

    interface Listener {
        void onSuccess(CNotification notification);

        void onError(Exception exception);

        void onNoInternetAvailable();
    }

}
