/*
 * Contract for removing one document, with no result or callback returned.
 */
package com.valteno.creatuaplicacion.usecase.delete;

import com.valteno.creatuaplicacion.global.model.CDocument;

public interface DeleteDocument {

    void deleteDocument(CDocument document);

}
