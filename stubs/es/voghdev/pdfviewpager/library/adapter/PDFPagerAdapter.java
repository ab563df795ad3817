/*
 * Stand-in for PDFViewPager's PDFPagerAdapter (es.voghdev.pdfviewpager), which can't be had here:
 * no version of it is served. Only the members the app calls; pages are drawn by Android's
 * PdfRenderer.
 */
package es.voghdev.pdfviewpager.library.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.support.v4.view.PagerAdapter;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.io.File;
import java.io.IOException;

/**
 * One ImageView per page of a PDF file, each page drawn as a bitmap as wide as the screen. A file
 * that can't be opened as a PDF gives no pages. Call close() when done, to release the file.
 */
public class PDFPagerAdapter extends PagerAdapter {

    private static final String TAG = "PDFPagerAdapter";

    private final Context context;
    private final int pageCount;
    private PdfRenderer renderer;

    public PDFPagerAdapter(Context context, String pdfPath) {
        this.context = context;
        PdfRenderer opened = null;
        ParcelFileDescriptor file = null;
        try {
            file = ParcelFileDescriptor.open(new File(pdfPath), ParcelFileDescriptor.MODE_READ_ONLY);
            // The renderer owns the file from here and closes it in close().
            opened = new PdfRenderer(file);
        } catch (IOException | SecurityException e) {
            Log.e(TAG, "cannot open " + pdfPath, e);
            closeQuietly(file);
        }
        renderer = opened;
        pageCount = opened == null ? 0 : opened.getPageCount();
    }

    @Override
    public int getCount() {
        return pageCount;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setAdjustViewBounds(true);
        if (renderer != null) {
            imageView.setImageBitmap(renderPage(position));
        }
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ImageView imageView = (ImageView) object;
        container.removeView(imageView);
        Drawable drawable = imageView.getDrawable();
        imageView.setImageDrawable(null);
        if (drawable instanceof BitmapDrawable) {
            ((BitmapDrawable) drawable).getBitmap().recycle();
        }
    }

    /**
     * Releases the PDF file. Pages made afterwards stay blank.
     */
    public void close() {
        if (renderer != null) {
            renderer.close();
            renderer = null;
        }
    }

    private static void closeQuietly(ParcelFileDescriptor file) {
        if (file == null) {
            return;
        }
        try {
            file.close();
        } catch (IOException e) {
            Log.w(TAG, "cannot close the PDF file", e);
        }
    }

    private Bitmap renderPage(int position) {
        PdfRenderer.Page page = renderer.openPage(position);
        try {
            int width = context.getResources().getDisplayMetrics().widthPixels;
            int height = Math.max(1, Math.round((float) width * page.getHeight() / page.getWidth()));
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            // PDF pages are transparent where nothing is printed: paper is white.
            bitmap.eraseColor(Color.WHITE);
            page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
            return bitmap;
        } finally {
            page.close();
        }
    }
}
