package com.valteno.creatuaplicacion.ui.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

/**
 * Viewpager que se ajusta en altura al item de mayor altura
 */
public class AdaptativeViewPager extends ViewPager {

    public AdaptativeViewPager(Context context) {
        super(context);
    }

    public AdaptativeViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The first pass sets the pager's own measured width and height, which the code below
        // reads.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        boolean hasPictures = hasPictures();

        // With no children, or with no ImageView child, the first measurement is kept as it is.
        if(getChildCount() == 0 || !hasPictures) return;

        int mode = MeasureSpec.getMode(heightMeasureSpec);
        // Solo se reajusta cuando la altura no viene fijada (UNSPECIFIED o AT_MOST).
        boolean wrapContent = mode == MeasureSpec.UNSPECIFIED || mode == MeasureSpec.AT_MOST;

        if (!wrapContent)
            return;

        int w = getMeasuredWidth();
        int h = getMeasuredHeight();
        int widthSpec = MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY);

        // La primera subvista determina la altura del ViewPager.
        if (getChildCount() > 0) {
            View firstChild = getChildAt(0);
            // The tallest height from the last pass caps the first child with AT_MOST. For
            // example, children measured at 300 and 500 px let the first child grow to at most
            // 500.
            int childHeightSpec = MeasureSpec.makeMeasureSpec(calculateHighestHeightUsingWidth(w), MeasureSpec.AT_MOST);

            firstChild.measure(widthSpec, childHeightSpec);
            h = firstChild.getMeasuredHeight();
        }

        int heightSpec = MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY);
        // The second pass fixes the pager's height to the first child's height, keeping the same
        // width.
        super.onMeasure(widthSpec, heightSpec);
    }

    /**
     * Determina si el wrappercontent tiene imágenes
     * @return true si las tiene, false en caso contrario
     */
    private boolean hasPictures() {
        for(int i=0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof ImageView) return true;
        }

        return false;
    }

    /**
     * Calcula la altura más grande de las subvistas.
     * @return entero con el valor de la altura más grande
     */
    private int calculateHighestHeightUsingWidth(int measuredWidth) {
        // Reads heights from the previous measure pass and starts from child 0, so at least one
        // child must exist.
        int height = getChildAt(0).getMeasuredHeight();

        for(int i=0; i < getChildCount(); i++) {
            int subHeight = getChildAt(i).getMeasuredHeight();
            if (subHeight > height) height = subHeight;
        }

        return height;
    }


}
