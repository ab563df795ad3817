/*
 * Offers two ways to mark a document as read: markAsRead returns the document directly, while
 * markAsReadAsync reports through Listener, which separates missing internet from other failures.
 */
package com.valteno.creatuaplicacion.usecase.update;

import com.valteno.creatuaplicacion.global.model.CDocument;

public interface MarkDocumentAsRead {
    CDocument markAsRead(CDocument document);

    void markAsReadAsync(CDocument document, Listener listener);

    interface Listener {
        void onSuccess(CDocument document);

        void onNoInternetAvailable();

        void onFailure(Exception ex);
    }
}
