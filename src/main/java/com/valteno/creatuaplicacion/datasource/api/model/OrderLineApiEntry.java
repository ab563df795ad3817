/*
 * Copies an order line's id, product id and quantity into a new OrderLine; each field defaults to
 * 0 when nothing assigns it.
 */
package com.valteno.creatuaplicacion.datasource.api.model;

import com.valteno.creatuaplicacion.global.model.OrderLine;

public class OrderLineApiEntry {

    long id = 0;
    long productId = 0;
    int quantity = 0;

    public OrderLine parseOrderLine() {

        OrderLine orderLine = new OrderLine();

        orderLine.setId(id);
        orderLine.setProductId(productId);
        orderLine.setQuantity(quantity);

        return orderLine;
    }

}
