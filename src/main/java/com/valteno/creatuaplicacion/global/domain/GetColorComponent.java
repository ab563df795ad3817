package com.valteno.creatuaplicacion.global.domain;

/**
 * Reads the red, green and blue channels (0-255) of a packed ARGB colour.
 */
public interface GetColorComponent {

    int getR(int color);

    int getG(int color);

    int getB(int color);

}
