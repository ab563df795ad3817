package com.valteno.creatuaplicacion.datasource.db;

import com.valteno.creatuaplicacion.datasource.db.model.CartProductDBEntry;
import com.valteno.creatuaplicacion.usecase.delete.ClearShoppingCart;
import com.raizlabs.android.dbflow.sql.language.SQLite;

public class ClearShoppingCartDBImpl implements ClearShoppingCart {

    @Override
    public void clearShoppingCart() {
        // Every cart row is deleted. The delete is queued asynchronously, like the single-product
        // delete, so an immediate read may still see the rows.
        SQLite.delete(CartProductDBEntry.class).async().execute();
    }

}
