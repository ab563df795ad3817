/*
 * Holds a single greeting text, which can only be set.
 */
package com.valteno.creatuaplicacion.global.model;

public class Greeting {
    String text;

    public void setText(String text) {
        this.text = text;
    }
}
