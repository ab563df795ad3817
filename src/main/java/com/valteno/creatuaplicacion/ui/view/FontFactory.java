/*
 * Resolves Typeface objects by asset path through an injected GetTypeface and memoizes them in
 * static state shared by every instance, so a factory created per view still reuses earlier loads.
 * Named lookups are cached in the typefaces map keyed by the prefixed path; the three default
 * faces are also held in their own static fields, loaded on first request.
 */
package com.valteno.creatuaplicacion.ui.view;

import android.content.Context;
import android.graphics.Typeface;

import com.valteno.creatuaplicacion.usecase.get.GetTypeface;

import java.util.HashMap;
import java.util.Map;

public class FontFactory {
    protected static Typeface sTypefaceBold;
    protected static Typeface sTypefaceItalic;
    protected static Typeface sTypefaceRegular;

    public final static String DEFAULT_BOLD_TYPEFACE_NAME = "fonts/FuturaStd-Bold.otf";
    public final static String DEFAULT_ITALIC_TYPEFACE_NAME = "fonts/FuturaStd-Italic.otf";
    public final static String DEFAULT_REGULAR_TYPEFACE_NAME = "fonts/FuturaStd-Medium.otf";
    public final static String FONTS_FOLDER = "fonts/";

    static Map<String, Typeface> typefaces;

    Context context;
    GetTypeface getTypeface;

    static {
        typefaces = new HashMap<>();
    }

    public FontFactory(Context context, GetTypeface getTypeface) {
        this.context = context;
        this.getTypeface  = getTypeface;
    }

    public Typeface getBoldTypeface() {
        if (sTypefaceBold == null) {
            sTypefaceBold = getTypeface(DEFAULT_BOLD_TYPEFACE_NAME, Typeface.BOLD);
        }

        return sTypefaceBold;
    }

    public Typeface getItalicTypeface() {
        if (sTypefaceItalic == null) {
            sTypefaceItalic = getTypeface(DEFAULT_ITALIC_TYPEFACE_NAME, Typeface.NORMAL);
        }

        return sTypefaceItalic;
    }

    public Typeface getRegularTypeface() {
        if (sTypefaceRegular == null) {
            sTypefaceRegular = getTypeface(DEFAULT_REGULAR_TYPEFACE_NAME, Typeface.NORMAL);
        }

        return sTypefaceRegular;
    }

    /**
     * A null name maps to the regular default face instead of reaching the prefix check, which
     * would throw on null.
     */
    public Typeface getTypeface(String fontName) {
        if (fontName != null) {
            return getTypeface(fontName, Typeface.NORMAL);
        } else {
            return getRegularTypeface();
        }
    }

    /**
     * Precondition: fontName is non-null. For example, "Title.ttf" becomes "fonts/Title.ttf"
     * before the cache lookup, while the default names already carry the prefix and stay
     * unchanged.
     */
    public Typeface getTypeface(String fontName, int style) {
        // Añade el prefijo
        if (!fontName.startsWith(FONTS_FOLDER)) {
            fontName = FONTS_FOLDER + fontName;
        }

        if (typefaces.containsKey(fontName)) {
            return typefaces.get(fontName);
        } else {
            Typeface typeface;
            typeface = getTypeface.get(fontName);

            if (typeface != null) {
                typefaces.put(fontName, typeface);
                return typeface;
            } else {
                // A failed load is not cached, so the same name is asked of GetTypeface again on
                // the next call.
                return getRegularTypeface();
            }
        }
    }

    /**
     * Only BOLD selects the bold face; every other style, ITALIC included, returns the regular
     * one.
     */
    public Typeface getTypeface(int style) {
        if (style == Typeface.BOLD) {
            return getBoldTypeface();
        } else {
            return getRegularTypeface();
        }
    }
}
