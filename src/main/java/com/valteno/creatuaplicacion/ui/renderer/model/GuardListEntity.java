/*
 * Wraps one guard as a list row; it extends ListEntity directly, so it takes no design reference
 * and only exposes the guard.
 */
package com.valteno.creatuaplicacion.ui.renderer.model;

import com.valteno.creatuaplicacion.global.model.Guard;
import com.valteno.creatuaplicacion.ui.renderer.ListEntity;

/**
 * Guard row.
 */
public class GuardListEntity extends ListEntity {

    Guard guard;

    public GuardListEntity(Guard guard) {
        super();
        this.guard = guard;
    }

    public Guard getGuard() {
        return guard;
    }
}
