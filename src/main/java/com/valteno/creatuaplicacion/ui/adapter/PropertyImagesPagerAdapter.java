/*
 * Reuses the company image pager for property images with no click listener, a property-specific
 * remote URL, its own fallback width and a fixed height ratio.
 */
package com.valteno.creatuaplicacion.ui.adapter;

import android.content.Context;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.global.model.CImage;

import java.util.List;

public class PropertyImagesPagerAdapter extends CompanyImagesPagerAdapter {
    public PropertyImagesPagerAdapter(Context context, List<CImage> images) {
        super(context, images, null);
    }

    @Override
    protected String getRemotePathForImage(CImage image) {
        return image.getPropertyRemoteUrl();
    }

    @Override
    protected int getWidthForImage(int screenWidth) {
        return screenWidth > 0 ? screenWidth : context.getResources().getDimensionPixelSize(R.dimen.property_img_w);
    }

    @Override
    protected int getHeightForImage(CImage image, int width) {
        // The height is 70% of the width; for example, 1080 gives 756. min limits the result to
        // the width itself.
        return Math.round(Math.min(width * 0.7f, width));
    }
}
