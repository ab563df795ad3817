/*
 * Holds the product for one shopping cart row, together with the design reference kept by
 * DesignListEntity for styling that row.
 */
package com.valteno.creatuaplicacion.ui.renderer.model;

import com.valteno.creatuaplicacion.global.model.Design;
import com.valteno.creatuaplicacion.global.model.Product;

import java.lang.ref.WeakReference;

/**
 * Shopping cart row for one product.
 */
public class CartProductListEntity extends DesignListEntity {

    Product product;

    /**
     * Passes null as the design reference, so getDesignWeakRef returns null for rows built this
     * way.
     */
    public CartProductListEntity(Product product) {
        super(null);
        this.product = product;
    }

    public CartProductListEntity(Product product, WeakReference<Design> designWeakRef) {
        super(designWeakRef);
        this.product = product;
    }

    public Product getProduct() {
        return product;
    }
}
