package com.valteno.creatuaplicacion.global.model;

/**
 * A points voucher the user added or exchanged.
 */
public class PointsVoucher {

    public void setId(long id) {
    }

    public void setCode(String code) {
    }

    public void setPoints(int points) {
    }

    public void setDate(long date) {
    }
}
