/*
 * Stores a product in the local cart table by wrapping it in a CartProductDBEntry and saving it,
 * then tells the listener if one is given.
 */
package com.valteno.creatuaplicacion.datasource.db;

import com.valteno.creatuaplicacion.datasource.db.model.CartProductDBEntry;
import com.valteno.creatuaplicacion.global.model.Product;
import com.valteno.creatuaplicacion.usecase.insert.AddToShoppingCart;

public class AddToShoppingCartDBImpl implements AddToShoppingCart {

    @Override
    public void addToShoppingCart(Product product) {
        // Passes a null listener, so the save happens and no callback fires.
        addToShoppingCartAsync(product, null);
    }

    @Override
    public void addToShoppingCartAsync(final Product product, final Listener listener) {
        CartProductDBEntry cartProductDBEntry = new CartProductDBEntry(product);
        cartProductDBEntry.save();

        // The listener is called only after save() returns, and it receives the original product
        // rather than the stored entry.
        if (listener != null) {
            listener.onSuccess(product);
        }
    }

}
