/*
 * Returns the directory path where documents are downloaded. It prefers the app-specific external
 * "documents" folder, falls back to internal file storage, and creates the folder if it is absent.
 */
package com.valteno.creatuaplicacion.datasource.device;

import android.content.Context;

import com.valteno.creatuaplicacion.global.model.CDocument;
import com.valteno.creatuaplicacion.usecase.get.GetDocumentDownloadPath;

import java.io.File;

/**
 * This class defines a method to get the path of the documents folder for the
 * android version
 */

public class GetDocumentDownloadPathImpl implements GetDocumentDownloadPath {
    Context context;

    public GetDocumentDownloadPathImpl(Context context) {
        this.context = context;
    }

    @Override
    public String getDocumentDownloadPath(CDocument cDocument) {
        File f = context.getExternalFilesDir(getDownloadFolderName(cDocument));
        // getExternalFilesDir returns null when external storage is unavailable, hence the
        // internal fallback.
        if (f == null) {
            f = context.getFilesDir();
        }
        // Creates the folder and any parents if they are missing; an existing folder is left as it
        // is.
        f.mkdirs();
        return f.getAbsolutePath();
    }

    private String getDownloadFolderName(CDocument cDocument) {
        return "documents";
    }
}
