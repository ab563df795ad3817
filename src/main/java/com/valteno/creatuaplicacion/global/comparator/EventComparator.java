/*
 * Orders events by ascending date value; two nulls compare equal, and a single null sorts after
 * any non-null event, so nulls collect at the end.
 */
package com.valteno.creatuaplicacion.global.comparator;

import com.valteno.creatuaplicacion.global.model.Event;

import java.util.Comparator;

public class EventComparator implements Comparator<Event> {

    @Override
    public int compare(Event event, Event anotherEvent) {

        if (event == null && anotherEvent == null) return 0;
        else if (anotherEvent == null) return -1;
        else if (event == null ) return 1;

        return new Long(event.getDate()).compareTo(anotherEvent.getDate());
    }
}
