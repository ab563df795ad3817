/*
 * Wraps one offer as a list row for DesignListEntity, built either with a weak design reference or
 * with null in its place.
 */
package com.valteno.creatuaplicacion.ui.renderer.model;

import com.valteno.creatuaplicacion.global.model.Design;
import com.valteno.creatuaplicacion.global.model.Offer;

import java.lang.ref.WeakReference;

/**
 * Offer row.
 */
public class OfferListEntity extends DesignListEntity {

    Offer offer;

    /**
     * Passes null up, so this row has no design reference.
     */
    public OfferListEntity(Offer offer) {
        super(null);
        this.offer = offer;
    }

    /**
     * The design is held weakly, so this row alone does not keep it from being collected.
     */
    public OfferListEntity(Offer offer, WeakReference<Design> designWeakRef) {
        super(designWeakRef);
        this.offer = offer;
    }

    public Offer getOffer() {
        return offer;
    }
}
