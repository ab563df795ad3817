/*
 * Converts a coupon record into a Coupon. The coupon name becomes the title and the description
 * becomes the text. The full and reduced prices are carried over as floats, along with the image
 * path, image size and active flag.
 */
package com.valteno.creatuaplicacion.datasource.api.model;

import com.valteno.creatuaplicacion.global.model.Coupon;

public class CouponApiEntry {
    long id = 0;
    String cupon = "";
    String descripcion = "";
    String fecha = "";
    String hora = "";
    String path = "";
    int width = 0;
    int height = 0;
    float precio = 0;
    float preciocupon = 0;
    boolean activa = false;

    public Coupon parseCoupon() {
        Coupon mCoupon = new Coupon();
        mCoupon.setId(id);
        mCoupon.setTitle(cupon);
        mCoupon.setText(descripcion);
        mCoupon.setImagePath(path);
        mCoupon.setWidth(width);
        mCoupon.setHeight(height);
        mCoupon.setActive(activa);
        mCoupon.setPrice(precio);
        mCoupon.setReducedPrice(preciocupon);
        return mCoupon;
    }
}
