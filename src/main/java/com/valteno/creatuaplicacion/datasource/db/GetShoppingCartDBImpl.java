/*
 * Loads the whole local cart with an asynchronous DBFlow select and delivers it to the listener as
 * Product models, one per stored CartProductDBEntry.
 */
package com.valteno.creatuaplicacion.datasource.db;

import android.support.annotation.Nullable;

import com.valteno.creatuaplicacion.datasource.db.model.CartProductDBEntry;
import com.valteno.creatuaplicacion.global.model.Product;
import com.valteno.creatuaplicacion.usecase.get.GetShoppingCart;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.structure.database.transaction.QueryTransaction;

import java.util.ArrayList;
import java.util.List;

public class GetShoppingCartDBImpl implements GetShoppingCart {

    @Override
    public void getShoppingCart(final Listener listener) {
        // Because of async(), getShoppingCart returns before any row is read, so callers get the
        // cart only through the listener.
        SQLite.select().from(CartProductDBEntry.class)
                .async()
                .queryListResultCallback(
                        new QueryTransaction.QueryResultListCallback<CartProductDBEntry>() {
                            @Override
                            public void onListQueryResult(QueryTransaction transaction, @Nullable List<CartProductDBEntry> tResult) {
                                // parseProduct() turns each entry back into a Product. The stock
                                // it carries is whatever the add path saved or the stock update
                                // last wrote.
                                List<Product> products = new ArrayList<>();
                                for (CartProductDBEntry cartProductDBEntry : tResult) {
                                    products.add(cartProductDBEntry.parseProduct());
                                }
                                // No callback fires for a null listener, though the query still
                                // runs.
                                if (listener != null) {
                                    listener.onSuccess(products);
                                }
                            }
                        })
                .execute();
    }

}
