/*
 * Removes a stored document from the local document table by matching its id.
 */
package com.valteno.creatuaplicacion.datasource.db;

import com.valteno.creatuaplicacion.datasource.db.model.CDocumentDBEntry;
import com.valteno.creatuaplicacion.datasource.db.model.CDocumentDBEntry_Table;
import com.valteno.creatuaplicacion.global.model.CDocument;
import com.valteno.creatuaplicacion.usecase.delete.DeleteDocument;
import com.raizlabs.android.dbflow.sql.language.Delete;

public class DeleteDocumentDBImpl implements DeleteDocument {

    @Override
    public void deleteDocument(CDocument document) {
        // query() runs the delete at once on the calling thread, unlike the queued deletes for
        // cart products and notifications. A delete that matches no rows is not reported in any
        // way.
        new Delete().from(CDocumentDBEntry.class)
                .where(CDocumentDBEntry_Table.id.eq(document.getId())).query();
    }

}
