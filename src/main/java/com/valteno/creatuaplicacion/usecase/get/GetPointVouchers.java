/*
 * Fetches the point vouchers for a given user. On success the listener receives the vouchers
 * together with a total points count; failures and no internet are reported separately.
 */
package com.valteno.creatuaplicacion.usecase.get;

import com.valteno.creatuaplicacion.global.model.PointsVoucher;
import com.valteno.creatuaplicacion.global.model.User;

import java.util.List;

public interface GetPointVouchers {

    void getPointVouchers(User user, Listener listener);

    interface Listener {
        void onSuccess(List<PointsVoucher> vouchers, int totalPoints);

        void onFailure(Exception exception);

        void onNoInternetAvailable();
    }

}
