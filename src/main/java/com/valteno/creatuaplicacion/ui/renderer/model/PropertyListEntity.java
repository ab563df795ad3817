/*
 * Wraps one property as a list row for DesignListEntity; the caller decides whether it carries a
 * weak design reference or null.
 */
package com.valteno.creatuaplicacion.ui.renderer.model;

import com.valteno.creatuaplicacion.global.model.Design;
import com.valteno.creatuaplicacion.global.model.Property;

import java.lang.ref.WeakReference;

/**
 * Property row.
 */
public class PropertyListEntity extends DesignListEntity {

    Property property;

    /**
     * Passes null up, so this row has no design reference.
     */
    public PropertyListEntity(Property property) {
        super(null);
        this.property = property;
    }

    /**
     * A weak reference lets the design be collected even while this row still exists.
     */
    public PropertyListEntity(Property property, WeakReference<Design> designWeakRef) {
        super(designWeakRef);
        this.property = property;
    }

    public Property getProperty() {
        return property;
    }
}
