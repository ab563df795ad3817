/*
 * Picasso transformation that copies the loaded bitmap and redraws it onto a new bitmap of the
 * same size, with the top two corners rounded by a 16-pixel radius and the bottom corners square.
 * The image is applied through a clamped BitmapShader, so each shape drawn paints the matching
 * part of the image.
 */
package com.valteno.creatuaplicacion.ui.picasso;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Shader;
import android.os.Build;

import com.squareup.picasso.Transformation;

public class TopRoundedTransformation implements Transformation {

    @Override
    public Bitmap transform(Bitmap source) {
        int w = source.getWidth();
        int h = source.getHeight();
        Bitmap image = Bitmap.createBitmap(source, 0, 0, w, h);
        if (image != source) {
            source.recycle();
        }
        int radius = 16;
        Bitmap result = Bitmap.createBitmap(w, h, source.getConfig());
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        paint.setShader(new BitmapShader(image, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        // DST_OVER puts the white filter colour underneath the image's pixels, so transparent
        // areas come out white.
        PorterDuffColorFilter filter = new PorterDuffColorFilter(Color.WHITE, PorterDuff.Mode.DST_OVER);
        paint.setColorFilter(filter);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            canvas.drawRoundRect(0, 0, w, h, radius, radius, paint);
            // Fills from y = radius down with square edges, covering the round rect's lower
            // corners so only the top ones stay curved.
            canvas.drawRect(0, radius, w, h, paint);
        } else {
            canvas.drawRect(0, radius, w, h - radius, paint);
            canvas.drawRect(radius, 0, w - radius, h, paint);
            canvas.drawCircle(radius, radius, radius, paint);
            canvas.drawCircle(w - radius, radius, radius, paint);
            canvas.drawRect(0, h - radius, radius, h, paint);
            canvas.drawRect(w - radius, h - radius, w, h, paint);
        }
        image.recycle();
        return result;
    }

    @Override
    public String key() {
        return "toprounded";
    }
}
