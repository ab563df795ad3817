/*
 * Shows one notification on a detail screen. initialize fetches the app design through
 * UserRepository and styles the toolbar. onExtrasReceived reads a notification id from the
 * launching intent, loads that notification, shows its title and date, renders it as PDF, image or
 * text, then asks the repository to mark it read. A PDF goes to the in-app renderer only on API
 * level LOLLIPOP or above and only when CheckFile reports the file present; otherwise the view is
 * asked to load it or to show an open-PDF button. If rendering runs out of memory, a dialog is
 * shown, and accepting it hands the path to an external editor.
 */
package com.valteno.creatuaplicacion.ui.presenter;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.valteno.creatuaplicacion.global.domain.ResolveColor;
import com.valteno.creatuaplicacion.global.model.CNotification;
import com.valteno.creatuaplicacion.global.model.Design;
import com.valteno.creatuaplicacion.global.util.DateUtil;
import com.valteno.creatuaplicacion.repository.UserRepository;
import com.valteno.creatuaplicacion.usecase.get.CheckFile;
import com.valteno.creatuaplicacion.usecase.get.GetDesign;
import com.valteno.creatuaplicacion.usecase.get.GetNotificationById;
import com.valteno.creatuaplicacion.usecase.get.GetPdfFolder;
import com.valteno.creatuaplicacion.usecase.update.MarkNotificationAsRead;

public class NotificationDetailPresenter extends Presenter<NotificationDetailPresenter.MVPView, NotificationDetailPresenter.Navigator> {

    Context context;
    UserRepository userRepository;
    CheckFile checkFile;
    GetPdfFolder getPdfFolder;
    ResolveColor resolveColor;

    public NotificationDetailPresenter(Context context,
                                       UserRepository userRepository,
                                       CheckFile checkFile,
                                       GetPdfFolder getPdfFolder,
                                       ResolveColor resolveColor) {

        this.context = context;
        this.userRepository = userRepository;
        this.checkFile = checkFile;
        this.getPdfFolder = getPdfFolder;
        this.resolveColor = resolveColor;
    }

    @Override
    public void initialize() {

        // Each styling step runs only when the design carries that value, so a design with no
        // header settings leaves the toolbar untouched; colours pass through ResolveColor to
        // become ints before reaching the view.
        userRepository.getDesign(new GetDesign.Listener() {
            @Override
            public void onSuccess(Design design) {

                if(design.hasHeaderColor()){

                    int headerColor = resolveColor.resolveColor(design.getHeaderColor());
                    view.tintToolbar(headerColor);
                }

                if(design.hasHeaderFontName()){

                    view.updateToolbarTextFont(design.getHeaderFontName());
                }

                // The header font colour is applied to both toolbar text and toolbar icons so they
                // match.
                if(design.hasHeaderFontColor()){
                    int themeTextColor = resolveColor.resolveColor(design.getHeaderFontColor());

                    view.updateToolbarTextColor(themeTextColor);
                    view.updateToolbarIconColor(themeTextColor);
                }
            }

            @Override
            public void onError(Exception e) {
                view.showError(e.getMessage());
            }

            @Override
            public void onNoInternetAvailable() {
                view.showNoInternetMessage();
            }
        });
    }

