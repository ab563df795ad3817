package com.valteno.creatuaplicacion.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.global.CT;
import com.valteno.creatuaplicacion.ui.view.snackbar.ShowErrorToastImpl;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Shows the picture whose path comes in the "pictureFile" extra and lets the user turn it in
 * quarter turns. Accepting writes the result to a new file in the app's pictures folder and returns
 * its path in the same extra with RESULT_OK. Cancelling, or a picture that cannot be read, returns
 * RESULT_CANCELED.
 */
public class EditPictureActivity extends BaseActivity {

    private static final String EXTRA_PICTURE_FILE = "pictureFile";
    private static final String STATE_DEGREES = "degrees";
    /**
     * The picture is read at most this many pixels on its longer side; that is plenty for a
     * profile picture and keeps camera photos from exhausting memory.
     */
    private static final int MAX_SIDE = 1024;
    private static final int JPEG_QUALITY = 90;

    ImageView ivPicture;
    Bitmap picture;
    int degrees;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ivPicture = (ImageView) findViewById(R.id.edit_picture_iv_picture);
        findViewById(R.id.edit_picture_btn_rotate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                degrees = (degrees + 90) % 360;
                showPicture();
            }
        });
        findViewById(R.id.edit_picture_btn_accept).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                acceptPicture();
            }
        });
        findViewById(R.id.edit_picture_btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_CANCELED);
                finish();
            }
        });

        if (savedInstanceState != null) {
            degrees = savedInstanceState.getInt(STATE_DEGREES);
        }
        String path = getIntent().getStringExtra(EXTRA_PICTURE_FILE);
        picture = path != null && !path.isEmpty() ? decodePicture(path) : null;
        if (picture == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        showPicture();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(STATE_DEGREES, degrees);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_picture;
    }

    private void showPicture() {
        ivPicture.setImageBitmap(getRotatedPicture());
    }

    private Bitmap getRotatedPicture() {
        if (degrees == 0) {
            return picture;
        }
        Matrix matrix = new Matrix();
        matrix.setRotate(degrees);
        return Bitmap.createBitmap(picture, 0, 0, picture.getWidth(), picture.getHeight(), matrix, true);
    }

    private void acceptPicture() {
        try {
            File file = new File(getPicturesFolder(), "profile_" + System.currentTimeMillis() + "." + CT.EXTENSION_JPEG);
            OutputStream out = new FileOutputStream(file);
            try {
                getRotatedPicture().compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, out);
            } finally {
                out.close();
            }
            Intent data = new Intent();
            data.putExtra(EXTRA_PICTURE_FILE, file.getAbsolutePath());
            setResult(RESULT_OK, data);
            finish();
        } catch (IOException e) {
            new ShowErrorToastImpl(getApplicationContext()).showError(e.getMessage());
        }
    }

    /**
     * A new file name on every edit keeps Picasso from showing an older picture it cached under
     * the same path. The folder is not the image cache's, which is emptied when it expires.
     */
    private File getPicturesFolder() throws IOException {
        File folder = getExternalFilesDir(CT.PICTURES_FOLDER);
        if (folder == null) {
            folder = new File(getFilesDir(), CT.PICTURES_FOLDER);
        }
        if (!folder.isDirectory() && !folder.mkdirs()) {
            throw new IOException("Cannot create " + folder.getPath());
        }
        return folder;
    }

    /**
     * Reads the picture scaled down by a power of two until its longer side fits MAX_SIDE. Returns
     * null when the file is not a readable image.
     */
    private static Bitmap decodePicture(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int longerSide = Math.max(options.outWidth, options.outHeight);
        if (longerSide <= 0) {
            return null;
        }
        int sampleSize = 1;
        while (longerSide / sampleSize > MAX_SIDE) {
            sampleSize *= 2;
        }
        options = new BitmapFactory.Options();
        options.inSampleSize = sampleSize;
        return BitmapFactory.decodeFile(path, options);
    }
}
