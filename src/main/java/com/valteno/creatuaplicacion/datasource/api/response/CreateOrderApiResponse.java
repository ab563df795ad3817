package com.valteno.creatuaplicacion.datasource.api.response;

import com.valteno.creatuaplicacion.datasource.api.model.GetOrderByIdApiEntry;

/**
 * Answer to creating an order and to reloading one by id: the order's fields sit at the top level,
 * as GetOrderByIdApiEntry reads them.
 */
public class CreateOrderApiResponse extends GetOrderByIdApiEntry {
}
