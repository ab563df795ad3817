/*
 * Creates timestamped image files and writes a Bitmap to a path as PNG, first encoding it fully in
 * memory and then writing the bytes.
 */
package com.valteno.creatuaplicacion.global.util;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;

public class ImageUtils {

    public static File createImageFile(File storageDirectory, String extension) {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(System.currentTimeMillis());
        // Same as FileUtil.createImageFile but with an "ims_" prefix; names still collide within
        // one second.
        String imageFileName = String.format("ims_%s.%s", timeStamp, extension);
        File file = new File(storageDirectory, imageFileName);
        try {
            file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file;
    }

    public static void saveBitmapToFile(Bitmap bitmap, String filePath) {
        byte[] imgData = getBytesFromBitmap(bitmap);
        bitmapToFile(imgData, filePath);
    }

    /**
     * A null path writes nothing, though the bitmap has already been compressed by then; write
     * errors are printed, not thrown.
     */
    private static void bitmapToFile(byte[] data, String fullPath) {
        if (fullPath == null)
            return;

        try {
            FileOutputStream fileOuputStream = new FileOutputStream(fullPath);
            try {
                fileOuputStream.write(data, 0, data.length);
            } finally {
                fileOuputStream.close();
            }

        } catch (FileNotFoundException ex) {
            ex.printStackTrace();
        } catch (UnsupportedEncodingException ex) {
            ex.printStackTrace();
        } catch (IOException ex) {
            ex.printStackTrace();
        }
    }

    private static byte[] getBytesFromBitmap(Bitmap bitmap) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 100 has no effect.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        return stream.toByteArray();
    }

}
