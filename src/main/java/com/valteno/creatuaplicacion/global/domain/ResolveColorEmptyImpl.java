/*
 * ResolveColor stub that returns 0 for every input and never parses the string.
 */
package com.valteno.creatuaplicacion.global.domain;

public class ResolveColorEmptyImpl implements ResolveColor {

    @Override
    public int resolveColor(String colorString) {
        return 0;
    }
}
