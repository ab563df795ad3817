/*
 * Stand-in for Google Maps' BitmapDescriptor (play-services-maps). The library can't be used here:
 * it is served only in AndroidX-based versions, which this support-library app can't host. Made by
 * BitmapDescriptorFactory; the stand-in map turns it into the marker's drawable.
 */
package com.google.android.gms.maps.model;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

/**
 * A marker image: either a drawable resource of the app or the default pin in a given hue.
 */
public final class BitmapDescriptor {

    private static final int PIN_SIZE_DP = 24;

    private final int resourceId;
    private final float hue;

    BitmapDescriptor(int resourceId, float hue) {
        this.resourceId = resourceId;
        this.hue = hue;
    }

    /**
     * The image to draw for a marker. The default pin is a round dot of full saturation and
     * brightness in the descriptor's hue, with a darker rim.
     */
    public Drawable toDrawable(Context context) {
        if (resourceId != 0) {
            return context.getResources().getDrawable(resourceId, context.getTheme());
        }
        float density = context.getResources().getDisplayMetrics().density;
        int size = Math.round(PIN_SIZE_DP * density);
        GradientDrawable pin = new GradientDrawable();
        pin.setShape(GradientDrawable.OVAL);
        pin.setColor(Color.HSVToColor(new float[] {hue, 1f, 1f}));
        pin.setStroke(Math.max(1, Math.round(2 * density)), Color.HSVToColor(new float[] {hue, 1f, 0.5f}));
        pin.setSize(size, size);
        return pin;
    }
}
