/*
 * Copies one offer record into an Offer: text, both prices, active flag, title, id, and image path
 * and size, with nothing computed.
 */
package com.valteno.creatuaplicacion.datasource.api.model;

import com.valteno.creatuaplicacion.global.model.Offer;

public class OffersApiEntry {

    long idOferta = 0;
    String nombreProducto = "";
    String descripcion = "";
    boolean activa = false;
    String path = "";
    int width;
    int height;
    /**
     * The regular price and the offer price are passed separately as floats, and no check ties
     * precioOferta to precio, so the Offer gets both exactly as stored.
     */
    float precio = 0;
    float precioOferta = 0;

    public Offer parseOffer() {

        Offer offer = new Offer();

        offer.setText(this.descripcion);
        offer.setPrice(this.precio);
        offer.setReducedPrice(this.precioOferta);
        offer.setActive(this.activa);
        offer.setTitle(this.nombreProducto);
        offer.setId(this.idOferta);
        offer.setImagePath(this.path);
        offer.setWidth(this.width);
        offer.setHeight(this.height);

        return offer;
    }

}
