/*
 * Contract turning the result intent from a gallery pick into a path string.
 */
package com.valteno.creatuaplicacion.usecase.get;

import android.content.Intent;

public interface GetGalleryPath {

    String getGalleryPath(Intent data);

}
