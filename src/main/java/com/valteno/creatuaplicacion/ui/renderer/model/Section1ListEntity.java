/*
 * Holds a Section as row content on top of DesignListEntity, which carries the optional weak
 * Design reference. setSection lets the same entity be pointed at another section after it is
 * built.
 */
package com.valteno.creatuaplicacion.ui.renderer.model;

import com.valteno.creatuaplicacion.global.model.Design;
import com.valteno.creatuaplicacion.global.model.Section;

import java.lang.ref.WeakReference;

public class Section1ListEntity extends DesignListEntity {

    Section section;

    public Section getSection() {
        return section;
    }

    /**
     * Passes null to DesignListEntity, meaning this row has no Design reference at all.
     */
    public Section1ListEntity(Section section){
        super(null);
        this.section = section;
    }

    public Section1ListEntity(Section section, WeakReference<Design> designWeakRef) {
        super(designWeakRef);
        this.section = section;
    }

    public void setSection(Section section) {
        this.section = section;
    }
}
