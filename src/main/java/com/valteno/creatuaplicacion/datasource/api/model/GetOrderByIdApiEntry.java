/*
 * Response for a single order: it extends GenericApiResponse with the order's fields and its
 * lines. parseOrder builds an Order whose lines come from OrderLineApiEntry.parseOrderLine.
 */
package com.valteno.creatuaplicacion.datasource.api.model;

import com.valteno.creatuaplicacion.datasource.api.response.GenericApiResponse;
import com.valteno.creatuaplicacion.global.model.Order;
import com.valteno.creatuaplicacion.global.model.OrderLine;

import java.util.ArrayList;
import java.util.List;

public class GetOrderByIdApiEntry extends GenericApiResponse {

    long id = 0;
    int estado;
    float importe = 0;
    String observaciones = "";
    String fechaCreacion = "";
    String fechaPago = "";
    String fechaEntrega = "";
    /**
     * Starts as an empty list, but parseOrderLines still checks for null in case the field is set
     * to null later.
     */
    List<OrderLineApiEntry> lineas = new ArrayList<>();

    public Order parseOrder() {
        Order order = new Order();
        order.setId(id);
        order.setOrderImport(importe);
        order.setObservations(observaciones);
        order.setCreationDate(fechaCreacion);
        order.setPaymentDate(fechaPago);
        order.setDeliveryDate(fechaEntrega);
        order.setStatus(estado);
        order.setLines(parseOrderLines());
        // Status 2 is the only value marked as completed: estado 2 gives true, while 1 or 3 gives
        // false. The raw status is kept as well.
        order.setCompleted(estado == 2);
        return order;
    }

    public List<OrderLine> parseOrderLines() {
        List<OrderLine> orderLines = new ArrayList<>();
        if (lineas == null) {
            return orderLines;
        }

        for (OrderLineApiEntry entry : lineas) {
            orderLines.add(entry.parseOrderLine());
        }

        return orderLines;
    }

}
