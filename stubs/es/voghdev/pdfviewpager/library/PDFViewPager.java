/*
 * Stand-in for PDFViewPager (es.voghdev.pdfviewpager), which can't be had here: no version of it
 * is served. Only the members the app calls; built on the support library's ViewPager and
 * Android's PdfRenderer.
 */
package es.voghdev.pdfviewpager.library;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

import es.voghdev.pdfviewpager.library.adapter.PDFPagerAdapter;

/**
 * A pager showing one page of a PDF file per screen.
 */
public class PDFViewPager extends ViewPager {

    /**
     * A pager over the PDF file at this path.
     */
    public PDFViewPager(Context context, String pdfPath) {
        super(context);
        setAdapter(new PDFPagerAdapter(context, pdfPath));
    }

    /**
     * A pager from a layout; it shows nothing until an adapter is set.
     */
    public PDFViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
