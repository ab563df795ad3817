/*
 * Holds a FreeModule as one row's content, with an optional weak reference to a Design for
 * styling. The two fields are set only in the constructors and are read through getters.
 */
package com.valteno.creatuaplicacion.ui.renderer.model;

import com.valteno.creatuaplicacion.global.model.Design;
import com.valteno.creatuaplicacion.global.model.FreeModule;
import com.valteno.creatuaplicacion.ui.renderer.ListEntity;

import java.lang.ref.WeakReference;

public class FreeModuleListEntity extends ListEntity {

    FreeModule freeModule;
    /**
     * A weak reference does not keep the Design alive, so get() on it may return null once the
     * Design is no longer held elsewhere.
     */
    WeakReference<Design> designWeakRef;

    public FreeModuleListEntity(FreeModule freeModule, WeakReference<Design> designWeakRef){
        super();
        this.freeModule = freeModule;
        this.designWeakRef = designWeakRef;
    }

    /**
     * This constructor leaves designWeakRef null, so callers must check getDesignWeakRef for null
     * before calling get().
     */
    public FreeModuleListEntity(FreeModule freeModule){
        super();
        this.freeModule = freeModule;
    }

    public FreeModule getFreeModule() {
        return freeModule;
    }

    public WeakReference<Design> getDesignWeakRef() {
        return designWeakRef;
    }
}
