/*
 * Wraps one points voucher as a list row; it extends ListEntity directly and takes no design
 * reference, only the voucher.
 */
package com.valteno.creatuaplicacion.ui.renderer.model;

import com.valteno.creatuaplicacion.global.model.PointsVoucher;
import com.valteno.creatuaplicacion.ui.renderer.ListEntity;

/**
 * Points voucher row.
 */
public class VoucherListEntity extends ListEntity {

    PointsVoucher voucher;

    public VoucherListEntity(PointsVoucher voucher) {
        super();
        this.voucher = voucher;
    }

    public PointsVoucher getVoucher() {
        return voucher;
    }
}
