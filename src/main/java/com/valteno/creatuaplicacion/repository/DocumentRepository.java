package com.valteno.creatuaplicacion.repository;

import com.valteno.creatuaplicacion.global.model.CDocument;
import com.valteno.creatuaplicacion.global.model.GetDocumentsRequest;
import com.valteno.creatuaplicacion.global.util.DateUtil;
import com.valteno.creatuaplicacion.usecase.delete.DeleteDocument;
import com.valteno.creatuaplicacion.usecase.get.GetDocuments;
import com.valteno.creatuaplicacion.usecase.insert.InsertDocument;
import com.valteno.creatuaplicacion.usecase.update.MarkDocumentAsRead;

import java.util.ArrayList;
import java.util.List;

/**
 * getDocuments always reads the local DB first and then always calls the API, whatever the local
 * result. The API answer becomes the in-memory list and is written back to the DB.
 */
public class DocumentRepository implements GetDocuments, MarkDocumentAsRead {

    GetDocuments getDocumentsApiDataSource;
    InsertDocument insertDocumentDataSource;
    DeleteDocument deleteDocumentDBDataSource;
    MarkDocumentAsRead markDocumentAsReadApiDataSource;
    MarkDocumentAsRead markDocumentAsReadDBDataSource;
    GetDocuments getDocumentsDBDataSource;

    List<CDocument> documents = new ArrayList<>();

    public DocumentRepository(GetDocuments getDocumentsApiDataSource, InsertDocument insertDocumentDataSource, DeleteDocument deleteDocumentDBDataSource, MarkDocumentAsRead markDocumentAsReadApiDataSource, MarkDocumentAsRead markDocumentAsReadDBDataSource, GetDocuments getDocumentsDBDataSource) {
        this.getDocumentsApiDataSource = getDocumentsApiDataSource;
        this.insertDocumentDataSource = insertDocumentDataSource;
        this.deleteDocumentDBDataSource = deleteDocumentDBDataSource;
        this.markDocumentAsReadApiDataSource = markDocumentAsReadApiDataSource;
        this.markDocumentAsReadDBDataSource = markDocumentAsReadDBDataSource;
        this.getDocumentsDBDataSource = getDocumentsDBDataSource;
    }

    /**
     * Removes the document from memory first and then from the DB; the DB delete runs even when
     * memory has no such id.
     */
    private void deleteDocumentFromCacheAndDB(CDocument document) {
        //DELETE FROM MEMORY
        CDocument cDocument = getDocumentById(document.getId());
        if (cDocument != null) {
            documents.remove(cDocument);
        }

        //DELETE FROM DB
        deleteDocumentDBDataSource.deleteDocument(document);
    }

    @Override
    public void getDocuments(final GetDocumentsRequest request, final GetDocuments.Listener listener) {
        //******************* HERE WE TRY TO GET THE DOCUMENTS LOCALLY FROM DB OR MEMORY *******************
        getDocumentsDBDataSource.getDocuments(request, new GetDocuments.Listener() {
            @Override
            public void onDocumentsCompleted(List<CDocument> cDocuments, List<Long> activeDocumentIds) {

                // The local list becomes the cache. Its newest date is sent so the API returns
                // only newer data; e.g. dates 100, 250 and 180 give 250, and an empty list gives
                // 0.
                documents = cDocuments;
                long latestDocumentDate = getMaxDateFromDocument(documents);
                String lastDocumentsUpdate = DateUtil.formatDateSimple(latestDocumentDate);
                //Here we sent the latest update timestamp of local files to the remote server for updating caches
                request.setDocumentsDate(lastDocumentsUpdate);

                requestDocumentsFromApi(request, listener);
            }

            @Override
            public void onError(Exception e) {
                // On a local error or no connection the API is still called, with whatever date
                // the request already carries.
                requestDocumentsFromApi(request, listener);
            }

            @Override
            public void onNoInternetAvailable() {
                requestDocumentsFromApi(request, listener);
            }
        });
    }

