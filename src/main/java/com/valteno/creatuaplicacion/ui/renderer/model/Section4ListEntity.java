/*
 * Holds a Section as row content on top of DesignListEntity, with an optional weak Design
 * reference. The section can be replaced later through setSection.
 */
package com.valteno.creatuaplicacion.ui.renderer.model;

import com.valteno.creatuaplicacion.global.model.Section;

import java.lang.ref.WeakReference;

public class Section4ListEntity extends DesignListEntity {

    Section section;

    public Section getSection() {
        return section;
    }

    /**
     * Passes null to DesignListEntity, so no Design reference is kept.
     */
    public Section4ListEntity(Section section){
        super(null);
        this.section = section;
    }

    /**
     * Takes an untyped WeakReference and hands it unchanged to DesignListEntity.
     */
    public Section4ListEntity(Section section, WeakReference designWeakRef) {
        super(designWeakRef);
        this.section = section;
    }

    public void setSection(Section section) {
        this.section = section;
    }
}
