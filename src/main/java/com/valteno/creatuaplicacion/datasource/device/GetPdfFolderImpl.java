package com.valteno.creatuaplicacion.datasource.device;

import android.content.Context;

import com.valteno.creatuaplicacion.global.App;
import com.valteno.creatuaplicacion.usecase.get.GetPdfFolder;

/**
 * This class defines a function to get the path of the android PDF folder
 */

public class GetPdfFolderImpl implements GetPdfFolder {
    Context context;

    public GetPdfFolderImpl(Context context) {
        this.context = context;
    }

    @Override
    public String getPdfFolderPath() {
        // Returns an empty string when the context is not the App instance, instead of throwing.
        String path = "";
        if (context instanceof App) {
            App app = (App)context;
            path = app.getPdfDirectory().getAbsolutePath();
        }
        return path;
    }
}
