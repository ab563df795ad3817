/*
 * Contract for inserting a CDocument, where the outcome is reported through Listener as either the
 * document or an exception.
 */
package com.valteno.creatuaplicacion.usecase.insert;

import com.valteno.creatuaplicacion.global.model.CDocument;

public interface InsertDocument {

    void insertDocument(CDocument document, Listener listener);

    interface Listener {
        void onSuccess(CDocument document);

        void onError(Exception ex);
    }

}
