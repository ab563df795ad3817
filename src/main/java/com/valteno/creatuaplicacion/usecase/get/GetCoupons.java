/*
 * Fetches all coupons as a list; its listener keeps a general error apart from having no internet
 * connection.
 */
package com.valteno.creatuaplicacion.usecase.get;

import com.valteno.creatuaplicacion.global.model.Coupon;

import java.util.List;

public interface GetCoupons {

    void getCoupons(Listener listener);

    interface Listener {
        void onSuccess(List<Coupon> coupons);

        void onError(Exception exception);

        void onNoInternetAvailable();
    }

}
