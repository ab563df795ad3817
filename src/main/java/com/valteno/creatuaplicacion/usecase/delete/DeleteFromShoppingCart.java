/*
 * Contract for removing one product from the cart, with no result or callback.
 */
package com.valteno.creatuaplicacion.usecase.delete;

import com.valteno.creatuaplicacion.global.model.Product;

public interface DeleteFromShoppingCart {

    void deleteFromShoppingCart(Product product);

}
