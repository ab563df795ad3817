package com.valteno.creatuaplicacion.datasource.device;

import android.content.Context;

import com.valteno.creatuaplicacion.global.App;
import com.valteno.creatuaplicacion.usecase.get.CheckFile;

import java.io.File;

/**
 * This class defines a function to check if the given file exists in the PDF directory or not.
 */

public class CheckFileImpl implements CheckFile {
    Context applicationContext;

    public CheckFileImpl(Context applicationContext) {
        this.applicationContext = applicationContext;
    }

    @Override
    public boolean pdfExists(String fileName) {
        // The context must be the App instance. Any other Context makes this cast throw
        // ClassCastException.
        App app = (App)applicationContext;
        File f = new File(app.getPdfDirectory(), fileName);
        // Only checks that something exists at this path; a directory with that name also counts.
        return f.exists();
    }
}
