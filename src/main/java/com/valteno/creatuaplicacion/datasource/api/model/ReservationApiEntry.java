/*
 * Copies a reservation record into a Reservation and parses its date through DateUtil.parseDate;
 * nothing else is converted.
 */
package com.valteno.creatuaplicacion.datasource.api.model;

import com.valteno.creatuaplicacion.global.model.Reservation;
import com.valteno.creatuaplicacion.global.util.DateUtil;

public class ReservationApiEntry {

    long id;
    String nombre;
    String email;
    String telefono;
    /**
     * No defaults are set here, so an unassigned estado reaches setStatus as 0 and unassigned
     * strings reach their setters as null.
     */
    int estado;
    String textoreserva;
    String fecha;

    public Reservation parseReservation() {
        Reservation reservation = new Reservation();

        reservation.setId(id);
        reservation.setDate(DateUtil.parseDate(fecha));
        reservation.setEmail(email);
        reservation.setName(nombre);
        reservation.setTelephone(telefono);
        reservation.setText(textoreserva);
        reservation.setStatus(estado);

        return reservation;
    }
}
