/*
 * Contract answering whether the given permission string is currently granted.
 */
package com.valteno.creatuaplicacion.usecase.get;

public interface CheckPermission {

    boolean isPermissionGranted(String permission);

}
