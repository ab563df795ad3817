/*
 * Pairs an option's numeric id with its display text as a plain bean.
 */
package com.valteno.creatuaplicacion.global.model;

/**
 * One answer a choice question offers.
 */
public class Option {
    /**
     * Question keeps this id as its chosen answer, where 0 means none is chosen.
     */
    int id;
    String text;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
