package com.valteno.creatuaplicacion.global.model;

/**
 * What the share options send: a title and a text.
 */
public class ShareAppInfo {
    String title;
    String text;

    public ShareAppInfo(String title, String text) {
        this.title = title;
        this.text = text;
    }

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }
}
