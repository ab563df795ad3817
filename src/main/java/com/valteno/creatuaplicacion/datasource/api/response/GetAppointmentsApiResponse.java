/*
 * Turns the appointment entries of this response into Appointment models, leaving the conversion
 * of each item to its entry.
 */
package com.valteno.creatuaplicacion.datasource.api.response;

import com.valteno.creatuaplicacion.datasource.api.model.AppointmentApiEntry;
import com.valteno.creatuaplicacion.global.model.Appointment;

import java.util.ArrayList;
import java.util.List;

public class GetAppointmentsApiResponse extends GenericApiResponse {

	List<AppointmentApiEntry> citas;

	public List<Appointment> parseAppointments() {

		List<Appointment> appointments = new ArrayList<Appointment>();

		// Guards against an absent list; the result is then empty but modifiable, so the loop
		// below never sees null.
		if (citas == null)
			return appointments;

		for (AppointmentApiEntry appointmentApiEntry : citas) {
			appointments.add(appointmentApiEntry.parseAppointment());
		}

		return appointments;

	}
}
