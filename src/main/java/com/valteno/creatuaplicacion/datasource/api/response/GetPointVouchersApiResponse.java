/*
 * Holds a list of voucher entries and a point total. parsePointsVouchers converts the entries into
 * PointsVoucher models, and AddPointsApiResponse builds on that result.
 */
package com.valteno.creatuaplicacion.datasource.api.response;

import com.valteno.creatuaplicacion.datasource.api.model.PointsVoucherApiEntry;
import com.valteno.creatuaplicacion.global.model.PointsVoucher;

import java.util.ArrayList;
import java.util.List;

public class GetPointVouchersApiResponse extends GenericApiResponse {

	List<PointsVoucherApiEntry> acodigopuntouserapp;
	/**
	 * Defaults to 0, so parsePointCount reports zero points when nothing sets the field.
	 */
	int puntosacumulados = 0;

	public List<PointsVoucher> parsePointsVouchers() {

		List<PointsVoucher> pointsVouchers = new ArrayList<PointsVoucher>();

		// An absent list gives an empty result; AddPointsApiResponse relies on that to fall back
		// to a default voucher.
		if (acodigopuntouserapp == null)
			return pointsVouchers;

		for (PointsVoucherApiEntry pointsVoucherApiEntry : acodigopuntouserapp) {
			pointsVouchers.add(pointsVoucherApiEntry.parsePointsVoucher());
		}

		return pointsVouchers;

	}

	/**
	 * Returns the stored total unchanged; it is not derived from the voucher list.
	 */
	public int parsePointCount() {
		return puntosacumulados;
	}
}
