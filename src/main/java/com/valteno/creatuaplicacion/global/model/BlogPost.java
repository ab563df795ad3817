package com.valteno.creatuaplicacion.global.model;

import com.valteno.creatuaplicacion.BuildConfig;

import java.util.ArrayList;
import java.util.List;

public class BlogPost {
    long id;
    String title;
    String text;
    /**
     * Milliseconds since the epoch, 0 when the backend's date could not be read.
     */
    long date;
    String timeStr;
    String imagePath;
    /**
     * The backend sends no image size, so both stay 0 (unknown).
     */
    int width;
    int height;
    List<Comment> comments;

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

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public boolean hasValidDate() {
        return date > 0;
    }

    public void setTimeStr(String timeStr) {
        this.timeStr = timeStr;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public boolean hasImage() {
        return imagePath != null && imagePath.length() > 0;
    }

    /**
     * The images root followed by the stored path. Check hasImage() first.
     */
    public String getImageUrl() {
        return BuildConfig.IMAGES_ROOT_URL + imagePath;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public void setComments(List<Comment> comments) {
        this.comments = comments;
    }
}
