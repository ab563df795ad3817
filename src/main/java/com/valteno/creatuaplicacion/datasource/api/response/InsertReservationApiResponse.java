/*
 * Copies the integer result of this response into the status of a new Reservation.
 */
package com.valteno.creatuaplicacion.datasource.api.response;

import com.valteno.creatuaplicacion.global.model.Reservation;

public class InsertReservationApiResponse extends GenericApiResponse {

	/**
	 * Stays 0 when nothing sets it, which becomes the reservation status.
	 */
	int reservas = 0;

	public Reservation parseReservation() {

		Reservation reservation = new Reservation();
		reservation.setStatus(reservas);
		return reservation;
	}
}
