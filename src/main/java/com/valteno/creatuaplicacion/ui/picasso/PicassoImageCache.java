package com.valteno.creatuaplicacion.ui.picasso;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.squareup.picasso.Cache;
import com.squareup.picasso.LruCache;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Picasso memory cache backed by a directory. Bitmaps are kept in an LruCache sized by Picasso's
 * default and also written as PNG files to the directory, so images loaded in an earlier run are
 * found again without the network.
 */
public class PicassoImageCache implements Cache {

    /**
     * Picasso puts this between the URI and the rest of a key.
     */
    private static final char KEY_SEPARATOR = '\n';
    /**
     * Other files live in the same directory, so only files with this prefix belong to the cache.
     */
    private static final String FILE_PREFIX = "cache_";

    final LruCache memoryCache;
    final File cacheDir;

    public PicassoImageCache(Context context, File cacheDir) {
        this.memoryCache = new LruCache(context);
        this.cacheDir = cacheDir;
    }

    @Override
    public Bitmap get(String key) {
        Bitmap bitmap = memoryCache.get(key);
        if (bitmap == null) {
            File file = fileFor(key);
            if (file.exists()) {
                bitmap = BitmapFactory.decodeFile(file.getPath());
                if (bitmap != null) {
                    memoryCache.set(key, bitmap);
                }
            }
        }
        return bitmap;
    }

    @Override
    public void set(String key, Bitmap bitmap) {
        memoryCache.set(key, bitmap);
        File file = fileFor(key);
        OutputStream out = null;
        try {
            out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            // A file that cannot be written only costs a later download.
            file.delete();
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    @Override
    public int size() {
        return memoryCache.size();
    }

    @Override
    public int maxSize() {
        return memoryCache.maxSize();
    }

    @Override
    public void clear() {
        memoryCache.clear();
        File[] files = cacheDir.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.getName().startsWith(FILE_PREFIX)) {
                    file.delete();
                }
            }
        }
    }

    @Override
    public void clearKeyUri(String keyPrefix) {
        memoryCache.clearKeyUri(keyPrefix);
        // File names start with the hash of the key's URI, so every variant of that URI goes.
        String prefix = FILE_PREFIX + hash(keyPrefix) + "_";
        File[] files = cacheDir.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.getName().startsWith(prefix)) {
                    file.delete();
                }
            }
        }
    }

    /**
     * Names the file after the hash of the key's URI part and the hash of the whole key.
     */
    private File fileFor(String key) {
        int separator = key.indexOf(KEY_SEPARATOR);
        String uri = separator >= 0 ? key.substring(0, separator) : key;
        return new File(cacheDir, FILE_PREFIX + hash(uri) + "_" + hash(key) + ".png");
    }

    private static String hash(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException | IOException e) {
            return Integer.toHexString(text.hashCode());
        }
    }
}
