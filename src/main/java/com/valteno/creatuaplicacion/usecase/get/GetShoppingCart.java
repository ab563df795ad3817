/*
 * Fetches the products in the shopping cart as a list; its listener has success, error and
 * no-internet callbacks.
 */
package com.valteno.creatuaplicacion.usecase.get;

import com.valteno.creatuaplicacion.global.model.Product;

import java.util.List;

public interface GetShoppingCart {

    void getShoppingCart(Listener listener);

    interface Listener {
        void onSuccess(List<Product> products);

        void onError(Exception exception);

        void onNoInternetAvailable();
    }

}
