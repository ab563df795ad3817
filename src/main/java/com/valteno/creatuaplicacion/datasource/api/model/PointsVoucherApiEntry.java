/*
 * Maps a points voucher record onto a PointsVoucher, parsing its date through DateUtil.parseDate.
 */
package com.valteno.creatuaplicacion.datasource.api.model;

import com.valteno.creatuaplicacion.global.model.PointsVoucher;
import com.valteno.creatuaplicacion.global.util.DateUtil;

public class PointsVoucherApiEntry {

    String nombre;
    String fecha;
    int puntos;
    long id;

    public PointsVoucher parsePointsVoucher() {

        PointsVoucher pv = new PointsVoucher();

        pv.setId(id);
        pv.setDate(DateUtil.parseDate(fecha));
        pv.setPoints(puntos);
        // The nombre field, not an id, becomes the voucher's code.
        pv.setCode(nombre);

        return pv;
    }
}
