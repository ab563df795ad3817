/*
 * File helpers: a name-based JPEG check, timestamped empty image files, copying a file beside
 * itself under a "_copy" name from GenerateCopyPath, a database backup to external storage, and
 * the camera output Uri. Failures are printed or turned into "" or null rather than thrown, except
 * in copy, which passes IOException to its caller.
 */
package com.valteno.creatuaplicacion.global.util;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.support.annotation.NonNull;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.channels.FileChannel;
import java.text.SimpleDateFormat;

public class FileUtil {

    public static boolean isJpeg(File file) {
        // Case-insensitive substring check on the absolute path.
        return file.getAbsolutePath().toLowerCase().contains(".jpg") || file.getAbsolutePath().toLowerCase().contains(".jpeg");
    }

    public static File createImageFile(File storageDirectory, String extension) {
        // The stamp has one-second resolution: two calls within one second get the same name, and
        // createNewFile then leaves the existing file in place; the File is returned even if
        // creation failed.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(System.currentTimeMillis());
        String imageFileName = String.format("customcook_%s.%s", timeStamp, extension);
        File file = new File(storageDirectory, imageFileName);
        try {
            file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file;
    }

    public static String createCopyOfImage(String fileLocation) {
        File srcFile;
        File dstFile;

        // On IOException the caller gets "" instead of the copy path.
        try {
            srcFile = new File(fileLocation);
            String copyPath = new GenerateCopyPath().forPath(fileLocation);
            dstFile = new File(copyPath);

            copy(srcFile, dstFile);

            return copyPath;
        } catch (IOException e) {
            return "";
        }
    }

    /**
     * Overwrites dst; the nested finally blocks close both streams even when reading or writing
     * throws.
     */
    public static void copy(File src, File dst) throws IOException {
        InputStream in = new FileInputStream(src);
        try {
            OutputStream out = new FileOutputStream(dst);
            try {
                // Transfer bytes from in to out
                byte[] buf = new byte[1024];
                int len;
                while ((len = in.read(buf)) > 0) {
                    out.write(buf, 0, len);
                }
            } finally {
                out.close();
            }
        } finally {
            in.close();
        }
    }

    public static void copyDatabaseToSDCard(String databaseName) {
        try {
            File sd = Environment.getExternalStorageDirectory();
            File data = Environment.getDataDirectory();

            if (sd.canWrite()) {
                // Resolves under Environment.getDataDirectory() to the app's databases folder; the
                // backup "<name>-backup.db" goes to the external storage root, and only when that
                // is writable and the database exists.
                String currentDBPath = "//data//com.valteno.creatuaplicacion.ajegranada//databases//" + databaseName + ".db";
                String backupDBPath = databaseName + "-backup.db";
                File currentDB = new File(data, currentDBPath);
                File backupDB = new File(sd, backupDBPath);

                if (currentDB.exists()) {
                    FileChannel src = new FileInputStream(currentDB).getChannel();
                    try {
                        FileChannel dst = new FileOutputStream(backupDB).getChannel();
                        try {
                            // Copies the whole file in one channel transfer starting at position
                            // 0.
                            dst.transferFrom(src, 0, src.size());
                        } finally {
                            dst.close();
                        }
                    } finally {
                        src.close();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static Uri getCaptureImageOutputUri(@NonNull Context context) {
        Uri outputFileUri = null;
        File imagesDir = context.getExternalFilesDir("images");
        // Null when the app's external images directory is unavailable; because the file name is
        // fixed, each capture replaces the previous one.
        if (imagesDir != null) {
            outputFileUri = Uri.fromFile(new File(imagesDir.getPath(), "pickImageResult.jpeg"));
        }
        return outputFileUri;
    }

}
