/*
 * Reports four fixed reservations to a GetUserReservations listener through onSuccess and ignores
 * the user argument. It is built the same way as the appointments mock, with one shared fixed date
 * and four distinct status values.
 */
package com.valteno.creatuaplicacion.datasource.mock;

import com.valteno.creatuaplicacion.global.model.Reservation;
import com.valteno.creatuaplicacion.global.model.User;
import com.valteno.creatuaplicacion.usecase.get.GetUserReservations;

import java.util.ArrayList;
import java.util.List;

public class GetUserReservationsMockImpl implements GetUserReservations {
    @Override
    public void getUserReservations(User user, Listener listener) {
        List<Reservation> result = new ArrayList<>();
        // The final argument is stored by setStatus. In order, the four reservations use statuses
        // 3, 2, 1 and 0 and ids 10 to 13.
        result.add(createReservation(10, "Tomas Herrera", "+34 900 00 00 01", "Tratamiento facial completo", 3));
        result.add(createReservation(11, "Luis Moreno", "+34 900 00 00 01", "Tratamiento cabello ozone+", 2));
        result.add(createReservation(12, "Rosa Ines Soto", "+34 900 000002", "Tratamiento laser varices", 1));
        result.add(createReservation(13, "Lucia Navarro", "+34 900 000003", "Tratamiento varices+", 0));
        listener.onSuccess(result);
    }

    /**
     * Protected, so subclasses can create reservations with the same fixed date.
     */
    protected Reservation createReservation(long i, String name, String telephone, String text, int status) {
        Reservation reservation = new Reservation();
        reservation.setId(i);
        reservation.setName(name);
        reservation.setText(text);
        reservation.setTelephone(telephone);
        // All reservations get this same fixed date value, whatever the entry.
        reservation.setDate(1519297691000L);
        reservation.setStatus(status);
        return reservation;
    }
}
