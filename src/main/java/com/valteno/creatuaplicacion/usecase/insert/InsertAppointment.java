/*
 * Inserts an appointment asynchronously, and the listener receives the stored appointment or an
 * exception.
 */
package com.valteno.creatuaplicacion.usecase.insert;

import com.valteno.creatuaplicacion.global.model.Appointment;

public interface InsertAppointment {

    void insertAppointment(Appointment appointment, Listener listener);

    interface Listener {
        void onSuccess(Appointment appointment);

        void onError(Exception exception);
    }

}
