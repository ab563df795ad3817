/*
 * Holds one event for a list row; the design, when given, is kept weakly by DesignListEntity.
 */
package com.valteno.creatuaplicacion.ui.renderer.model;

import com.valteno.creatuaplicacion.global.model.Design;
import com.valteno.creatuaplicacion.global.model.Event;

import java.lang.ref.WeakReference;

/**
 * Event row.
 */
public class EventListEntity extends DesignListEntity {

    Event event;

    /**
     * Passes null up, so this row has no design reference.
     */
    public EventListEntity(Event event) {
        super(null);
        this.event = event;
    }

    /**
     * getDesignWeakRef returns exactly what was passed here, so callers handle a null reference as
     * well as a cleared one.
     */
    public EventListEntity(Event event, WeakReference<Design> designWeakRef) {
        super(designWeakRef);
        this.event = event;
    }

    public Event getEvent() {
        return event;
    }
}
