/*
 * Builds a Product from one product record, copying every field directly except the store-pickup
 * flag, which arrives as an int and becomes a boolean.
 */
package com.valteno.creatuaplicacion.datasource.api.model;

import com.valteno.creatuaplicacion.global.model.Product;

public class ProductApiEntry {

    long id = 0;
    String nombreProducto = "";
    String descripcion = "";
    float precio = 0;
    float precioOferta = 0;
    String path = "";
    int width = 0;
    int height = 0;
    int stock = 0;
    int productosolorecogidatienda = 0;  //boolean

    public Product parseProduct() {

        Product product = new Product();

        product.setImagePath(path);
        product.setId(id);
        product.setName(nombreProducto);
        product.setDescription(descripcion);
        product.setPrice(precio);
        product.setDiscountPrice(precioOferta);
        product.setWidth(width);
        product.setHeight(height);
        product.setStock(stock);
        // Any positive value means pickup in store only: 1 gives true, while 0 or a negative
        // number gives false.
        product.setPickUpStoreOnly(this.productosolorecogidatienda > 0);

        return product;
    }
}
