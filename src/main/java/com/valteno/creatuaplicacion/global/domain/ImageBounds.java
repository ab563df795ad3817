/*
 * Holds an image's pixel size and optional screen density, and derives a display height for a
 * given view width that keeps the aspect ratio.
 */
package com.valteno.creatuaplicacion.global.domain;

public class ImageBounds {
    int width = 0;
    int height = 0;
    float density;

    public ImageBounds(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public ImageBounds(int width, int height, float density) {
        this.width = width;
        this.height = height;
        this.density = density;
    }

    public int calculateHeightBasedOnWidth(int viewWidthPixel){
        if (this.height > 0 && this.width > 0 && viewWidthPixel > 0) {
            // Uses integer math: a 400x300 image in an 800 px view gives 300 * 800 / 400 = 600.
            return (this.height * viewWidthPixel / this.width);
        }
        // No known image size: fall back to a default height
        if (this.height == 0 && this.width == 0){
            // With density 2.0 this gives 350 * 2.0 = 700 px. Without a density, a fixed 600 is
            // returned.
            if (this.density != 0){
                int dp = 350;
                return (int) (dp * this.density);
            }
            return 600;
        }
        // Reached when only one dimension is set or the view width is not positive. In that case
        // the view width is returned as the height.
        return viewWidthPixel;
    }


}
