/*
 * Contract turning the result intent from a camera capture into a path string.
 */
package com.valteno.creatuaplicacion.usecase.get;

import android.content.Intent;

public interface GetCameraPath {

    String getCameraPath(Intent data);

}
