/*
 * Adds a product to the shopping cart, directly or asynchronously with a listener told the product
 * or an exception.
 */
package com.valteno.creatuaplicacion.usecase.insert;

import com.valteno.creatuaplicacion.global.model.Product;

public interface AddToShoppingCart {

    void addToShoppingCart(Product product);

    void addToShoppingCartAsync(Product product, Listener listener);

    interface Listener {
        void onSuccess(Product product);

        void onError(Exception exception);
    }

}
