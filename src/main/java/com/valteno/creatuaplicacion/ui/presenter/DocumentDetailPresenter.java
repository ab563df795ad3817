/*
 * Runs the detail screen for one document. onInitialData tints the toolbar and download button
 * from the design, then loads the document by id into the shared `document` field. It shows the
 * title, subtitle, image or link, and then offers either an open/play button when the file already
 * sits at its local download path, or a download button carrying a token-signed URL. Finally it
 * marks the document as read. A download click hands url and path to GetFileFromURL, whose
 * callbacks lead to onDownloadSuccess or onDownloadFailed. Those swap in the right open button by
 * `document`'s type. Every later handler reads `document`, so it only reflects the real document
 * after onInitialData found an id.
 */
package com.valteno.creatuaplicacion.ui.presenter;

import android.content.Context;
import android.os.Build;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.global.encrypt.DownloadDocumentRequestParams;
import com.valteno.creatuaplicacion.global.model.CDocument;
import com.valteno.creatuaplicacion.global.model.Design;
import com.valteno.creatuaplicacion.global.util.DateUtil;
import com.valteno.creatuaplicacion.repository.DocumentRepository;
import com.valteno.creatuaplicacion.repository.UserRepository;
import com.valteno.creatuaplicacion.usecase.get.GetDesign;
import com.valteno.creatuaplicacion.usecase.get.GetDocumentDownloadPath;
import com.valteno.creatuaplicacion.usecase.get.GetFileFromURL;
import com.valteno.creatuaplicacion.usecase.update.MarkDocumentAsRead;

import java.io.File;

public class DocumentDetailPresenter extends Presenter<DocumentDetailPresenter.MVPView, DocumentDetailPresenter.Navigator> {

    /**
     * Supplied by the screen that opens the detail view; getDocumentId is only read after
     * containsDocumentId returns true.
     */
    public interface InitialData {

        boolean containsDocumentId();

        long getDocumentId();
    }

    public interface MVPView extends AbsMVPView {

        void showHeaderTitle(String title);

        void showError(String message);

        void showTitle(String title);

        void showSubtitle(String subtitle);

        void showDownloadButton(String downloadURL, String downloadPath);

        void showOpenPDFButton(String buttonTitle, String pdfFileAbsolutePath);

        void showOpenSpreadsheetButton(String buttonTitle, String spreadsheetFileAbsolutePath);

        void showOpenWordButton(String buttonTitle, String wordFileAbsolutePath);

        void showViewDocumentButton(String buttonTitle, String destinationUrl);

        void showPlayAudioButton(String buttonTitle, String audioFileAbsolutePath);

        void showStopAudioButton(String buttonTitle);

        void showPlayVideoButton(String buttonTitle, String videoFileAbsolutePath);

        void showOpenPresentationButton(String buttonTitle, String presentationFileAbsolutePath);

        void hideDownloadButton();

        void hideDownloadProgressBar();

        void playAudioFile(String audioPath);

        void playVideoFile(String videoPath);

        void stopAudio();

        void showDownloadProgress(int progress, int totalProgress);

        void showConfirmBrowserDialog(String url);

        void loadPdfPreview(String path);

        void showVideoPreview(String path);

        void showImage(String url);

        void tintDownloadButton(String color);

        void tintToolbar(String color);

        void showLinkButton(String label, String url);

        void showReadTick();
    }

    public interface Navigator extends AbsNavigator {
        void openPDFDocument(String filePath);

        void openSpreadsheetDocument(String filePath);

        void openWordDocument(String filePath);

        void openPDFDocumentNougat(String filePath);

        void launchZoomableImageScreen(String imageURL, int imageWidth, int imageHeight);

        void openPresentationDocument(String filePath);
    }

    Context context;
    UserRepository userRepository;
    DocumentRepository documentRepository;
    GetDocumentDownloadPath getDocumentDownloadPath;
    GetFileFromURL getFileFromURL;
    /**
     * Injected rather than read from Build at each use, and compared against Build.VERSION_CODES
     * constants to gate the button tint, the PDF preview and the Nougat PDF opener.
     */
    int sdkVersion;

    /**
     * Starts as an empty CDocument and is replaced only when onInitialData finds an id;
     * onDownloadSuccess, onStopAudioButtonClicked and onImageClicked all read whatever is held
     * here.
     */
    CDocument document = new CDocument();

    public DocumentDetailPresenter(Context context, UserRepository userRepository, DocumentRepository documentRepository, GetDocumentDownloadPath getDocumentDownloadPath, GetFileFromURL getFileFromURL, int sdkVersion) {
        this.context = context;
        this.userRepository = userRepository;
        this.documentRepository = documentRepository;
        this.getDocumentDownloadPath = getDocumentDownloadPath;
        this.getFileFromURL = getFileFromURL;
        this.sdkVersion = sdkVersion;
    }

