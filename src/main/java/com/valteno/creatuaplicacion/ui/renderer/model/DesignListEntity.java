package com.valteno.creatuaplicacion.ui.renderer.model;

import com.valteno.creatuaplicacion.global.model.Design;
import com.valteno.creatuaplicacion.ui.renderer.ListEntity;

import java.lang.ref.WeakReference;

/**
 * List row that keeps a weak reference to the design used to style it. The reference may be null.
 */
public class DesignListEntity extends ListEntity {

    WeakReference<Design> designWeakRef;

    public DesignListEntity(WeakReference<Design> designWeakRef) {
        super();
        this.designWeakRef = designWeakRef;
    }

    public WeakReference<Design> getDesignWeakRef() {
        return designWeakRef;
    }
}
