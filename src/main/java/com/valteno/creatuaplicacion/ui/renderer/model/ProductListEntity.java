/*
 * Wraps one product as a list row for DesignListEntity; one constructor forwards a weak design
 * reference, the other forwards null.
 */
package com.valteno.creatuaplicacion.ui.renderer.model;

import com.valteno.creatuaplicacion.global.model.Design;
import com.valteno.creatuaplicacion.global.model.Product;

import java.lang.ref.WeakReference;

/**
 * Product row.
 */
public class ProductListEntity extends DesignListEntity {

    Product product;

    /**
     * Passes null up, so this row has no design reference.
     */
    public ProductListEntity(Product product) {
        super(null);
        this.product = product;
    }

    /**
     * Holding the design weakly means the row does not by itself keep the design in memory.
     */
    public ProductListEntity(Product product, WeakReference<Design> designWeakRef) {
        super(designWeakRef);
        this.product = product;
    }

    public Product getProduct() {
        return product;
    }
}
