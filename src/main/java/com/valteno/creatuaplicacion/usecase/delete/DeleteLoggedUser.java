/*
 * Contract for deleting the logged user, with no arguments, result or callback.
 */
package com.valteno.creatuaplicacion.usecase.delete;

public interface DeleteLoggedUser {

    void delete();

}
