package com.valteno.creatuaplicacion.ui.renderer.model;

import com.valteno.creatuaplicacion.global.model.Design;

import java.lang.ref.WeakReference;

/**
 * Adds nothing to AcceptTermsListEntity. Only the type differs.
 */
public class AcceptConsentListEntity extends AcceptTermsListEntity {

    public AcceptConsentListEntity(String widget1) {
        super(widget1);
    }

    public AcceptConsentListEntity(String widget1, WeakReference<Design> designWeakRef) {
        super(widget1, designWeakRef);
    }
}
