package com.valteno.creatuaplicacion.ui;

/**
 * Looks up string resources, so presenters can build texts without an Android context.
 */
public interface ResLocator {

    String getString(int resId);

    String getString(int resId, Object... formatArgs);
}
