/*
 * Serves documents from the local DBFlow table, not the network, through the same GetDocuments
 * listener contract. It runs synchronously on the calling thread and ignores the request argument.
 * Every stored CDocumentDBEntry is returned.
 */
package com.valteno.creatuaplicacion.datasource.api;

import com.valteno.creatuaplicacion.datasource.db.model.CDocumentDBEntry;
import com.valteno.creatuaplicacion.global.model.CDocument;
import com.valteno.creatuaplicacion.global.model.GetDocumentsRequest;
import com.valteno.creatuaplicacion.usecase.get.GetDocuments;
import com.raizlabs.android.dbflow.sql.language.Select;

import java.util.ArrayList;
import java.util.List;

public class GetDocumentsDBImpl implements GetDocuments {


    public GetDocumentsDBImpl (){}

    @Override
    public void getDocuments(GetDocumentsRequest request, Listener listener) {
        // Reads every row with no filter or ordering. An empty table yields two empty lists.
        List<CDocumentDBEntry> dbEntries = new Select().from(CDocumentDBEntry.class).queryList();
        List<Long> activeIds = new ArrayList<>();
        List<CDocument> documents = new ArrayList<>();

        for(CDocumentDBEntry dbEntry : dbEntries){
            final CDocument document = dbEntry.parseDocument();

            documents.add(document);
            // Every stored document counts as active, so activeIds holds exactly the returned
            // documents' ids, in the same order.
            activeIds.add(document.getId());
        }

        // This is the only callback made here, and an exception thrown by the query propagates to
        // the caller.
        listener.onDocumentsCompleted(documents, activeIds);
    }
}
