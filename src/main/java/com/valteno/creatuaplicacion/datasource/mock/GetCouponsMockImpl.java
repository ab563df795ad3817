/*
 * Serves a fixed list of three coupons to a GetCoupons listener. getCoupons builds the list
 * through createSomeCoupons, which calls createCoupon once per entry. It then reports the list
 * synchronously through onSuccess; there is no failure path.
 */
package com.valteno.creatuaplicacion.datasource.mock;

import com.valteno.creatuaplicacion.global.model.Coupon;
import com.valteno.creatuaplicacion.usecase.get.GetCoupons;

import java.util.ArrayList;
import java.util.List;

public class GetCouponsMockImpl implements GetCoupons {

    @Override
    public void getCoupons(Listener listener) {
        listener.onSuccess(createSomeCoupons());
    }

    private List<Coupon> createSomeCoupons() {
        // A fresh list and fresh coupons are made per call, so separate listeners never share
        // objects.
        List<Coupon> coupons = new ArrayList<>();
        coupons.add(createCoupon(1, "Desayunos", "6x5 en desayunos. Aprovecha esta oportunidad"));
        coupons.add(createCoupon(2, "Descuento cumpleaños", "Por cada 2 amigos que vengan, el tercero está incluido"));
        coupons.add(createCoupon(3, "Sorteo", "Enseñando este cupón entrarás en el sorteo de dos noches de hotel"));
        return coupons;
    }

    /**
     * The description argument is stored as the coupon's text, while id and title are copied as
     * given.
     */
    private Coupon createCoupon(int i, String title, String description) {
        Coupon coupon = new Coupon();
        coupon.setId(i);
        coupon.setTitle(title);
        coupon.setText(description);
        return coupon;
    }

}
