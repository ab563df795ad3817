/*
 * Marks a document read in place by setting its read flag, then either returns it or passes it to
 * a listener. Both variants change and hand back the very instance the caller supplied.
 */
package com.valteno.creatuaplicacion.datasource.mock;

import com.valteno.creatuaplicacion.global.model.CDocument;
import com.valteno.creatuaplicacion.usecase.update.MarkDocumentAsRead;

public class MarkDocumentAsReadStubImpl implements MarkDocumentAsRead {
    @Override
    public void markAsReadAsync(CDocument document, Listener listener) {
        document.setRead(true);
        listener.onSuccess(document);
    }

    @Override
    public CDocument markAsRead(CDocument document) {
        document.setRead(true);
        return document;
    }
}
