/*
 * Fetches the appointments for a given user. The listener gets the list on success, with separate
 * callbacks for errors and for no internet connection.
 */
package com.valteno.creatuaplicacion.usecase.get;

import com.valteno.creatuaplicacion.global.model.Appointment;
import com.valteno.creatuaplicacion.global.model.User;

import java.util.List;

public interface GetUserAppointments {

    void getUserAppointments(User user, Listener listener);

    interface Listener {
        void onSuccess(List<Appointment> appointments);

        void onError(Exception exception);

        void onNoInternetAvailable();
    }

}
