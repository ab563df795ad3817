/*
 * Copies the product's current stock into the cart row with the same id, leaving every other
 * column unchanged.
 */
package com.valteno.creatuaplicacion.datasource.db;

import com.valteno.creatuaplicacion.datasource.db.model.CartProductDBEntry;
import com.valteno.creatuaplicacion.datasource.db.model.CartProductDBEntry_Table;
import com.valteno.creatuaplicacion.global.model.Product;
import com.valteno.creatuaplicacion.usecase.update.UpdateStockInShoppingCartForProduct;
import com.raizlabs.android.dbflow.sql.language.SQLite;

public class UpdateStockInShoppingCartDBImpl implements UpdateStockInShoppingCartForProduct {

    @Override
    public void updateStockInShoppingCartForProduct(Product product) {
        // The update is queued asynchronously and the method returns at once. If no cart row has
        // that id, nothing changes and nothing is reported.
        SQLite.update(CartProductDBEntry.class).set(CartProductDBEntry_Table.stock.eq(product.getStock()))
                .where(CartProductDBEntry_Table.id.eq(product.getId())).async().execute();
    }

}
