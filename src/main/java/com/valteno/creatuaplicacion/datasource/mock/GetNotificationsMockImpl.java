/*
 * Returns three fixed notifications to a GetNotifications listener through onSuccess. The user
 * argument is ignored, so every user gets the same list. Each date is parsed from a day/month/year
 * hour:minute string by DateUtil.parseDate.
 */
package com.valteno.creatuaplicacion.datasource.mock;

import com.valteno.creatuaplicacion.global.model.CNotification;
import com.valteno.creatuaplicacion.global.model.User;
import com.valteno.creatuaplicacion.global.util.DateUtil;
import com.valteno.creatuaplicacion.usecase.get.GetNotifications;

import java.util.ArrayList;
import java.util.List;

public class GetNotificationsMockImpl implements GetNotifications {

    @Override
    public void getNotifications(User user, Listener listener) {
        List<CNotification> notifications = new ArrayList<>();
        notifications.add(createNotification(1, "19/4/2017 13:50", "Nuevos productos añadidos"));
        notifications.add(createNotification(2, "8/4/2017 13:50", "Nuevas ofertas disponibles"));
        notifications.add(createNotification(3, "27/3/2017 13:50", "Nuevos productos rebajados"));
        listener.onSuccess(notifications);
    }

    /**
     * The text argument is stored as the notification's title, and no other text field is set
     * here. Only id, title and date are filled.
     */
    private CNotification createNotification(int id, String date, String text) {
        CNotification notification = new CNotification();
        notification.setId(id);
        notification.setTitle(text);
        notification.setDate(DateUtil.parseDate(date));
        return notification;
    }
}
