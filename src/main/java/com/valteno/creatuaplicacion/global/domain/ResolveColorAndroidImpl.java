/*
 * Turns a color string such as "#FF0000" into a packed color int through the platform parser,
 * which throws on unparseable input.
 */
package com.valteno.creatuaplicacion.global.domain;

import android.graphics.Color;

public class ResolveColorAndroidImpl implements ResolveColor {

    @Override
    public int resolveColor(String colorString) {
        return Color.parseColor(colorString);
    }
}
