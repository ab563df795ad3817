/*
 * Holds one order line's product id, quantity and price. The id can only be set.
 */
package com.valteno.creatuaplicacion.global.model;

/**
 * One product of an order. price is the unit price.
 */
public class OrderLine {
    long id;
    long productId;
    int quantity;
    /**
     * Order.calculatePriceWithPortages multiplies this by the quantity, so a line of 3 at 2.5 adds
     * 7.5 to the total.
     */
    float price;

    public void setId(long id) {
        this.id = id;
    }

    public long getProductId() {
        return productId;
    }

    public void setProductId(long productId) {
        this.productId = productId;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }
}
