/*
 * Sorts notifications into a new list and leaves the input list unchanged. The default order is
 * newest date first; a caller-supplied comparator can be used instead.
 */
package com.valteno.creatuaplicacion.global.domain;

import com.valteno.creatuaplicacion.global.model.CNotification;
import com.valteno.creatuaplicacion.usecase.update.SortNotifications;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class SortNotificationsImpl implements SortNotifications {
    @Override
    public List<CNotification> sort(List<CNotification> notifications) {
        List<CNotification> copyOfNotifications = new ArrayList<>(notifications);
        Collections.sort(copyOfNotifications, new CNotificationComparator());
        return copyOfNotifications;
    }

    @Override
    public List<CNotification> sort(List<CNotification> notifications, Comparator comparator) {
        List<CNotification> copyOfNotifications = new ArrayList<>(notifications);
        Collections.sort(copyOfNotifications, comparator);
        return copyOfNotifications;
    }

    /**
     * Orders notifications by descending getDate() and puts null entries last. For example, dates
     * 5, null and 9 sort to 9, 5, null.
     */
    public static class CNotificationComparator implements Comparator<CNotification> {
        @Override
        public int compare(CNotification lhs, CNotification rhs) {
            if (lhs == null && rhs == null)
                return 0;
            if (rhs == null)
                return -1;
            if (lhs == null)
                return 1;

            // rhs comes first to give descending order. Long.compareTo avoids the overflow that
            // subtracting two longs could cause.
            return new Long(rhs.getDate()).compareTo(new Long(lhs.getDate()));
        }
    }
}
