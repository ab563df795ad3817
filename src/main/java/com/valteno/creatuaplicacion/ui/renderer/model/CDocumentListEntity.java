/*
 * Holds a CDocument together with a Section as the content of one list row. Both are set once in
 * the constructor and only read back through the getters, with no null checks.
 */
package com.valteno.creatuaplicacion.ui.renderer.model;

import com.valteno.creatuaplicacion.global.model.CDocument;
import com.valteno.creatuaplicacion.global.model.Section;
import com.valteno.creatuaplicacion.ui.renderer.ListEntity;

public class CDocumentListEntity extends ListEntity {

    CDocument document;
    Section section;

    public CDocument getCDocument(){
        return document;
    }

    public Section getSection() {
        return section;
    }

    /**
     * Either argument may be null; the getters then return null as given.
     */
    public CDocumentListEntity(CDocument document, Section section){
        super();
        this.document = document;
        this.section = section;
    }

}
