/*
 * Turns an incoming push message into a displayed and stored notification, picking one of three
 * branches from which data keys the message carries. onPushReceived checks which keys are present
 * and parses the numeric ones, falling back to 0. It builds a CNotification through one of the
 * factory helpers, calls one view method to show it and inserts it through the user repository.
 * Only the branch with id, type and path also forwards the raw message to all receivers. The
 * lifecycle hooks are empty, so no state survives between messages.
 */
package com.valteno.creatuaplicacion.ui.presenter;

import android.support.annotation.NonNull;

import com.valteno.creatuaplicacion.global.fcm.AbsPushMessage;
import com.valteno.creatuaplicacion.global.model.CNotification;
import com.valteno.creatuaplicacion.repository.UserRepository;

public class PushMessagePresenter extends Presenter<PushMessagePresenter.MVPView, PushMessagePresenter.Navigator> {

    public static final int NOTIFICATION_ID = 1234;

    public static final String GROUP_NOTIFICATIONS = "notifications";
    /**
     * Keys looked up in the message's data map; onPushReceived chooses its branch from which of
     * these keys are present.
     */
    public static final String NOTIFICATION_FIELD_PATH = "path";
    public static final String NOTIFICATION_FIELD_TYPE = "type";
    public static final String NOTIFICATION_FIELD_TITLE = "title";
    /**
     * No branch checks for this key, so a message without it still passes and msg is whatever
     * getData returns for a missing key.
     */
    private static final String NOTIFICATION_FIELD_MESSAGE = "message";
    public static final String NOTIFICATION_FIELD_ID = "id";
    public static final String NOTIFICATION_FIELD_CHAT_ID = "idchat";
    public static final String NOTIFICATION_FIELD_ORDER_ID = "idpedido";
    public static final String NOTIFICATION_FIELD_OFFER_ID = "idoferta";

    /**
     * Receives every notification built by onPushReceived, so every handled message ends up stored
     * whichever branch ran.
     */
    UserRepository userRepository;


    //--------------------------------------------------------------------------------------------//
    //---------------------------------------- CONSTRUCTOR ---------------------------------------//
    //--------------------------------------------------------------------------------------------//

    public PushMessagePresenter(UserRepository userRepository) {
        this.userRepository = userRepository;
    }

    public interface MVPView extends AbsMVPView {
        void showPdfNotification(CNotification cNotification);

        void showImageNotification(CNotification cNotification);

        void showTextNotification(CNotification cNotification);

        void showNotificationForOffer(long offerId, String title);

        void showNotificationForOrder(long orderId, String title);

        void notifyPushMessageToAllReceivers(AbsPushMessage message);
    }

    public interface Navigator extends AbsNavigator {

    }

    @Override
    public void resume() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void initialize() {

    }

    @Override
    public void destroy() {

    }

    //--------------------------------------------------------------------------------------------//
    //-------------------------------------- EVENTOS DE MVPVIEW ----------------------------------//
    //--------------------------------------------------------------------------------------------//

