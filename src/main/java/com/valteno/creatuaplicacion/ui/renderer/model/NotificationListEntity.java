/*
 * Wraps one notification as a list row for DesignListEntity; callers pick the constructor that
 * forwards a weak design reference or the one that passes null instead.
 */
package com.valteno.creatuaplicacion.ui.renderer.model;

import com.valteno.creatuaplicacion.global.model.CNotification;
import com.valteno.creatuaplicacion.global.model.Design;

import java.lang.ref.WeakReference;

/**
 * Notification row.
 */
public class NotificationListEntity extends DesignListEntity {

    CNotification notification;

    /**
     * Passes null up, so this row has no design reference.
     */
    public NotificationListEntity(CNotification notification) {
        super(null);
        this.notification = notification;
    }

    /**
     * The weak reference lets the row point at the design without keeping that design alive by
     * itself.
     */
    public NotificationListEntity(CNotification notification, WeakReference<Design> designWeakRef) {
        super(designWeakRef);
        this.notification = notification;
    }

    public CNotification getNotification() {
        return notification;
    }
}
