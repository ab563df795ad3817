/*
 * Fetches one notification by id; its listener keeps a general error apart from having no internet
 * connection.
 */
package com.valteno.creatuaplicacion.usecase.get;

import com.valteno.creatuaplicacion.global.model.CNotification;

public interface GetNotificationById {

    void getNotificationById(long notificationId, Listener listener);

    interface Listener {
        void onSuccess(CNotification notification);

        void onError(Exception exception);

        void onNoInternetAvailable();
    }

}
