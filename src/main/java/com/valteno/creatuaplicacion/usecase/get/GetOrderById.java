/*
 * Fetches an order given an Order object rather than a bare id; success returns an Order.
 */
package com.valteno.creatuaplicacion.usecase.get;

import com.valteno.creatuaplicacion.global.model.Order;

public interface GetOrderById {

    void getOrderById(Order order, Listener listener);

    interface Listener {
        void onSuccess(Order order);

        void onError(Exception exception);

        void onNoInternetAvailable();
    }

}
