/*
 * Checks stock for the shopping cart, and its Listener receives only the products whose cart data
 * was outdated.
 */
package com.valteno.creatuaplicacion.usecase.update;

import com.valteno.creatuaplicacion.global.model.Product;

import java.util.List;

public interface UpdateStockInShoppingCart {

    void updateStockInShoppingCart(Listener listener);

    interface Listener {
        void onProductsUpdated(List<Product> outdatedProducts);
    }

}
