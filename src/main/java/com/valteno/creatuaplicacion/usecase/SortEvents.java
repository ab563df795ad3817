/*
 * Sorts a list of events either in a default order or by a caller-supplied comparator.
 */
package com.valteno.creatuaplicacion.usecase;

import com.valteno.creatuaplicacion.global.model.Event;

import java.util.Comparator;
import java.util.List;

public interface SortEvents {

    List<Event> sort(List<Event> events);

    List<Event> sort(List<Event> events, Comparator comparator);

}
