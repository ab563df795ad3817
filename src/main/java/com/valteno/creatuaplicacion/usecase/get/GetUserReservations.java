/*
 * Fetches a user's reservations asynchronously; the listener receives the list, an exception, or a
 * distinct callback when no connection is available.
 */
package com.valteno.creatuaplicacion.usecase.get;

import com.valteno.creatuaplicacion.global.model.Reservation;
import com.valteno.creatuaplicacion.global.model.User;

import java.util.List;

public interface GetUserReservations {

    void getUserReservations(User user, Listener listener);

    interface Listener {
        void onSuccess(List<Reservation> reservations);

        void onError(Exception exception);

        void onNoInternetAvailable();
    }

}
