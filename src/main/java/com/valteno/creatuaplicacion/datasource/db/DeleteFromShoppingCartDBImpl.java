/*
 * Removes the cart row whose id equals the product's id.
 */
package com.valteno.creatuaplicacion.datasource.db;

import com.valteno.creatuaplicacion.datasource.db.model.CartProductDBEntry;
import com.valteno.creatuaplicacion.datasource.db.model.CartProductDBEntry_Table;
import com.valteno.creatuaplicacion.global.model.Product;
import com.valteno.creatuaplicacion.usecase.delete.DeleteFromShoppingCart;
import com.raizlabs.android.dbflow.sql.language.SQLite;

public class DeleteFromShoppingCartDBImpl implements DeleteFromShoppingCart {

    @Override
    public void deleteFromShoppingCart(Product product) {
        // async().execute() queues the delete as a DBFlow transaction and returns at once, so the
        // row may still exist when this method returns. No callback reports completion or failure.
        SQLite.delete(CartProductDBEntry.class).where(CartProductDBEntry_Table.id.is(product.getId()))
                .async().execute();
    }

}
