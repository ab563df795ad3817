package com.valteno.creatuaplicacion.global.model;

public class Greeting {

    public void setText(String text) {
    }
}