    /**
     * Does nothing unless extras is non-null and carries "notificationId". androidVersion is an
     * API level; it is compared against Build.VERSION_CODES.LOLLIPOP below.
     */
    public void onExtrasReceived(Intent extras, int androidVersion) {

        // hasExtra guards the read, yet getLongExtra still falls back to 0 if the stored value is
        // not a long, and that id goes to getNotificationById unchanged.
        if (extras != null && extras.hasExtra("notificationId")) {

            // Get notification id
            long id = extras.getLongExtra("notificationId", 0);

            // Get notification object
            userRepository.getNotificationById(id, new GetNotificationById.Listener() {
                @Override
                public void onSuccess(final CNotification notification) {

                    view.showNotificationTitle(notification.getTitle());

                    if (notification.hasDate()) {
                        view.showNotificationDate(DateUtil.formatDate(notification.getDate()));
                    }

                    // The three type checks are separate ifs rather than else-if, so rendering
                    // follows whichever of isTypePdf, isTypeImage and isTypeText return true;
                    // every branch first calls renderText with title and body.
                    if (notification.isTypePdf()) {

                        // Example: on API 19 useNativePdf is false, so the && short-circuits past
                        // pdfExists and the flow always reaches showOpenPdfButton, even for a file
                        // already on disk.
                        boolean useNativePdf = androidVersion >= Build.VERSION_CODES.LOLLIPOP;

                        // Show description
                        view.renderText(notification.getTitle(), notification.getText());

                        // If pdf already exists, show it
                        if (useNativePdf && checkFile.pdfExists(notification.getPath())) {

                            // The notification path is relative to the PDF folder: folder
                            // "/files/pdf" and path "menu.pdf" give "/files/pdf/menu.pdf".
                            String pdfPath = String.format("%s/%s", getPdfFolder.getPdfFolderPath(), notification.getPath());
                            view.renderPdf(pdfPath);

                            // If pdf doesn't exists, download it
                        } else {

                            if (useNativePdf){
                                // Here the view receives only the relative path, not the
                                // folder-joined one that renderPdf gets.
                                view.loadPdfIfNecessary(notification.getPath());
                            }else
                                view.showOpenPdfButton(notification.getPath());

                        }
                    }

                    if (notification.isTypeImage()) {

                        view.renderText(notification.getTitle(), notification.getText());
                        view.renderImage(notification);
                    }

                    if (notification.isTypeText()) {

                        view.renderText(notification.getTitle(), notification.getText());
                    }

                    // Only mark as read for a logged user and a stored notification
                    if (userRepository.isUserLogged() && notification.getId() > 0) {

                        // Mark notification as read
                        userRepository.markNotificationAsRead(notification, new MarkNotificationAsRead.Listener() {
                            // On success only the local notification object changes; the screen
                            // shows nothing new.
                            @Override
                            public void onSuccess(CNotification result) {

                                // Mark as read locally
                                notification.setRead(true);
                            }

                            // A failed mark-as-read shows the same error and no-internet messages
                            // as a failed load, after the notification is already on screen.
                            @Override
                            public void onError(Exception e) {
                                view.showError(e.getMessage());
                            }

                            @Override
                            public void onNoInternetAvailable() {
                                view.showNoInternetMessage();
                            }
                        });
                    }
                }

                @Override
                public void onError(Exception e) {
                    view.showError(e.getMessage());
                }

                @Override
                public void onNoInternetAvailable() {
                    view.showNoInternetMessage();
                }
            });
        }
    }

    /**
     * Second half of the out-of-memory path begun in onPdfOutOfMemoryError; it sends the given
     * path to openPdfWithExternalEditor instead of the in-app renderer.
     */
    public void onOutOfMemoryDialogAccepted(String pdfPath) {

        view.openPdfWithExternalEditor(pdfPath);
    }

    /**
     * The view reports a render failure here; the presenter only asks for a dialog with the file
     * path, leaving recovery to onOutOfMemoryDialogAccepted.
     */
    public void onPdfOutOfMemoryError(String pdfFile, OutOfMemoryError error) {

        view.showOutOfMemoryDialog(pdfFile);
    }

    /**
     * renderPdf takes a full file path, while loadPdfIfNecessary and showOpenPdfButton take the
     * path relative to the PDF folder.
     */
    public interface MVPView extends AbsMVPView {

        void loadPdfIfNecessary(String pdfPath);

        void updateToolbarTextColor(int color);

        void updateToolbarTextFont(String font);

        void updateToolbarIconColor(int color);

        void showOutOfMemoryDialog(String pdfPath);

        void openPdfWithExternalEditor(String pdfPath);

        void showNotificationTitle(String title);

        void showNotificationDate(String date);

        void renderText(String notificationTitle, String notificationText);

        void showNotificationReadMessage(String text);

        void renderImage(CNotification notification);

        void showOpenPdfButton(String pdfPath);

        void renderPdf(String pdfUrl);

        void showError(String error);

        void showNoInternetMessage();

        void tintToolbar(int color);
    }

    public interface Navigator extends AbsNavigator {
    }

    /**
     * No lifecycle work: all loading happens in initialize and onExtrasReceived, so resuming does
     * not refresh the notification.
     */
    @Override
    public void resume() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void destroy() {

    }
}
