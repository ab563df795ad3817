/*
 * Exchanges points asynchronously; on success the listener receives the vouchers together with a
 * total of points, otherwise an exception or a no-connection callback.
 */
package com.valteno.creatuaplicacion.usecase.insert;

import com.valteno.creatuaplicacion.global.model.ExchangePointsRequest;
import com.valteno.creatuaplicacion.global.model.PointsVoucher;

import java.util.List;

public interface ExchangePoints {

    void exchangePoints(ExchangePointsRequest request, Listener listener);

    interface Listener {
        void onSuccess(List<PointsVoucher> vouchers, int totalPoints);

        void onError(Exception exception);

        void onNoInternetAvailable();
    }

}
