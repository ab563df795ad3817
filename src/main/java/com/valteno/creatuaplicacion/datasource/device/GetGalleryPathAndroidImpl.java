package com.valteno.creatuaplicacion.datasource.device;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.valteno.creatuaplicacion.usecase.get.GetGalleryPath;

import java.lang.ref.WeakReference;

/**
 * This class implements a method to get the path of an image if the user
 * selects it from the gallery application. Only for the Android version.
 */

public class GetGalleryPathAndroidImpl implements GetGalleryPath {
    WeakReference<Context> contextRef;

    public GetGalleryPathAndroidImpl(WeakReference<Context> contextRef) {
        this.contextRef = contextRef;
    }

    @Override
    public String getGalleryPath(Intent data) {
        // Returns an empty string, not null, when the intent has no URI or the query finds no row.
        String path = "";
        if((data != null) && (data.getData() != null)) {
            Uri imageUri = data.getData();
            // Asks only for the DATA column, which holds the file path on disk.
            String[] projection = { MediaStore.Images.Media.DATA };

            Cursor cursor = contextRef.get().getContentResolver().query(
                    imageUri, projection, null, null, null);
            try {
                // Only the first row is read.
                if (cursor.moveToFirst()) {
                    // Throws IllegalArgumentException if the provider's result has no DATA column.
                    int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                    path = cursor.getString(columnIndex);
                }
            } finally {
                cursor.close();
            }
        }
        return path;
    }
}
