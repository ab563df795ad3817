/*
 * Shows the list of documents. initialize sets the header and prepares the list. Each resume
 * fetches the design and then requests the logged user's documents. When they arrive, the
 * empty-state view is toggled, the list is cleared and the documents are added styled by the
 * design's documents section, or by a blank Section when there is no design or no such section. A
 * design error still loads the documents unstyled, but no internet while fetching the design shows
 * an error and loads nothing. A click on an item hands that document to the navigator for the
 * detail screen.
 */
package com.valteno.creatuaplicacion.ui.presenter;

import android.content.Context;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.global.model.CDocument;
import com.valteno.creatuaplicacion.global.model.Design;
import com.valteno.creatuaplicacion.global.model.GetDocumentsRequest;
import com.valteno.creatuaplicacion.global.model.Section;
import com.valteno.creatuaplicacion.repository.DocumentRepository;
import com.valteno.creatuaplicacion.repository.UserRepository;
import com.valteno.creatuaplicacion.usecase.get.GetDesign;
import com.valteno.creatuaplicacion.usecase.get.GetDocuments;
import com.valteno.creatuaplicacion.usecase.get.GetLoggedUser;

import java.util.List;

public class DocumentsPresenter extends Presenter<DocumentsPresenter.MVPView, DocumentsPresenter.Navigator> {

    public interface MVPView extends AbsMVPView {

        void configureRecyclerView();

        void showError(String message);

        void addDocumentsUsingDesign(List<CDocument> documents, Section documentsSection);

        void clearList();

        void showHeaderTitle(String title);

        void hideEmptyCase();

        void showEmptyCase();
    }

    public interface Navigator extends AbsNavigator {

        void navigateToDocumentDetail(CDocument document);
    }

    Context context;
    UserRepository userRepository;
    DocumentRepository documentRepository;
    GetLoggedUser getLoggedUser;

    public DocumentsPresenter(Context context, UserRepository userRepository, DocumentRepository documentRepository, GetLoggedUser getLoggedUser) {
        this.context = context;
        this.userRepository = userRepository;
        this.documentRepository = documentRepository;
        this.getLoggedUser = getLoggedUser;
    }

    @Override
    public void initialize() {

        view.showHeaderTitle("Documentos");
        view.configureRecyclerView();
    }

    @Override
    public void resume() {

        // Runs on every resume, so the list is fetched and rebuilt each time the screen comes
        // back.
        userRepository.getDesign(new GetDesign.Listener() {
            @Override
            public void onSuccess(Design design) {
                requestDocuments(design);
            }

            @Override
            public void onError(Exception exception) {
                // A design failure passes null, which requestDocuments treats the same as a design
                // without a documents section.
                requestDocuments(null);
            }

            @Override
            public void onNoInternetAvailable() {
                // No documents are requested in this case, so the list keeps whatever it showed
                // before.
                view.showError("No internet available");
            }
        });
    }

    @Override
    public void pause() {

    }

    @Override
    public void destroy() {

    }

    protected void requestDocuments(final Design design) {

        // The request is built for the user returned by the GetLoggedUser use case.
        GetDocumentsRequest request = new GetDocumentsRequest(getLoggedUser.getLoggedUser());
        request.setDocumentsDate(" ");

        documentRepository.getDocuments(request, new GetDocuments.Listener() {
            @Override
            public void onDocumentsCompleted(List<CDocument> documents, List<Long> activeDocumentIds) {

                // The empty-state is decided before the list is rewritten; an empty result still
                // clears the list and adds zero items.
                if (documents.isEmpty()) {
                    view.showEmptyCase();
                } else {
                    view.hideEmptyCase();
                }

                // Clearing first keeps repeated resumes from appending the same documents again.
                view.clearList();

                // The design's section is used only when it reports a documents section; otherwise
                // an empty Section is passed, so the view always receives a non-null section.
                if (design != null && design.hasDocumentsSection()) {
                    view.addDocumentsUsingDesign(documents, design.getSectionById(Section.DOCUMENTS));
                } else {
                    view.addDocumentsUsingDesign(documents, new Section());
                }
            }

            @Override
            public void onError(Exception exception) {
                view.showError(exception.getMessage());
            }

            @Override
            public void onNoInternetAvailable() {
                view.showError(context.getString(R.string.no_internet));
            }
        });
    }

    public void onDocumentClicked(CDocument document) {
        navigator.navigateToDocumentDetail(document);
    }
}