    private long getMaxDateFromDocument(List<CDocument> documents) {
        // Dates that are zero or negative leave the result at 0.
        long maxDate = 0L;
        for (CDocument document : documents) {
            if (document.getDate() > maxDate) {
                maxDate = document.getDate();
            }
        }

        return maxDate;
    }

    /**
     * Make the remote call with the local date so the rest only syncs the latest data
     * @param request Request carrying the date of the latest local document
     * @param listener Listener notified with the documents received
     */
    private void requestDocumentsFromApi(final GetDocumentsRequest request, final GetDocuments.Listener listener) {
        //******************* HERE WE TRY TO GET THE DOCUMENTS FROM THE REMOTE API *******************
        getDocumentsApiDataSource.getDocuments(request, new GetDocuments.Listener() {
            @Override
            public void onDocumentsCompleted(List<CDocument> cDocuments, List<Long> activeDocumentIds) {
                //STORE THE DOCUMENTS IN MEMORY
                documents = cDocuments;
                // Iterate over a copy, deleted documents are removed from the list inside the loop
                List<CDocument> receivedDocuments = new ArrayList<>(documents);
                for (int i = 0; i < receivedDocuments.size(); i++) {
                    CDocument document = receivedDocuments.get(i);
                    //STORE IN DB
                    insertDocumentDataSource.insertDocument(document, null);

                    if (document.isDeleted()) {
                        deleteDocumentFromCacheAndDB(document);
                    }
                }

                // cDocuments is the same list object as the cache, so documents removed above are
                // also missing from what the listener receives.
                listener.onDocumentsCompleted(cDocuments, activeDocumentIds);
            }

            @Override
            public void onError(Exception e) {
                listener.onError(e);
            }

            @Override
            public void onNoInternetAvailable() {
                listener.onNoInternetAvailable();
            }
        });
    }

    /**
     * Returns the first match, or a fresh empty CDocument (never null) when the id is not cached.
     */
    public CDocument getDocumentById(long id) {
        for (CDocument document : documents) {
            if (document.getId() == id) {
                return document;
            }
        }

        return new CDocument();
    }

    @Override
    public void markAsReadAsync(CDocument document, MarkDocumentAsRead.Listener markAsReadListener) {
        //We set the document as READ in memory so it's fast for the user
        CDocument memoryDocument = getDocumentById(document.getId());
        // The cached copy and the passed document are both set read before the API call. Neither
        // is reset if that call fails.
        if(memoryDocument != null) {
            memoryDocument.setRead(true);
        }
        document.setRead(true);

        //We set the document as READ in API so it registers the change
        markDocumentAsReadApiDataSource.markAsReadAsync(document, markAsReadListener);
    }

    @Override
    public CDocument markAsRead(CDocument document) {
        document.setRead(true);
        return markDocumentAsReadDBDataSource.markAsRead(document);
    }

    public void getNumberOfUnreadDocuments(final GetDocuments.Listener hasUnreadDocumentsListener) {
        // Reads the DB with a null request, not memory. The listener receives only unread
        // documents, so the count is the size of that list.
        getDocumentsDBDataSource.getDocuments(null, new GetDocuments.Listener() {

            @Override
            public void onDocumentsCompleted(List<CDocument> cDocuments, List<Long> activeDocumentIds) {
                List<CDocument> unreadDocuments = new ArrayList<>();

                for(CDocument document : cDocuments) {
                    if(!document.isRead()) {
                        unreadDocuments.add(document);
                    }
                }

                hasUnreadDocumentsListener.onDocumentsCompleted(unreadDocuments, activeDocumentIds);
            }

            @Override
            public void onError(Exception e) {
                hasUnreadDocumentsListener.onError(e);
            }

            @Override
            public void onNoInternetAvailable() {
                hasUnreadDocumentsListener.onNoInternetAvailable();
            }
        });
    }
}
