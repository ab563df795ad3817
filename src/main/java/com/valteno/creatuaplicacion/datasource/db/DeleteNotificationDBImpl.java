/*
 * Deletes the locally stored notification whose id equals the given notification's id.
 */
package com.valteno.creatuaplicacion.datasource.db;

import com.valteno.creatuaplicacion.datasource.db.model.NotificationDBEntry;
import com.valteno.creatuaplicacion.datasource.db.model.NotificationDBEntry_Table;
import com.valteno.creatuaplicacion.global.model.CNotification;
import com.valteno.creatuaplicacion.usecase.delete.DeleteNotification;
import com.raizlabs.android.dbflow.sql.language.SQLite;

public class DeleteNotificationDBImpl implements DeleteNotification {

    @Override
    public void deleteNotification(CNotification notification) {
        // Runs as a queued DBFlow transaction: the method returns before the row is gone and
        // offers no callback, so nothing signals when the delete has finished.
        SQLite.delete(NotificationDBEntry.class)
                .where(NotificationDBEntry_Table.id.is(notification.getId()))
                .async()
                .execute();
    }

}
