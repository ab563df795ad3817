package com.valteno.creatuaplicacion.ui.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import com.valteno.creatuaplicacion.global.domain.TypefaceFromAsset;

/**
 * @brief A TextView that displays polished and trending typography preserving other TextView features
 */
public class StyledTextView extends TextView  {
    private static final int NO_STYLE = -1;

    public StyledTextView(Context context) {
        super(context);
        style(null, NO_STYLE);
    }

    public StyledTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        style(attrs, NO_STYLE);
    }

    public StyledTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        style(attrs, defStyle);
    }

    /**
     * Applies custom styling
     *
     * @param attrs
     * @param defStyle
     */
    private void style(AttributeSet attrs, int defStyle) {
        // Layout previews keep the platform typeface; the custom fonts load only at runtime.
        if (isInEditMode()) {
            return;
        }

        int textStyle;
        // A new factory each time, but the typefaces are held statically, so each asset loads once
        // per process.
        FontFactory factory = new FontFactory(getContext(), new TypefaceFromAsset(getContext()));

        // The style comes from the typeface set by XML or the theme. Only plain BOLD and ITALIC
        // are mapped; BOLD_ITALIC and others get regular.
        if (getTypeface() != null) {
            textStyle = getTypeface().getStyle();
        } else {
            // default
            textStyle = Typeface.NORMAL;
        }

        Typeface typeface;

        typeface = factory.getRegularTypeface();

        if (textStyle == Typeface.BOLD) {
            typeface = factory.getBoldTypeface();
        } else if (textStyle == Typeface.ITALIC) {
            typeface = factory.getItalicTypeface();
        }

        setTypeface(typeface);
    }

    /**
     * Establece una fuente que se encuentra en assets/fonts/
     *
     * @param name nombre del archivo (con extensión)
     */
    public void setFont(String name) {
        // The name may omit the "fonts/" prefix. A null name gives the regular face.
        setTypeface(new FontFactory(getContext(), new TypefaceFromAsset(getContext())).getTypeface(name));
    }
}
