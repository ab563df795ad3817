/*
 * Wraps one reservation as a list row; with a single constructor, every reservation row passes the
 * caller's weak design reference up to DesignListEntity.
 */
package com.valteno.creatuaplicacion.ui.renderer.model;

import com.valteno.creatuaplicacion.global.model.Design;
import com.valteno.creatuaplicacion.global.model.Reservation;

import java.lang.ref.WeakReference;

/**
 * Reservation row, styled by the design when one is given.
 */
public class ReservationListEntity extends DesignListEntity {

    Reservation reservation;

    /**
     * Whatever reference is given is forwarded unchanged.
     */
    public ReservationListEntity(Reservation reservation, WeakReference<Design> designWeakRef) {
        super(designWeakRef);
        this.reservation = reservation;
    }

    public Reservation getReservation() {
        return reservation;
    }
}
