/*
 * Provides three fixed products synchronously to a GetProducts listener through onSuccess. Each
 * product has only an id, a name and a price.
 */
package com.valteno.creatuaplicacion.datasource.mock;

import com.valteno.creatuaplicacion.global.model.Product;
import com.valteno.creatuaplicacion.usecase.get.GetProducts;

import java.util.ArrayList;
import java.util.List;

public class GetProductsMockImpl implements GetProducts {

    @Override
    public void getProducts(Listener listener) {
        List<Product> products = new ArrayList<>();
        products.add(createProduct(1, "Café con leche", 1.5f));
        products.add(createProduct(2, "Desayuno Café + Zumo + 1/2 tostada", 3.5f));
        products.add(createProduct(3, "Zumo de naranja", 2.1f));
        listener.onSuccess(products);
    }

    /**
     * No description or image path is set here, so those fields keep whatever defaults Product
     * gives them.
     */
    private Product createProduct(long i, String name, float price) {
        Product menuItem = new Product();
        menuItem.setId(i);
        menuItem.setName(name);
        menuItem.setPrice(price);
        return menuItem;
    }

}
