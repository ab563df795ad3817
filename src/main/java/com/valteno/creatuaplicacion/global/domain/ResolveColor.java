package com.valteno.creatuaplicacion.global.domain;

/**
 * Turns a colour string from the design (e.g. "#FF0000") into a packed ARGB int.
 */
public interface ResolveColor {

    int resolveColor(String colorString);

}
