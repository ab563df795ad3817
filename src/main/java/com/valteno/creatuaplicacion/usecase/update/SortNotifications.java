/*
 * Sorts notifications and returns a list, either in a default order or by a given raw Comparator.
 */
package com.valteno.creatuaplicacion.usecase.update;

import com.valteno.creatuaplicacion.global.model.CNotification;

import java.util.Comparator;
import java.util.List;

public interface SortNotifications {

    List<CNotification> sort(List<CNotification> notifications);

    List<CNotification> sort(List<CNotification> notifications, Comparator comparator);

}
