/*
 * Fetches documents described by a request object. On success the listener receives two lists: the
 * documents themselves and the ids of the active documents. Errors and no internet have their own
 * callbacks.
 */
package com.valteno.creatuaplicacion.usecase.get;

import com.valteno.creatuaplicacion.global.model.CDocument;
import com.valteno.creatuaplicacion.global.model.GetDocumentsRequest;

import java.util.List;

public interface GetDocuments {

    void getDocuments(GetDocumentsRequest request, Listener listener);

    interface Listener {
        void onDocumentsCompleted(List<CDocument> documents, List<Long> activeDocumentIds);

        void onError(Exception exception);

        void onNoInternetAvailable();
    }

}
