/*
 * Submits an add-points request asynchronously; the listener receives the resulting voucher, an
 * exception, or a no-connection callback.
 */
package com.valteno.creatuaplicacion.usecase.insert;

import com.valteno.creatuaplicacion.global.model.AddPointsRequest;
import com.valteno.creatuaplicacion.global.model.PointsVoucher;

public interface AddPoints {

    void addPoints(AddPointsRequest request, Listener listener);

    interface Listener {
        void onSuccess(PointsVoucher voucher);

        void onError(Exception exception);

        void onNoInternetAvailable();
    }

}