    public void onPushReceived(AbsPushMessage message, boolean appIsActive) {
        // Branches are tested in order and the first match wins. For example, a message with
        // title, id, type and path takes the first branch even if it also has idoferta. One with
        // title and idoferta but no type takes the second. One with title, id and type but no path
        // takes the third. A message without a title matches none and is dropped silently.
        boolean hasData = message.hasData();
        boolean hasTitleField = message.contains("title");
        boolean hasIdField = message.contains(NOTIFICATION_FIELD_ID);
        boolean hasOfferId = message.contains(NOTIFICATION_FIELD_OFFER_ID);
        boolean hasTypeField = message.contains(NOTIFICATION_FIELD_TYPE);
        boolean hasPathField = message.contains(NOTIFICATION_FIELD_PATH);
        boolean hasAllCNotificationFields = hasData && hasTitleField
                && hasIdField && hasTypeField && hasPathField;
        if (hasAllCNotificationFields) {
            // Parsed leniently: non-numeric text such as "abc" becomes id 0 rather than throwing.
            long id = parseLongField(message.getData(NOTIFICATION_FIELD_ID));
            String title = message.getData(NOTIFICATION_FIELD_TITLE);
            int type = parseIntField(message.getData(NOTIFICATION_FIELD_TYPE));
            String path = message.getData(NOTIFICATION_FIELD_PATH);
            String msg = message.getData(NOTIFICATION_FIELD_MESSAGE);

            CNotification notificationForDatabase =
                    createNotificationWithType(id, title, msg, type, path);

            // Only PDF and image types get a dedicated view call here; every other type falls
            // through to the text check below.
            if (notificationForDatabase.isTypePdf()) {
                view.showPdfNotification(notificationForDatabase);
            } else if (notificationForDatabase.isTypeImage()) {
                view.showImageNotification(notificationForDatabase);
            }
            // A second, separate instance is built for the text display, so the view never gets
            // the same object that is inserted into the repository.
            CNotification notificationForTextAndLink =
                    createNotificationWithType(id, title, msg, type, path);

            // This condition is the complement of the two above, so each message leads to exactly
            // one show call.
            if (!notificationForDatabase.isTypePdf() && !notificationForDatabase.isTypeImage()) {
                view.showTextNotification(notificationForTextAndLink);
            }
            // Only this branch broadcasts the raw message; the offer and path-less branches do
            // not.
            view.notifyPushMessageToAllReceivers(message);
            userRepository.insertNotification(notificationForDatabase);
        } else if (hasData && hasTitleField && hasOfferId) {
            // The id key is not required in this branch. A null or non-numeric value parses to 0,
            // so such offers are stored with id 0.
            long id = parseLongField(message.getData(NOTIFICATION_FIELD_ID));
            long offerId = parseLongField(message.getData(NOTIFICATION_FIELD_OFFER_ID));
            String title = message.getData(NOTIFICATION_FIELD_TITLE);
            String msg = message.getData(NOTIFICATION_FIELD_MESSAGE);

            // The view gets only the offer id and title. The stored notification keeps the offer
            // id in itemId and has no type or path set.
            view.showNotificationForOffer(offerId, title);

            CNotification notificationForTextAndLink =
                    createNotification(id, offerId, title, msg);
            userRepository.insertNotification(notificationForTextAndLink);
        } else if (hasData && hasTitleField && hasIdField && hasTypeField && !hasPathField) {
            String title = message.getData(NOTIFICATION_FIELD_TITLE);
            int type = parseIntField(message.getData(NOTIFICATION_FIELD_TYPE));
            String msg = message.getData(NOTIFICATION_FIELD_MESSAGE);

            CNotification notificationForTextAndLink =
                    createNotificationWithType(parseLongField(message.getData(NOTIFICATION_FIELD_ID)),
                            title, msg, type);

            view.showTextNotification(notificationForTextAndLink);

            userRepository.insertNotification(notificationForTextAndLink);
        }
    }

    /**
     * Each factory stamps the current wall-clock time in milliseconds as the date. Two instances
     * built one after another can therefore carry slightly different dates.
     */
    @NonNull
    protected CNotification createNotificationWithType(long id, String title,
                                                       String msg, int type,
                                                       String path) {
        CNotification notification = new CNotification();
        notification.setId(id);
        notification.setPath(path);
        notification.setTitle(title);
        notification.setText(msg);
        notification.setDate(System.currentTimeMillis());
        notification.setType(type);
        return notification;
    }

    /**
     * Same as the overload above, but path is left at whatever CNotification defaults to.
     */
    @NonNull
    protected CNotification createNotificationWithType(long id, String title,
                                                       String msg, int type) {
        CNotification notification = new CNotification();
        notification.setId(id);
        notification.setTitle(title);
        notification.setText(msg);
        notification.setDate(System.currentTimeMillis());
        notification.setType(type);
        return notification;
    }

    /**
     * Sets itemId instead of type and path, which stay at their CNotification defaults.
     */
    protected CNotification createNotification(long id, long itemId, String title,
                                                       String msg) {
        CNotification notification = new CNotification();
        notification.setId(id);
        notification.setItemId(itemId);
        notification.setTitle(title);
        notification.setText(msg);
        notification.setDate(System.currentTimeMillis());
        return notification;
    }

    /**
     * Returns 0 for any text that Integer.parseInt rejects. For example, "7" gives 7, while "7.5",
     * null, "" and "3000000000" (above the int range) all give 0.
     */
    protected int parseIntField(String field) {
        int n = 0;
        try {
            n = Integer.parseInt(field);
        } catch (NumberFormatException ignored) {
        }
        return n;
    }

    /**
     * Same fallback for long values: "42" gives 42, and "9223372036854775808", one past
     * Long.MAX_VALUE, gives 0.
     */
    protected long parseLongField(String field) {
        long n = 0;
        try {
            n = Long.parseLong(field);
        } catch (NumberFormatException ignored) {
        }
        return n;
    }

}
