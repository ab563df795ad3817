/*
 * Delivers five fixed documents, together with a list of ids treated as active, to a GetDocuments
 * listener through onDocumentsCompleted. The request argument is ignored, so every call returns
 * the same data whatever it asks for. createDocument fills one CDocument per entry.
 */
package com.valteno.creatuaplicacion.datasource.mock;

import com.valteno.creatuaplicacion.global.model.CDocument;
import com.valteno.creatuaplicacion.global.model.GetDocumentsRequest;
import com.valteno.creatuaplicacion.usecase.get.GetDocuments;

import java.util.ArrayList;
import java.util.List;

public class GetDocumentsMockImpl implements GetDocuments {

    @Override
    public void getDocuments(GetDocumentsRequest request, Listener listener) {
        List<CDocument> result = new ArrayList<>();
        List<Long> activeIds = new ArrayList<>();

        // Each document gets an empty url. The fourth argument is the type value, which is passed
        // to setType unchanged.
        result.add(createDocument(1, "Documento de prueba", "Hola, esto es un documento", 6, ""));
        result.add(createDocument(2, "Documento a revisar", "Esto es un PDF", 4, ""));
        result.add(createDocument(3, "Imagen de portada", "Esto es una imagen", 1, ""));
        result.add(createDocument(4, "Video personalizado", "Esto es un Video", 3, ""));
        result.add(createDocument(5, "Tus resultados", "Esto es una hoja de cálculo", 3, ""));

        // Ids 1 through 5 match the five documents above, so every returned document is listed as
        // active. A document added without widening this range would be missing from activeIds.
        for (long i = 1; i <= 5; i++) {
            activeIds.add(i);
        }

        listener.onDocumentsCompleted(result, activeIds);
    }

    private CDocument createDocument(long id, String title, String description, int type, String url) {
        CDocument document = new CDocument();
        document.setId(id);
        document.setTitle(title);
        // The description argument is stored as the document's comments.
        document.setComments(description);
        document.setType(type);
        document.setUrl(url);
        return document;
    }
}
