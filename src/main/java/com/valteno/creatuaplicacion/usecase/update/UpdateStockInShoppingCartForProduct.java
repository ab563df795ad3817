/*
 * Updates cart stock for one product, and returns nothing, so callers get no result or error back.
 */
package com.valteno.creatuaplicacion.usecase.update;

import com.valteno.creatuaplicacion.global.model.Product;

public interface UpdateStockInShoppingCartForProduct {

    void updateStockInShoppingCartForProduct(Product product);

}
