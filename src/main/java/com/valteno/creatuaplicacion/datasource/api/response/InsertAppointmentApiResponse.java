/*
 * Exposes the integer result of an insert call through parseResult.
 */
package com.valteno.creatuaplicacion.datasource.api.response;

import com.valteno.creatuaplicacion.global.model.Appointment;

public class InsertAppointmentApiResponse extends GenericApiResponse {

	/**
	 * Stays 0 when nothing sets it, so parseResult then reports 0.
	 */
	int citas = 0;

	public int parseResult() {
		return citas;
	}

	public Appointment parseAppointment() {
		return new Appointment();
	}
}
