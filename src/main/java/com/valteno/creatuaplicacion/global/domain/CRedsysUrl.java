package com.valteno.creatuaplicacion.global.domain;

/**
 * URL of the Redsys card payment page for an order: the root given, then "pago-redsys/<id>/".
 */
public class CRedsysUrl {

    String root;
    long orderId;

    public CRedsysUrl(String root, long orderId) {
        this.root = root;
        this.orderId = orderId;
    }

    public String get() {
        return root + "pago-redsys/" + orderId + "/";
    }
}
