package com.valteno.creatuaplicacion.global.model;

/**
 * A free-content section page: a title, a text (maybe HTML) and an image.
 */
public class FreeModule {
    long id;
    String title;
    String text;
    /**
     * The image as the backend names it. The download address is built by getImageUrl.
     */
    String imageUrl;
    int width;
    int height;
    boolean deleted;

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

    public boolean hasText() {
        return text != null && text.length() > 0;
    }

    /**
     * The same text heuristic as Product: it needs "<", "</" and ">" somewhere.
     */
    public boolean containsHtmlInText() {
        return hasText() && text.contains("<") && text.contains("</") && text.contains(">");
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public boolean hasImage() {
        return imageUrl != null && imageUrl.length() > 0;
    }

    /**
     * The image is served for the encrypted app, section, module and time code, so the address is
     * "<root>get-imagen-modulo/<params>/". root must end with "/".
     */
    public String getImageUrl(String root, String params) {
        return String.format("%sget-imagen-modulo/%s/", root, params);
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

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }
}
