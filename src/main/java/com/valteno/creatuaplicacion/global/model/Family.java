package com.valteno.creatuaplicacion.global.model;

import java.util.ArrayList;
import java.util.List;

/**
 * A product family of the online shop, with its products.
 */
public class Family {
    long id;
    String name;
    List<Product> products;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Never null: an unset list comes back empty.
     */
    public List<Product> getProducts() {
        if (products == null) {
            products = new ArrayList<>();
        }
        return products;
    }

    public void setProducts(List<Product> products) {
        this.products = products;
    }
}
