/*
 * Saves a document to the local table, then reports success by posting a Runnable to the injected
 * MainThread. The callback therefore runs wherever that object executes posted work. The document
 * and listener are kept in fields between the save and the posted callback.
 */
package com.valteno.creatuaplicacion.datasource.db;

import com.valteno.creatuaplicacion.datasource.db.model.CDocumentDBEntry;
import com.valteno.creatuaplicacion.global.model.CDocument;
import com.valteno.creatuaplicacion.interactor.command.MainThread;
import com.valteno.creatuaplicacion.usecase.insert.InsertDocument;

public class InsertDocumentDBImpl implements InsertDocument {

    MainThread mainThread;
    CDocument document;

    /**
     * Starts as a do-nothing listener so the posted callback always has a target. A null listener
     * argument keeps whichever listener was set before.
     */
    Listener listener = new NullListener();

    public InsertDocumentDBImpl(MainThread mainThread) {
        this.mainThread = mainThread;
    }

    @Override
    public void insertDocument(CDocument document, Listener listener) {
        this.document = document;
        if (listener != null) {
            this.listener = listener;
        }

        // The save finishes before the post, so the listener only hears about a document that is
        // already stored.
        new CDocumentDBEntry(this.document).save();

        notifySuccessOnUIThread();
    }

    private void notifySuccessOnUIThread() {
        mainThread.post(new Runnable() {
            @Override
            public void run() {
                listener.onSuccess(document);
            }
        });
    }

    /**
     * Ignores both callbacks; this class itself never calls onError.
     */
    private class NullListener implements Listener {
        @Override
        public void onSuccess(CDocument document) {}

        @Override
        public void onError(Exception error) {}
    }
}
