/*
 * Copies one appointment record into an Appointment and parses its date text through
 * DateUtil.parseDate.
 */
package com.valteno.creatuaplicacion.datasource.api.model;

import com.valteno.creatuaplicacion.global.model.Appointment;
import com.valteno.creatuaplicacion.global.util.DateUtil;

public class AppointmentApiEntry {
    long id;
    String fecha;
    String nombre;
    String telefono;
    String email;
    String textocita;
    int estado;

    public Appointment parseAppointment() {
        Appointment mAppointment = new Appointment();
        mAppointment.setId(id);
        // The date string must be in a form DateUtil.parseDate accepts. The email, telephone, text
        // and integer status are copied unchanged.
        mAppointment.setDate(DateUtil.parseDate(fecha));
        mAppointment.setEmail(email);
        mAppointment.setTelephone(telefono);
        mAppointment.setText(textocita);
        mAppointment.setStatus(estado);
        return mAppointment;
    }
}
