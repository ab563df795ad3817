/*
 * Holds one coupon's title, text, image reference and size, active flag and two prices, all filled
 * through setters. getImageUrl builds the picture's address from the build's images root and the
 * stored path.
 */
package com.valteno.creatuaplicacion.global.model;

import com.valteno.creatuaplicacion.BuildConfig;

/**
 * A discount coupon. price is the normal price and reducedPrice the price with the coupon; 0 means
 * not given.
 */
public class Coupon {
    long id;
    String title;
    String text;
    String imagePath;
    /**
     * Width and height stay 0 until set, so 0 means the size is unknown.
     */
    int width;
    int height;
    /**
     * A new coupon is inactive until setActive(true) is called.
     */
    boolean active;
    /**
     * The prices are floats, so a value such as 9.99f is stored only approximately and needs
     * formatting before it is shown.
     */
    float price;
    float reducedPrice;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    /**
     * Null and "" both count as no image. A path of only spaces counts as one.
     */
    public boolean hasImage() {
        return imagePath != null && imagePath.length() > 0;
    }

    /**
     * The images root followed by the stored path. Check hasImage() first.
     */
    public String getImageUrl() {
        // The path is appended exactly as stored. A null path gives the root followed by the text
        // "null".
        return BuildConfig.IMAGES_ROOT_URL + imagePath;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public float getReducedPrice() {
        return reducedPrice;
    }

    public void setReducedPrice(float reducedPrice) {
        this.reducedPrice = reducedPrice;
    }
}
