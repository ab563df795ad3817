package com.valteno.creatuaplicacion.ui.renderer;

/**
 * Base type of every list row model. ListEntityRendererBuilder picks the renderer from the
 * subclass.
 */
public class ListEntity {

    public ListEntity() {
    }
}
