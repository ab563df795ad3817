/*
 * Inserts a reservation asynchronously, and the listener receives the resulting reservation or an
 * exception.
 */
package com.valteno.creatuaplicacion.usecase.insert;

import com.valteno.creatuaplicacion.global.model.Reservation;

public interface InsertReservation {

    void insertReservation(Reservation reservation, Listener listener);

    interface Listener {
        void onSuccess(Reservation reservation);

        void onError(Exception exception);
    }

}
