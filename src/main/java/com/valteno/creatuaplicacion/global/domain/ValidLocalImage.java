package com.valteno.creatuaplicacion.global.domain;

import com.valteno.creatuaplicacion.global.model.CImage;

import java.io.File;

/**
 * Tells whether an image's path is a file kept on the device: an absolute path to an existing
 * file. Server-relative paths (e.g. "get-image-producto/626/") are not.
 */
public class ValidLocalImage {

    CImage image;

    public ValidLocalImage(CImage image) {
        this.image = image;
    }

    public boolean isValid() {
        if (image == null || image.getPath() == null || image.getPath().isEmpty()) {
            return false;
        }
        File file = new File(image.getPath());
        return file.isAbsolute() && file.isFile();
    }
}
