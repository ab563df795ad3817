/*
 * Sorts events into a new list and leaves the caller's list unchanged, using either
 * EventComparator or a comparator the caller supplies. Both sorts are stable, so equal events keep
 * their input order.
 */
package com.valteno.creatuaplicacion.global.domain;

import com.valteno.creatuaplicacion.global.comparator.EventComparator;
import com.valteno.creatuaplicacion.global.model.Event;
import com.valteno.creatuaplicacion.usecase.SortEvents;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class SortEventsImpl implements SortEvents {
    @Override
    public List<Event> sort(List<Event> events) {
        // Copying first means a null list throws here, before any sorting.
        List<Event> copyOfEvents = new ArrayList<>(events);
        Collections.sort(copyOfEvents, new EventComparator());
        return copyOfEvents;
    }

    @Override
    public List<Event> sort(List<Event> events, Comparator comparator) {
        List<Event> copyOfEvents = new ArrayList<>(events);
        Collections.sort(copyOfEvents, comparator);
        return copyOfEvents;
    }
}
