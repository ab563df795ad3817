/*
 * Fetches one coupon by id; its listener has success, error and no-internet callbacks.
 */
package com.valteno.creatuaplicacion.usecase.get;

import com.valteno.creatuaplicacion.global.model.Coupon;

public interface GetCouponById {

    void getCouponById(long id, Listener listener);

    interface Listener {
        void onSuccess(Coupon coupon);

        void onError(Exception exception);

        void onNoInternetAvailable();
    }

}
