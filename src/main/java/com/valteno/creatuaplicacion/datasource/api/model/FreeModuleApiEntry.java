/*
 * Maps one module record, with its title, text, image URL and image size, into a FreeModule. The
 * integer deleted marker becomes a boolean that is true only when the value is positive.
 */
package com.valteno.creatuaplicacion.datasource.api.model;

import com.valteno.creatuaplicacion.global.model.FreeModule;

class FreeModuleApiEntry {
    long id;
    String titulo;
    String url;
    String texto;
    int w;
    int h;
    int eliminado;

    public FreeModule parseFreeModule() {
        FreeModule freeModule = new FreeModule();
        freeModule.setId(id);
        freeModule.setImageUrl(url);
        freeModule.setWidth(w);
        freeModule.setHeight(h);
        freeModule.setText(texto);
        freeModule.setTitle(titulo);
        freeModule.setDeleted(eliminado > 0);
        return freeModule;
    }
}
