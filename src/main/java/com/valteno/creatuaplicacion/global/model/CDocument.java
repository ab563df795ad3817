/*
 * Holder for a document shared with one user. An integer type code, checked by one is* predicate
 * per constant, picks how the document is shown. getDownloadUrl joins the build's root URL with a
 * caller-supplied token to give the file's address. There is no other logic: fields keep their
 * Java defaults until their setters run.
 */
package com.valteno.creatuaplicacion.global.model;

import com.valteno.creatuaplicacion.BuildConfig;

/**
 * A document shared with the user. Its type code says what it holds: 1 image, 2 audio, 3 video,
 * 4 PDF, 5 link, 6 word-processor document, 7 spreadsheet, 8 presentation.
 */
public class CDocument {
    /**
     * Each is* predicate compares type with exactly one of these constants. Any other value,
     * including the default 0 of a document whose type was never set, makes every predicate false.
     */
    public static final int TYPE_IMAGE = 1;
    public static final int TYPE_AUDIO = 2;
    public static final int TYPE_VIDEO = 3;
    public static final int TYPE_PDF = 4;
    public static final int TYPE_LINK = 5;
    public static final int TYPE_WORD = 6;
    public static final int TYPE_SPREADSHEET = 7;
    public static final int TYPE_PRESENTATION = 8;

    long id;
    long userId;
    String title;
    String comments;
    String url;
    long date;
    /**
     * deleted and read both start false, so a fresh document counts as present and unread until
     * the setters say otherwise.
     */
    boolean deleted;
    boolean read;
    int type;
    /**
     * Both sizes stay 0 until set, so 0 means the size is unknown.
     */
    int imageWidth;
    int imageHeight;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Null and "" count as no title, but a title of only spaces counts as one because there is no
     * trim.
     */
    public boolean hasTitle() {
        return title != null && title.length() > 0;
    }

    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    /**
     * The file name for files, the address for links.
     */
    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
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

    public boolean isDeleted() {
        return deleted;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }

    public boolean isRead() {
        return read;
    }

    public void setRead(boolean read) {
        this.read = read;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getImageWidth() {
        return imageWidth;
    }

    public void setImageWidth(int imageWidth) {
        this.imageWidth = imageWidth;
    }

    public int getImageHeight() {
        return imageHeight;
    }

    public void setImageHeight(int imageHeight) {
        this.imageHeight = imageHeight;
    }

    public boolean isImage() {
        return type == TYPE_IMAGE;
    }

    public boolean isAudio() {
        return type == TYPE_AUDIO;
    }

    public boolean isAVideo() {
        return type == TYPE_VIDEO;
    }

    public boolean isPdf() {
        return type == TYPE_PDF;
    }

    public boolean isLink() {
        return type == TYPE_LINK;
    }

    public boolean isWord() {
        return type == TYPE_WORD;
    }

    public boolean isSpreadsheet() {
        return type == TYPE_SPREADSHEET;
    }

    public boolean isPresentation() {
        return type == TYPE_PRESENTATION;
    }

    /**
     * The server address that hands out this document's file. The token is the encrypted
     * app|document|date code (DownloadDocumentRequestParams), so the URL carries everything the
     * server needs: "<root>descargar-documento/<token>/".
     */
    public String getDownloadUrl(String token) {
        // The root and the token go in exactly as given, with no encoding and no slash added, so
        // the root must end with its own "/". A token "abc" gives
        // "<root>descargar-documento/abc/". A null token puts the text "null" into the path.
        return String.format("%sdescargar-documento/%s/", BuildConfig.ROOT_URL, token);
    }
}
