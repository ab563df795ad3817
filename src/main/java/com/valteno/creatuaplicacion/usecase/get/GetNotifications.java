/*
 * Fetches the notifications for a given user. Besides success, error and no-internet callbacks,
 * the listener has a separate callback that receives the ids of deleted notifications.
 */
package com.valteno.creatuaplicacion.usecase.get;

import com.valteno.creatuaplicacion.global.model.CNotification;
import com.valteno.creatuaplicacion.global.model.User;

import java.util.List;

public interface GetNotifications {

    void getNotifications(User user, Listener listener);

    interface Listener {
        void onSuccess(List<CNotification> notifications);

        void onDeletedNotificationIds(List<Long> deletedNotificationIds);

        void onError(Exception exception);

        void onNoInternetAvailable();
    }

}
