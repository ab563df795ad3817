/*
 * Contract for emptying the shopping cart, with no argument, result or callback.
 */
package com.valteno.creatuaplicacion.usecase.delete;

public interface ClearShoppingCart {

    void clearShoppingCart();

}
