/*
 * Holds one coupon for a list row, with an optional design reference kept by DesignListEntity.
 */
package com.valteno.creatuaplicacion.ui.renderer.model;

import com.valteno.creatuaplicacion.global.model.Coupon;
import com.valteno.creatuaplicacion.global.model.Design;

import java.lang.ref.WeakReference;

/**
 * Coupon row.
 */
public class CouponListEntity extends DesignListEntity {

    Coupon coupon;

    /**
     * Passes null up, so this row has no design reference.
     */
    public CouponListEntity(Coupon coupon) {
        super(null);
        this.coupon = coupon;
    }

    /**
     * A row built here can still lack a design if the weak reference is null or its design has
     * been collected.
     */
    public CouponListEntity(Coupon coupon, WeakReference<Design> designWeakRef) {
        super(designWeakRef);
        this.coupon = coupon;
    }

    public Coupon getCoupon() {
        return coupon;
    }
}
