package com.valteno.creatuaplicacion.ui.renderer.model;

import com.valteno.creatuaplicacion.global.model.Design;
import com.valteno.creatuaplicacion.global.model.Family;

import java.lang.ref.WeakReference;

/**
 * Header row that separates the products of one family from the next.
 */
public class FamilySeparatorListEntity extends DesignListEntity {

    Family family;

    public FamilySeparatorListEntity(Family family, WeakReference<Design> designWeakRef) {
        super(designWeakRef);
        this.family = family;
    }

    public Family getFamily() {
        return family;
    }
}
