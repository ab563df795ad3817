package com.valteno.creatuaplicacion.datasource.device;

import com.valteno.creatuaplicacion.global.util.FileUtil;
import com.valteno.creatuaplicacion.usecase.insert.CreateCopyOfImage;

/**
 * This class defines a function to create a copy of the given image through FileUtil.
 */

public class CreateCopyOfImageImpl implements CreateCopyOfImage {

    /**
     * Passes the path to FileUtil unchanged and returns its result as is.
     */
    @Override
    public String createCopyOfImage(String path) {
        return FileUtil.createCopyOfImage(path);
    }
}
