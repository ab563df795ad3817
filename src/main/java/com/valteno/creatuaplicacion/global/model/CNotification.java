package com.valteno.creatuaplicacion.global.model;

/**
 * A notification sent to the app's users, from the server list or from a push message. Its type
 * says how it is shown: 1 text, 2 image, 3 PDF. path is the server-relative path of the image or
 * PDF; itemId the offer a push message points to.
 */
public class CNotification {
    public static final int TYPE_TEXT = 1;
    public static final int TYPE_IMAGE = 2;
    public static final int TYPE_PDF = 3;

    long id;
    String title;
    String text;
    int type;
    String path;
    long date;
    long itemId;
    boolean read;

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

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isTypeText() {
        return type == TYPE_TEXT;
    }

    public boolean isTypeImage() {
        return type == TYPE_IMAGE;
    }

    public boolean isTypePdf() {
        return type == TYPE_PDF;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    /**
     * Milliseconds since the epoch, 0 when unknown.
     */
    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public boolean hasDate() {
        return date > 0;
    }

    public long getItemId() {
        return itemId;
    }

    public void setItemId(long itemId) {
        this.itemId = itemId;
    }

    public void setRead(boolean read) {
        this.read = read;
    }
}
