/*
 * Creates an order asynchronously, handing the listener the resulting order or an exception.
 */
package com.valteno.creatuaplicacion.usecase.insert;

import com.valteno.creatuaplicacion.global.model.Order;

public interface CreateOrder {

    void createOrder(Order order, Listener listener);

    interface Listener {
        void onSuccess(Order order);

        void onError(Exception exception);
    }

}
