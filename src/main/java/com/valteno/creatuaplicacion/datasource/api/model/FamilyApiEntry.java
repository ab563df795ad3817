/*
 * Maps a product family record to a Family whose product list is built by running each nested
 * entry through ProductApiEntry.parseProduct.
 */
package com.valteno.creatuaplicacion.datasource.api.model;

import com.valteno.creatuaplicacion.global.model.Family;
import com.valteno.creatuaplicacion.global.model.Product;

import java.util.ArrayList;
import java.util.List;

public class FamilyApiEntry {
    long idFamilia = 0;
    String nombreFamilia = "";
    List<ProductApiEntry> productos;

    public Family parseFamily() {
        Family family = new Family();
        family.setId(idFamilia);
        family.setName(nombreFamilia);
        family.setProducts(parseProducts());
        return family;
    }

    /**
     * Returns a fresh list, empty when productos is null, with the products in record order.
     */
    private ArrayList<Product> parseProducts() {
        ArrayList<Product> products = new ArrayList<>();
        if (productos == null) {
            return products;
        }
        for (ProductApiEntry entry: productos) {
            products.add(entry.parseProduct());
        }
        return products;
    }
}
