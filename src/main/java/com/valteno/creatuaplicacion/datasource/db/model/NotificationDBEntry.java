/*
 * Stores one received notification as a DBFlow row and converts it back and forth with
 * CNotification.
 */
package com.valteno.creatuaplicacion.datasource.db.model;

import com.valteno.creatuaplicacion.global.model.CNotification;
import com.raizlabs.android.dbflow.annotation.Column;
import com.raizlabs.android.dbflow.annotation.PrimaryKey;
import com.raizlabs.android.dbflow.annotation.Table;
import com.raizlabs.android.dbflow.structure.BaseModel;

/**
 * A received notification, keyed by its id.
 */
@Table(database = AppDatabase.class, name = "NotificationDBEntry")
public class NotificationDBEntry extends BaseModel {

    /**
     * Because the id is the primary key, saving a notification whose id already exists overwrites
     * that row instead of adding a second one.
     */
    @PrimaryKey
    long id;

    @Column
    String title;

    @Column
    String text;

    @Column
    int type;

    @Column
    String path;

    @Column
    long date;

    @Column
    long userId;

    @Column
    long itemId;

    /**
     * DBFlow builds rows through this no-argument constructor when loading them from the table.
     */
    public NotificationDBEntry() {
    }

    /**
     * Copies every field the notification carries; userId has no counterpart there and stays 0.
     */
    public NotificationDBEntry(CNotification notification) {
        this.id = notification.getId();
        this.title = notification.getTitle();
        this.text = notification.getText();
        this.type = notification.getType();
        this.path = notification.getPath();
        this.date = notification.getDate();
        this.itemId = notification.getItemId();
    }

    /**
     * Builds a fresh CNotification from the stored columns; userId is not read, so it plays no
     * part in the round trip.
     */
    public CNotification parseNotification() {
        CNotification notification = new CNotification();
        notification.setId(id);
        notification.setTitle(title);
        notification.setText(text);
        notification.setType(type);
        notification.setPath(path);
        notification.setDate(date);
        notification.setItemId(itemId);
        return notification;
    }
}
