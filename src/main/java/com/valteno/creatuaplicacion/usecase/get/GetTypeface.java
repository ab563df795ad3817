/*
 * Contract returning the Android typeface for a given name.
 */
package com.valteno.creatuaplicacion.usecase.get;

import android.graphics.Typeface;

public interface GetTypeface {

    Typeface get(String name);

}
