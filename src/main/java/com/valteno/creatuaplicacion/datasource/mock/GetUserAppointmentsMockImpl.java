/*
 * Reports four fixed appointments to a GetUserAppointments listener through onSuccess and ignores
 * the user argument. Ids run from 10 to 13, and each appointment has a different status value.
 */
package com.valteno.creatuaplicacion.datasource.mock;

import com.valteno.creatuaplicacion.global.model.Appointment;
import com.valteno.creatuaplicacion.global.model.User;
import com.valteno.creatuaplicacion.usecase.get.GetUserAppointments;

import java.util.ArrayList;
import java.util.List;

public class GetUserAppointmentsMockImpl implements GetUserAppointments {
    @Override
    public void getUserAppointments(User user, Listener listener) {
        List<Appointment> result = new ArrayList<>();
        // The last argument is the status passed to setStatus. The four entries use 3, 2, 1 and 0,
        // one of each.
        result.add(createAppointment(10, "Carlos Prieto", "+34 900 00 00 01", "3 personas", 3));
        result.add(createAppointment(11, "Luis M. R.", "+34 900 00 00 01", "+2 personas, variable", 2));
        result.add(createAppointment(12, "Elena Soto", "+34 900 000002", "Anotada", 1));
        result.add(createAppointment(13, "Lucia Vidal", "+34 900 000003", "Confirma que vendrá", 0));
        listener.onSuccess(result);
    }

    /**
     * Protected, so subclasses can build appointments with the same fixed date.
     */
    protected Appointment createAppointment(long i, String name, String telephone, String text, int status) {
        Appointment appointment = new Appointment();
        appointment.setId(i);
        appointment.setName(name);
        appointment.setText(text);
        appointment.setTelephone(telephone);
        // Every appointment receives this same fixed long value as its date, whatever its other
        // fields.
        appointment.setDate(1519297691000L);
        appointment.setStatus(status);
        return appointment;
    }
}
