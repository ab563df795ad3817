/*
 * Wraps one appointment for a list row, passing the design reference up to DesignListEntity, which
 * may hold null.
 */
package com.valteno.creatuaplicacion.ui.renderer.model;

import com.valteno.creatuaplicacion.global.model.Appointment;
import com.valteno.creatuaplicacion.global.model.Design;

import java.lang.ref.WeakReference;

/**
 * Appointment row, styled by the design when one is given.
 */
public class AppointmentListEntity extends DesignListEntity {

    Appointment appointment;

    /**
     * Unlike the other row types here, there is no constructor without a design.
     */
    public AppointmentListEntity(Appointment appointment, WeakReference<Design> designWeakRef) {
        super(designWeakRef);
        this.appointment = appointment;
    }

    public Appointment getAppointment() {
        return appointment;
    }
}
