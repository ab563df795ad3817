/*
 * Consent text row content that adds nothing to AcceptTermsListEntity. Both constructors pass the
 * text, and the optional weak Design reference, straight through to it, giving a separate type
 * only.
 */
package com.valteno.creatuaplicacion.ui.renderer.model;

import com.valteno.creatuaplicacion.global.model.Design;

import java.lang.ref.WeakReference;

public class AcceptConsentListEntity extends AcceptTermsListEntity {

    public AcceptConsentListEntity(String text) {
        super(text);
    }

    public AcceptConsentListEntity(String text, WeakReference<Design> designWeakRef) {
        super(text, designWeakRef);
    }
}
