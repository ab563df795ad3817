/*
 * Reads the local notification table with an asynchronous DBFlow query and hands the rows to the
 * listener as CNotification models.
 */
package com.valteno.creatuaplicacion.datasource.db;

import android.support.annotation.Nullable;

import com.valteno.creatuaplicacion.datasource.db.model.NotificationDBEntry;
import com.valteno.creatuaplicacion.global.model.CNotification;
import com.valteno.creatuaplicacion.global.model.User;
import com.valteno.creatuaplicacion.usecase.get.GetNotifications;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.structure.database.transaction.QueryTransaction;

import java.util.ArrayList;
import java.util.List;

public class GetNotificationDBImpl implements GetNotifications {

    @Override
    public void getNotifications(User user, final Listener listener) {
        // The select has no where clause and no ordering, so the list holds every stored row in
        // whatever order the database returns them.
        SQLite.select().from(NotificationDBEntry.class)
                .async()
                .queryListResultCallback(new QueryTransaction.QueryResultListCallback<NotificationDBEntry>() {
                    @Override
                    public void onListQueryResult(QueryTransaction transaction, @Nullable List<NotificationDBEntry> tResult) {
                        // Each row goes through parseNotification(), giving exactly one model per
                        // row.
                        List<CNotification> notifications = new ArrayList<>();
                        for (NotificationDBEntry notificationDBEntry : tResult) {
                            notifications.add(notificationDBEntry.parseNotification());
                        }
                        // Without a listener the converted list is discarded. getNotifications
                        // itself has already returned by the time this callback runs.
                        if (listener != null) {
                            listener.onSuccess(notifications);
                        }
                    }
                })
                .execute();
    }

}
