/*
 * Exposes Android string resources to code that only knows ResLocator, and returns an empty string
 * instead of failing when no Context was supplied.
 */
package com.valteno.creatuaplicacion.ui;

import android.content.Context;

public class AndroidResLocator implements ResLocator {

    Context context;

    public AndroidResLocator(Context context) {
        this.context = context;
    }

    @Override
    public String getString(int resId) {
        return context != null?context.getString(resId):"";
    }

    @Override
    public String getString(int resId, Object... formatArgs) {
        return context != null?context.getString(resId, formatArgs):"";
    }
}
