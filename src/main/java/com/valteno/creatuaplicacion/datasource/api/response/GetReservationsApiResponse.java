/*
 * Turns each reservation entry of this response into a Reservation model by calling the entry's
 * own parser, in list order.
 */
package com.valteno.creatuaplicacion.datasource.api.response;

import com.valteno.creatuaplicacion.datasource.api.model.ReservationApiEntry;
import com.valteno.creatuaplicacion.global.model.Reservation;

import java.util.ArrayList;
import java.util.List;

public class GetReservationsApiResponse extends GenericApiResponse {

	List<ReservationApiEntry> reservas;

	public List<Reservation> parseReservations() {
		List<Reservation> reservations = new ArrayList<Reservation>();

		// When no reservation list is present, the new empty list is returned rather than null.
		if (reservas == null)
			return reservations;

		for (ReservationApiEntry reservationApiEntry : reservas) {
			reservations.add(reservationApiEntry.parseReservation());
		}

		return reservations;

	}
}
