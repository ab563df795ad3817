package com.valteno.creatuaplicacion.datasource.api.response;

/**
 * Same shape as the voucher list: the vouchers left after the exchange and the points remaining.
 */
public class ExchangePointVouchersApiResponse extends GetPointVouchersApiResponse {
}
