/*
 * Contract for showing an error message, implemented by the red snackbar and toast classes.
 */
package com.valteno.creatuaplicacion.usecase;

public interface ShowError {

    void showError(String message);

}
