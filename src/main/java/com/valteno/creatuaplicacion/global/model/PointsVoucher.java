package com.valteno.creatuaplicacion.global.model;

/**
 * A points voucher the user added or exchanged.
 */
public class PointsVoucher {
    long id;
    String code;
    int points;
    /**
     * Milliseconds since the epoch, 0 when unknown.
     */
    long date;

    public String getCode() {
        return code;
    }

    public int getPoints() {
        return points;
    }

    public long getDate() {
        return date;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setPoints(int points) {
        this.points = points;
    }

    public void setDate(long date) {
        this.date = date;
    }
}
