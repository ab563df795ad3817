/*
 * Picks a single voucher out of the voucher list that the parent response parses, so it reuses
 * that parsing rather than repeating it.
 */
package com.valteno.creatuaplicacion.datasource.api.response;

import com.valteno.creatuaplicacion.global.model.PointsVoucher;

import java.util.List;

public class AddPointsApiResponse extends GetPointVouchersApiResponse {

	public PointsVoucher parseVoucher(){

		List<PointsVoucher> pointsVoucherList = this.parsePointsVouchers();
		// Takes the last entry, so with three vouchers index 2 is returned; an empty list gives a
		// new default PointsVoucher instead of throwing.
		return pointsVoucherList.isEmpty() ? new PointsVoucher() : pointsVoucherList.get(pointsVoucherList.size() - 1);
	}
}
