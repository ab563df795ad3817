package com.valteno.creatuaplicacion.global.domain;

/**
 * URL of the demo payment page for an order: the root given, then "pago-demo/<id>/".
 */
public class DemoPaymentUrl {

    String root;
    long orderId;

    public DemoPaymentUrl(String root, long orderId) {
        this.root = root;
        this.orderId = orderId;
    }

    public String get() {
        return root + "pago-demo/" + orderId + "/";
    }
}
