/*
 * Stand-in for PDFViewPager (es.voghdev.pdfviewpager), which can't be had here: no version of it
 * is served. Only the members the app calls; built on the support library's ViewPager and
 * Android's PdfRenderer.
 */
package es.voghdev.pdfviewpager.library;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * A pager showing one page of a PDF file per screen.
 */
public class PDFViewPager extends ViewPager {

    /**
     * A pager from a layout; it shows nothing until an adapter is set.
     */
    public PDFViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
