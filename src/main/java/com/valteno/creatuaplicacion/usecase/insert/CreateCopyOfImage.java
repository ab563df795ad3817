/*
 * Creates a copy of the image at the given path and returns a String for it.
 */
package com.valteno.creatuaplicacion.usecase.insert;

public interface CreateCopyOfImage {

    String createCopyOfImage(String path);

}
