/*
 * Receives Firebase Cloud Messaging pushes and turns them into system notifications. For a message
 * with a data payload, onMessageReceived copies the key/value pairs into a PushMessage, builds a
 * fresh PushMessagePresenter with this service as both view and navigator, and passes the message
 * on. It also passes a flag telling whether the foreground activity belongs to one fixed package.
 * The presenter then calls back into the show methods or notifyPushMessageToAllReceivers. Every
 * notification uses the same tag and id, so each new one replaces the one before.
 */
package com.valteno.creatuaplicacion.global.fcm;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;
import android.util.Log;
import android.util.Pair;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.global.di.MainModule;
import com.valteno.creatuaplicacion.global.model.CNotification;
import com.valteno.creatuaplicacion.global.util.SString;
import com.valteno.creatuaplicacion.repository.UserRepository;
import com.valteno.creatuaplicacion.ui.activity.NotificationDetailActivity;
import com.valteno.creatuaplicacion.ui.activity.OfferDetailActivity;
import com.valteno.creatuaplicacion.ui.presenter.PushMessagePresenter;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.List;

public class CCFirebaseMessagingService extends FirebaseMessagingService
        implements PushMessagePresenter.MVPView, PushMessagePresenter.Navigator {

    /**
     * Used together with a fixed tag on every notify call, so this service shows at most one
     * notification at a time.
     */
    private static final int NOTIFICATION_ID = 1234;
    public static final String EXTRA_PUSH_NOTIFICATION_ID = "id";

    /** Group name for notifications. */
    private static final String GROUP_NOTIFICATIONS = "notifications";
    private static final String TAG = CCFirebaseMessagingService.class.getCanonicalName();

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.d(TAG, "From: " + remoteMessage.getFrom());

        // A new repository lookup and presenter are made for each message, so no presenter state
        // carries over between pushes.
        UserRepository userRepository = MainModule.getUserRepository(getApplicationContext());
        PushMessagePresenter pushMessagePresenter = new PushMessagePresenter(userRepository);
        pushMessagePresenter.setView(this);
        pushMessagePresenter.setNavigator(this);

        AbsPushMessage pushMessage = new PushMessage();
        pushMessage.setHasData(remoteMessage.getData() != null && remoteMessage.getData().size() > 0);

        // Messages with an empty data map never reach the presenter; a notification-only push is
        // just logged below.
        if (remoteMessage.getData().size() > 0) {
            for(String key : remoteMessage.getData().keySet()) {
                pushMessage.setData(key, remoteMessage.getData().get(key));
            }

            // The flag is true only when the top task's package equals the hard-coded package,
            // ignoring case; an empty task list gives "", so the flag is false.
            pushMessagePresenter.onPushReceived(pushMessage,
                    isUserInsideThisApp(getCurrentPackageAndClass().first));

            Log.d(TAG, "Message data payload: " + remoteMessage.getData());
        }

        // Check if message contains a notification payload.
        if (remoteMessage.getNotification() != null) {
            // The notification payload is only logged; whether anything is shown depends on the
            // data payload handled above.
            Log.d(TAG, "Message Notification Body: " + remoteMessage.getNotification().getBody());
        }
    }

    protected boolean isUserInsideThisApp(String packageName) {
        // Protected, so a subclass can compare against a different package name.
        return packageName.equalsIgnoreCase("com.valteno.creatuaplicacion.ajegranada");
    }

    protected Pair<String,String> getCurrentPackageAndClass() {
        ActivityManager am = (ActivityManager) this.getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
        // Only the most recent task is requested, and its top activity decides whether the user
        // counts as inside the app.
        List<ActivityManager.RunningTaskInfo> taskInfo = am.getRunningTasks(1);
        if (taskInfo.isEmpty()) {
            // With no running task, both parts are empty strings, which isUserInsideThisApp treats
            // as outside the app.
            return new Pair<>("", "");
        }
        String className = new SString(taskInfo.get(0).topActivity.getClassName()).str();
        String packageName = new SString(taskInfo.get(0).topActivity.getPackageName()).str();
        return new Pair<>(packageName, className);
    }

    private void showNotification(Notification notification) {
        NotificationManagerCompat notificationManager =
                NotificationManagerCompat.from(this);

            // A fixed tag together with NOTIFICATION_ID makes a new notification replace the one
            // already shown instead of stacking.
            notificationManager.notify("com.valteno.creatuaplicacion.ajegranada", NOTIFICATION_ID, notification);
    }

    private Notification createSingleNotificationForOffer(long offerId, String message) {
        int notificationResourceIcon = getIconResId();
        // The same resource serves as the small icon and, decoded to a bitmap, as the wearable
        // background.
        Bitmap largeIcon = BitmapFactory.decodeResource(getResources(), notificationResourceIcon);

        final NotificationCompat.WearableExtender wearableExtender = new NotificationCompat.WearableExtender()
                .setBackground(largeIcon);

        Uri sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        // The light blinks red for three seconds on and three off, and each notification is marked
        // as its own group summary.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this)
                .setSmallIcon(notificationResourceIcon)
                .setContentTitle(getString(R.string.app_name))
                .setContentText(message)
                .setAutoCancel(true)
                .setGroup(GROUP_NOTIFICATIONS)
                .setGroupSummary(true)
                .setSound(sound)
                .extend(wearableExtender)
                .setVibrate(getVibrationPattern())
                .setLights(Color.RED, 3000, 3000);

        // Tapping opens OfferDetailActivity with the id under the "offerId" extra;
        // FLAG_ACTIVITY_CLEAR_TOP clears any activities above an existing OfferDetailActivity.
        Intent intent = new Intent(getApplicationContext(), OfferDetailActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("offerId", offerId);

        // Request code 0 with FLAG_CANCEL_CURRENT cancels the earlier PendingIntent for this
        // activity before creating a new one (extras do not affect the match), so only the newest
        // tap target stays valid.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);

        builder.setContentIntent(pendingIntent);
        return builder.build();
    }

    protected int getIconResId() {
        // Protected, so a subclass can supply its own icon; used for both the small icon and the
        // large bitmap.
        return R.mipmap.ic_envelope;
    }

    private long[] getVibrationPattern() {
        // No initial delay, then a single 1000 ms vibration.
        return new long[] { 0, 1000 };
    }

    @Override
    public void showNotificationForOrder(long orderId, String message) {
        // Order pushes reuse the offer notification, so the order id reaches OfferDetailActivity
        // under the "offerId" extra.
        showNotification(createSingleNotificationForOffer(orderId, message));
    }

    @Override
    public void showNotificationForOffer(long offerId, String message) {
        showNotification(createSingleNotificationForOffer(offerId, message));
    }

    @Override
    public void showImageNotification(CNotification notification) {
        // Image, PDF and text pushes all build the same notification, which opens
        // NotificationDetailActivity.
        showNotification(createAndroidNotificationForFile(notification));
    }

    @Override
    public void showPdfNotification(CNotification notification) {
        showNotification(createAndroidNotificationForFile(notification));
    }

    @Override
    public void showTextNotification(CNotification notification) {
        showNotification(createAndroidNotificationForFile(notification));
    }

    private Notification createAndroidNotificationForFile(CNotification notification) {
        int notificationResourceIcon = getIconResId();
        Bitmap largeIcon = BitmapFactory.decodeResource(getResources(), notificationResourceIcon);

        final NotificationCompat.WearableExtender wearableExtender = new NotificationCompat.WearableExtender()
                .setBackground(largeIcon);

        Uri sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        // Title and text come from the CNotification, not from the app name and message used for
        // offers.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this)
                .setSmallIcon(notificationResourceIcon)
                .setContentTitle(notification.getTitle())
                .setContentText(notification.getText())
                .setAutoCancel(true)
                .setGroup(GROUP_NOTIFICATIONS)
                .setGroupSummary(true)
                .setSound(sound)
                .extend(wearableExtender)
                .setVibrate(getVibrationPattern())
                .setLights(Color.RED, 3000, 3000);

        Intent intent = new Intent(getApplicationContext(), NotificationDetailActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // NotificationDetailActivity receives the id under the "notificationId" extra.
        intent.putExtra("notificationId", notification.getId());

        // Shares request code 0 with the offer path, but the target activity differs, so each path
        // cancels only its own earlier PendingIntent.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);

        builder.setContentIntent(pendingIntent);
        return builder.build();
    }

    @Override
    public void notifyPushMessageToAllReceivers(AbsPushMessage pushMessage) {
        Intent intent = new Intent();
        // The broadcast carries only the action "pushNotification" with no extras; the pushMessage
        // argument is not attached.
        intent.setAction("pushNotification");
        sendBroadcast(intent);
    }

}
