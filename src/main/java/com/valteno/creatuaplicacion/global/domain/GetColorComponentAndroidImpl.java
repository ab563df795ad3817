/*
 * Splits a packed color int into its red, green and blue channels, each 0 to 255, using the
 * platform Color helpers. Alpha is not exposed.
 */
package com.valteno.creatuaplicacion.global.domain;

import android.graphics.Color;

public class GetColorComponentAndroidImpl implements GetColorComponent {

    @Override
    public int getR(int color) {
        return Color.red(color);
    }

    @Override
    public int getG(int color) {
        return Color.green(color);
    }

    @Override
    public int getB(int color) {
        return Color.blue(color);
    }
}