    @Override
    public void initialize() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void destroy() {

    }

    public void onInitialData(InitialData initialData) {

        // Design outcomes only tint or report an error; the document rendering below runs whatever
        // this listener receives.
        userRepository.getDesign(new GetDesign.Listener() {
            @Override
            public void onSuccess(Design design) {

                // Button tinting is applied only on Lollipop or later, even when the design
                // defines a colour.
                if (design.hasButtonBackgroundColor() && sdkVersion >= Build.VERSION_CODES.LOLLIPOP) {
                    view.tintDownloadButton(design.getButtonsBackgroundColor());
                }

                if (design.hasHeaderColor()) {
                    view.tintToolbar(design.getHeaderColor());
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

        if (initialData.containsDocumentId()) {

            // Replaces the shared field, which the click and download handlers depend on
            // afterwards.
            document = documentRepository.getDocumentById(initialData.getDocumentId());

            // Without a title the toolbar falls back to the fixed text "Documento" and no body
            // title is shown.
            if (document.hasTitle()) {
                view.showTitle(document.getTitle());
                view.showHeaderTitle(document.getTitle());
            } else {
                view.showHeaderTitle("Documento");
            }
            view.showSubtitle(document.getComments());

            if (document.isImage()) {
                // The token mixes the logged user, the document and the current time formatted by
                // DateUtil, so each call yields a token for that moment; getDownloadUrl turns it
                // into the image URL.
                String token = new DownloadDocumentRequestParams(userRepository.getLoggedUser(), document, DateUtil.formatDate(System.currentTimeMillis())).encrypt();
                String url = document.getDownloadUrl(token);
                view.showImage(url);
            }

            if (document.isLink()) {
                view.showLinkButton(context.getString(R.string.view_link), document.getUrl());
            }

            // The local file name is the document's URL string itself, so a download directory D
            // and a URL value u give the path D/u; any slashes in u become subfolders of D.
            String fileName = document.getUrl();
            File file = new File(getDownloadPath(document), fileName);
            String path = file.getAbsolutePath();

            // An existing file skips the download step; the button is chosen from the type
            // constant, and any other type gets no button.
            if (new File(path).exists()) {

                switch (document.getType()) {
                    case CDocument.TYPE_VIDEO:
                        view.showPlayVideoButton("Ver video", path);
                        break;

                    case CDocument.TYPE_PDF:
                        view.showOpenPDFButton("Ver", path);

                        // The inline PDF preview is only loaded on Lollipop or later; older
                        // versions get just the open button.
                        if (sdkVersion >= Build.VERSION_CODES.LOLLIPOP) {
                            view.loadPdfPreview(path);
                        }

                        break;

                    case CDocument.TYPE_AUDIO:
                        view.showPlayAudioButton("Reproducir", path);
                        break;

                    case CDocument.TYPE_SPREADSHEET:
                        view.showOpenSpreadsheetButton("Ver", path);
                        break;

                    case CDocument.TYPE_WORD:
                        // Word files found on disk get the view-document button, whose click goes
                        // through onViewDocumentButtonClicked.
                        view.showViewDocumentButton("Ver", path);
                        break;

                    case CDocument.TYPE_PRESENTATION:
                        view.showOpenPresentationButton("Ver", path);
                        break;

                    default:
                        break;
                }

            } else {

                // Only these six kinds get a download button; a missing file of any other kind
                // shows nothing more here.
                if (document.isPdf() ||
                        document.isAudio() ||
                        document.isWord() ||
                        document.isSpreadsheet() ||
                        document.isAVideo() ||
                        document.isPresentation()) {

                    String token = new DownloadDocumentRequestParams(userRepository.getLoggedUser(), document, DateUtil.formatDate(System.currentTimeMillis())).encrypt();
                    String url = document.getDownloadUrl(token);
                    // The view keeps url and path and passes them back through
                    // onDownloadButtonClicked, so the download lands at the same path checked
                    // above.
                    view.showDownloadButton(url, path);
                }
            }

            // Runs on every open with an id, whether or not the file exists; a failure shows an
            // error, and a missing connection is ignored without any message.
            documentRepository.markAsReadAsync(document, new MarkDocumentAsRead.Listener() {
                @Override
                public void onSuccess(CDocument document) {
                    view.showReadTick();
                }

                @Override
                public void onFailure(Exception exception) {
                    view.showError(exception.getMessage());
                }

                @Override
                public void onNoInternetAvailable() {

                }
            });
        }
    }

    private String getDownloadPath(CDocument document) {
        return getDocumentDownloadPath.getDocumentDownloadPath(document);
    }

    /**
     * The button is chosen from `document`'s type, not from the url, using the path reported by
     * the download. Video also gets a preview and the label "Reproducir" rather than the on-disk
     * label. The progress bar is hidden in every case, including a type that matches no branch.
     */
    public void onDownloadSuccess(String url, String downloadPath) {
        if (document.isPdf()) {
            view.showOpenPDFButton("Ver", downloadPath);

            if (sdkVersion >= Build.VERSION_CODES.LOLLIPOP) {
                view.loadPdfPreview(downloadPath);
            }

        } else if (document.isAudio()) {
            view.showPlayAudioButton("Reproducir", downloadPath);
        } else if (document.isAVideo()) {
            view.showVideoPreview(downloadPath);
            view.showPlayVideoButton("Reproducir", downloadPath);
        } else if (document.isPresentation()) {
            view.showOpenPresentationButton("Ver", downloadPath);
        } else if (document.isSpreadsheet()) {
            view.showOpenSpreadsheetButton("Ver", downloadPath);
        } else if (document.isWord()) {
            view.showOpenWordButton("Ver", downloadPath);
        }
        view.hideDownloadProgressBar();
    }

    /**
     * Hides the progress bar; the download button hidden on click is not shown again here.
     */
    public void onDownloadFailed(Exception exception) {
        view.showError(exception.getMessage());
        view.hideDownloadProgressBar();
    }

    public void onDownloadButtonClicked(String url, String downloadPath) {
        // Hidden before the request starts, so the only feedback until a callback arrives is the
        // progress shown through showDownloadProgress.
        view.hideDownloadButton();
        getFileFromURL.getFile(url, downloadPath, new GetFileFromURL.Listener() {
            @Override
            public void onSuccess(String fetchedUrl, String downloadPath) {
                onDownloadSuccess(fetchedUrl, downloadPath);
            }

            @Override
            public void onProgressUpdated(String url, int currentProgress, int maxProgress) {
                view.showDownloadProgress(currentProgress, maxProgress);
            }

            @Override
            public void onError(String destinationPath, Exception e) {
                onDownloadFailed(e);
            }

            @Override
            public void onNoInternetAvailable() {
                // A missing connection is turned into an exception, so it takes the same
                // error-and-hide path as any other failure.
                onDownloadFailed(new Exception("No internet available"));
            }
        });
    }

    @SuppressWarnings("unused")
    public void onViewDocumentButtonClicked(String filePath) {
        // Opens the path with the navigator's Word action.
        navigator.openWordDocument(filePath);
    }

    public void onPlayAudioButtonClicked(String audioPath) {
        view.playAudioFile(audioPath);
        // Swaps the play button for a stop button right after playback is requested.
        view.showStopAudioButton("Detener");
    }

    public void onOpenPDFButtonClicked(String pdfPath) {
        // Android N and later go through the Nougat-specific navigator method; earlier versions
        // use the plain one.
        if (sdkVersion >= Build.VERSION_CODES.N) {
            navigator.openPDFDocumentNougat(pdfPath);
        } else {
            navigator.openPDFDocument(pdfPath);
        }
    }

    public void onOpenSpreadsheetButtonClicked(String spreadsheetPath) {
        navigator.openSpreadsheetDocument(spreadsheetPath);
    }

    public void onPlayVideoButtonClicked(String videoPath) {
        view.playVideoFile(videoPath);
    }

    public void onStopAudioButtonClicked() {
        // The path is rebuilt from `document` the same way onInitialData builds it, so the
        // restored play button points at the same file.
        String fileName = document.getUrl();
        File file = new File(getDownloadPath(document), fileName);
        String path = file.getAbsolutePath();
        view.showPlayAudioButton("Reproducir", path);
        view.stopAudio();
    }

    public void onLinkButtonClicked(String url) {
        view.showConfirmBrowserDialog(url);
    }

    public void onImageClicked() {
        // A fresh token is built with the current time rather than reusing the one used for the
        // inline image. The URL is then sent together with the document's stored image width and
        // height.
        String securityToken = new DownloadDocumentRequestParams(
                userRepository.getLoggedUser(),
                document,
                DateUtil.formatDate(System.currentTimeMillis())).encrypt();

        String url = document.getDownloadUrl(securityToken);
        navigator.launchZoomableImageScreen(url, document.getImageWidth(), document.getImageHeight());
    }

    public void onOpenPresentationButtonClicked(String presentationPath) {
        navigator.openPresentationDocument(presentationPath);
    }

    public void onOpenWordButtonClicked(String path) {
        navigator.openWordDocument(path);
    }
}
