/*
 * Builds an Event from an event record and parses its date with DateUtil.parseDateSimple, not the
 * parseDate used by the other records here. The time stays as text.
 */
package com.valteno.creatuaplicacion.datasource.api.model;

import com.valteno.creatuaplicacion.global.model.Event;
import com.valteno.creatuaplicacion.global.util.DateUtil;

public class EventApiEntry {

    long idEvento = 0;
    String titulo = "";
    String descripcion = "";
    String fecha = "";
    String hora = "";
    String path = "";
    int permiteinscripciones = 0;
    int inscrito = 0;
    int width = 0;
    int height = 0;

    public Event parseEvent() {
        Event event = new Event();
        event.setId(idEvento);
        event.setDescription(descripcion);
        event.setTitle(titulo);
        event.setDate(DateUtil.parseDateSimple(fecha));
        event.setTimeStr(hora);
        event.setImagePath(path);
        event.setWidth(width);
        event.setHeight(height);
        // Both integer flags become true only when positive; for example, permiteinscripciones 1
        // allows subscriptions and 0 does not.
        event.setAllowsSubscriptions(permiteinscripciones > 0);
        event.setUserSubscribed(inscrito > 0);
        return event;
    }
}
