/*
 * Contract returning an identifier string for the current device.
 */
package com.valteno.creatuaplicacion.usecase.get;

public interface GetDeviceId {

    String getDeviceId();

}
