/*
 * Marks a document read both in the given model and in its stored row, and returns that same
 * model.
 */
package com.valteno.creatuaplicacion.datasource.db;

import com.valteno.creatuaplicacion.datasource.db.model.CDocumentDBEntry;
import com.valteno.creatuaplicacion.datasource.db.model.CDocumentDBEntry_Table;
import com.valteno.creatuaplicacion.global.model.CDocument;
import com.valteno.creatuaplicacion.usecase.update.MarkDocumentAsRead;
import com.raizlabs.android.dbflow.sql.language.Select;

public class MarkDocumentAsReadDBImpl implements MarkDocumentAsRead {

    @Override
    public void markAsReadAsync(CDocument document, Listener listener) {
        // Runs markAsRead on the caller's thread and passes its result straight to the listener.
        listener.onSuccess(markAsRead(document));
    }

    @Override
    public CDocument markAsRead(CDocument document) {
        // The model is flagged before the lookup, so it comes back read even when no stored row
        // has its id.
        document.setRead(true);
        CDocumentDBEntry documentDBEntryForUpdate = new Select().from(CDocumentDBEntry.class)
                .where(CDocumentDBEntry_Table.id.eq(document.getId())).querySingle();
        // querySingle() yields null when no row matches, and in that case nothing is saved.
        if (documentDBEntryForUpdate != null) {
            documentDBEntryForUpdate.setRead(true);
            documentDBEntryForUpdate.save();
        }
        return document;
    }

}
