/*
 * Loads and shows the notification list in a fixed chain: onDataRequested fetches the design,
 * requestCompany then fetches the company, and requestNotifications finally fetches the logged
 * user's notifications and passes them to the view with the design. A failure at either of the
 * first two steps is reported or silently absorbed, and the chain still continues, so the list is
 * always attempted. The design field keeps the last successful design for reloads triggered by
 * push messages.
 */
package com.valteno.creatuaplicacion.ui.presenter;

import android.content.Context;

import com.valteno.creatuaplicacion.global.fcm.PushMessage;
import com.valteno.creatuaplicacion.global.model.CNotification;
import com.valteno.creatuaplicacion.global.model.Company;
import com.valteno.creatuaplicacion.global.model.Design;
import com.valteno.creatuaplicacion.global.model.User;
import com.valteno.creatuaplicacion.repository.UserRepository;
import com.valteno.creatuaplicacion.usecase.get.GetCompany;
import com.valteno.creatuaplicacion.usecase.get.GetDesign;
import com.valteno.creatuaplicacion.usecase.get.GetNotifications;

import java.util.List;

public class NotificationsPresenter extends Presenter<NotificationsPresenter.MVPView, NotificationsPresenter.Navigator> {

    Context context;
    UserRepository userRepository;
    /**
     * Starts as an empty Design, so a push reload before any successful fetch still passes a
     * non-null design; onDataRequested overwrites it on success.
     */
    Design design = new Design();

    public NotificationsPresenter(Context context, UserRepository userRepository){

        this.context = context;
        this.userRepository = userRepository;
    }

    @Override
    public void initialize() {

    }

    public void onDataRequested() {

        userRepository.getDesign(new GetDesign.Listener() {
            @Override
            public void onSuccess(Design result) {

                design = result;
                // The error and no-internet paths pass null instead of the stored field, so the
                // view gets no design rather than a stale one.
                requestCompany(result);
            }

            @Override
            public void onError(Exception e) {
                view.showError(e.getMessage());
                requestCompany(null);
            }

            @Override
            public void onNoInternetAvailable() {
                view.showNoInternetMessage();
                requestCompany(null);
            }
        });
    }

    private void requestCompany(final Design design){

        // Only the outcome matters here: success forwards the design unchanged, while an error or
        // no connection forwards null without telling the view, even if the design fetch
        // succeeded.
        userRepository.getCompany(new GetCompany.Listener() {
            @Override
            public void onSuccess(Company result) {

                requestNotifications(design);
            }

            @Override
            public void onError(Exception e) {

                requestNotifications(null);
            }

            @Override
            public void onNoInternetAvailable() {

                requestNotifications(null);
            }
        });
    }

    /**
     * Protected and reused by onPushMessageReceived; design may be null and is passed to the view
     * as is.
     */
    protected void requestNotifications(final Design design) {

        // Get logged user
        final User loggedUser = userRepository.getLoggedUser();

        // Launch get notification use case
        userRepository.getNotifications(loggedUser, new GetNotifications.Listener() {
            @Override
            public void onSuccess(List<CNotification> notifications) {

                view.showNotificationsUsingDesign(notifications, design);
            }

            // Ids reported as deleted are removed locally one at a time through a CNotification
            // that carries only its id; an empty list deletes nothing.
            @Override
            public void onDeletedNotificationIds(List<Long> deletedNotifications) {

                // Delete the notifications that have been marked as deleted by the user
                for (Long notificationId : deletedNotifications) {

                    CNotification notification = new CNotification();
                    notification.setId(notificationId);
                    userRepository.deleteNotification(notification);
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

    public void onNotificationClicked(CNotification notification) {

        navigator.navigateToNotificationDetail(notification);
    }

    /**
     * Refetches the whole list with the stored design rather than inserting the pushed
     * notification, skipping the design and company steps.
     */
    public void onPushMessageReceived(PushMessage message) {

        requestNotifications(design);
    }

    public interface MVPView extends AbsMVPView {

        void showNotificationsUsingDesign(List<CNotification> notifications, Design design);

        void showError(String error);

        void showNoInternetMessage();

        void showNotifications(List<CNotification> notifications);
    }

    public interface Navigator extends AbsNavigator {

        void navigateToNotificationDetail(CNotification notification);

    }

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
