/*
 * Fetches one product by id; its listener has success, error and no-internet callbacks.
 */
package com.valteno.creatuaplicacion.usecase.get;

import com.valteno.creatuaplicacion.global.model.Product;

public interface GetProductById {

    void getProductById(long productId, Listener listener);

    interface Listener {
        void onSuccess(Product product);

        void onError(Exception exception);

        void onNoInternetAvailable();
    }

}
