package com.valteno.creatuaplicacion.global.model;

import com.valteno.creatuaplicacion.BuildConfig;

/**
 * A news item. It may carry a main image and an alternative one, each with its own path and size.
 */
public class News {
    long id;
    String title;
    String text;
    /**
     * Milliseconds since the epoch, 0 when the backend's date could not be read.
     */
    long date;
    String imagePath;
    int width;
    int height;
    String altImagePath;
    int altWidth;
    int altHeight;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public boolean hasId(long id) {
        return this.id == id;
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

    public boolean hasText() {
        return text != null && text.length() > 0;
    }

    /**
     * The same text heuristic as Product: it needs "<", "</" and ">" somewhere.
     */
    public boolean containsHtmlInText() {
        return hasText() && text.contains("<") && text.contains("</") && text.contains(">");
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public boolean hasValidCreationDate() {
        return date > 0;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public boolean hasImage() {
        return imagePath != null && imagePath.length() > 0;
    }

    /**
     * The images root followed by the main image's path. Check hasImage() first.
     */
    public String getImageUrl() {
        return BuildConfig.IMAGES_ROOT_URL + imagePath;
    }

    /**
     * The same address as getImageUrl, for the detail screen.
     */
    public String getRemoteUrl() {
        return getImageUrl();
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setAltImagePath(String altImagePath) {
        this.altImagePath = altImagePath;
    }

    public boolean hasAlternativeImage() {
        return altImagePath != null && altImagePath.length() > 0;
    }

    /**
     * The images root followed by the alternative image's path. Check hasAlternativeImage() first.
     */
    public String getAlternativeImageUrl() {
        return BuildConfig.IMAGES_ROOT_URL + altImagePath;
    }

    public void setAltWidth(int altWidth) {
        this.altWidth = altWidth;
    }

    public void setAltHeight(int altHeight) {
        this.altHeight = altHeight;
    }
}
