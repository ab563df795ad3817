/*
 * Sets up the application process. onCreate first initializes the DBFlow database and then builds
 * a Picasso instance that uses an OkHttp downloader and a PicassoImageCache rooted in the app's
 * external images folder. The class also resolves app-specific external folders for PDFs and
 * pictures, creating them when needed.
 */
package com.valteno.creatuaplicacion.global;

import android.app.Application;

import com.valteno.creatuaplicacion.ui.picasso.PicassoImageCache;
import com.jakewharton.picasso.OkHttp3Downloader;
import com.raizlabs.android.dbflow.config.FlowConfig;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.squareup.picasso.Picasso;

import java.io.File;

import okhttp3.OkHttpClient;

public class App extends Application {

    public static final String DOCUMENTS_DIRECTORY = "documents";
    public static final String IMAGES_DIRECTORY = "images";

    @Override
    public void onCreate() {
        super.onCreate();

        initializeDatabase();
        initializeImageCache();
    }

    protected void initializeDatabase() {
        FlowConfig config = new FlowConfig.Builder(this).build();

        FlowManager.init(config);
    }

    public File getPdfDirectory() {
        // getExternalFilesDir returns null when shared storage is unavailable, so callers of
        // getPdfDirectory and getPicturesDir must handle a null result.
        File pdfDirectory = getExternalFilesDir(CT.PDF_FOLDER);
        if (pdfDirectory != null) {
            pdfDirectory.mkdirs();
        }
        return pdfDirectory;
    }

    public void initializeImageCache() {
        File cacheDir = getPicturesDir();

        // No external storage available: skip the image cache
        if (cacheDir == null) {
            return;
        }

        cacheDir.mkdirs();

        OkHttpClient client = new OkHttpClient();
        PicassoImageCache imageCache = new PicassoImageCache(this, cacheDir);
        Picasso picasso = new Picasso.Builder(this)
                .downloader(new OkHttp3Downloader(client))
                .memoryCache(imageCache)
                .build();
        // Picasso accepts a singleton only once, and only before anything else has obtained the
        // default instance. This call must therefore stay early in onCreate and run at most once
        // per process.
        Picasso.setSingletonInstance(picasso);
    }

    public File getPicturesDir() {
        return getExternalFilesDir(IMAGES_DIRECTORY);
    }
}
