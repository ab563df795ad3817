/*
 * Copies one picture's id, path and pixel size into a CImage; PropertyApiEntry.parseCImages uses
 * it to build a property's image list.
 */
package com.valteno.creatuaplicacion.datasource.api.model;

import com.valteno.creatuaplicacion.global.model.CImage;

public class PictureApiEntry {

    int idImagen = 0;
    String path = "";
    int width = 0;
    int height = 0;

    public CImage parsePicture() {

        CImage image = new CImage();

        image.setId(this.idImagen);
        image.setPath(this.path);
        image.setWidth(this.width);
        image.setHeight(this.height);

        return image;
    }
}
