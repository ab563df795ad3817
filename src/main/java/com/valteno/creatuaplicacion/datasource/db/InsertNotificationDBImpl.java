/*
 * Stores a notification locally by saving a NotificationDBEntry built from it, then reports the
 * same notification object to an optional listener.
 */
package com.valteno.creatuaplicacion.datasource.db;

import com.valteno.creatuaplicacion.datasource.db.model.NotificationDBEntry;
import com.valteno.creatuaplicacion.global.model.CNotification;
import com.valteno.creatuaplicacion.usecase.insert.InsertNotification;

public class InsertNotificationDBImpl implements InsertNotification {

    @Override
    public void insertNotification(CNotification notification) {
        // Delegates with a null listener, so only the save happens.
        insertNotification(notification, null);
    }

    @Override
    public void insertNotification(final CNotification notification, Listener listener) {
        new NotificationDBEntry(notification).save();
        if (listener != null) {
            listener.onSuccess(notification);
        }
    }

}
