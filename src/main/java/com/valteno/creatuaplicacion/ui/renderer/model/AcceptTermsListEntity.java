package com.valteno.creatuaplicacion.ui.renderer.model;

import com.valteno.creatuaplicacion.global.model.Design;
import com.valteno.creatuaplicacion.ui.renderer.ListEntity;

import java.lang.ref.WeakReference;

/**
 * Switch row that asks the user to accept a text, such as the terms of use.
 */
public class AcceptTermsListEntity extends ListEntity {

    String text;
    WeakReference<Design> designRef;

    /**
     * With this constructor getDesignRef returns null.
     */
    public AcceptTermsListEntity(String text) {
        super();
        this.text = text;
    }

    public AcceptTermsListEntity(String text, WeakReference<Design> designRef) {
        super();
        this.text = text;
        this.designRef = designRef;
    }

    public String getText() {
        return text;
    }

    public WeakReference<Design> getDesignRef() {
        return designRef;
    }
}
