/*
 * Contract for showing a success message, implemented by the snackbar class.
 */
package com.valteno.creatuaplicacion.usecase;

public interface ShowSuccess {

    void show(String message);

}
