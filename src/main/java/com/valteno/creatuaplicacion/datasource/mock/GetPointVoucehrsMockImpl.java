/*
 * Reports four fixed points vouchers, plus a points total, to a GetPointVouchers listener. The
 * user argument is ignored.
 */
package com.valteno.creatuaplicacion.datasource.mock;

import com.valteno.creatuaplicacion.global.model.PointsVoucher;
import com.valteno.creatuaplicacion.global.model.User;
import com.valteno.creatuaplicacion.usecase.get.GetPointVouchers;

import java.util.ArrayList;
import java.util.List;

public class GetPointVoucehrsMockImpl implements GetPointVouchers {
    @Override
    public void getPointVouchers(User user, Listener listener) {
        List<PointsVoucher> result = new ArrayList<>();
        result.add(createVoucher(1, 100, "m3LG2vn3x6"));
        result.add(createVoucher(2, 200, "m3LG2hn3x6"));
        result.add(createVoucher(3, 150, "m3LG2jnkj6"));
        result.add(createVoucher(4, 180, "m3LG21n3a6"));
        // The total is a literal, not summed from the vouchers. It equals 100 + 200 + 150 + 180 =
        // 630, so changing any voucher's points means changing this number as well.
        listener.onSuccess(result, 630);
    }

    /**
     * Copies id, code and points onto a new voucher.
     */
    private PointsVoucher createVoucher(long i, int points, String code) {
        PointsVoucher voucher = new PointsVoucher();
        voucher.setId(i);
        voucher.setCode(code);
        voucher.setPoints(points);
        return voucher;
    }


}
