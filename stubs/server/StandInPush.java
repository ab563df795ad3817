/*
 * Part of the stand-in for the app's backend (the app builder's server), which can't be had here:
 * the push messages that backend sends through Firebase Cloud Messaging, handed to the app in the
 * same JVM through the Firebase stand-in. Apart from StandInServer because it needs Android's
 * Context, which the command-line start has not.
 */
package server;

import android.content.Context;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

public final class StandInPush {

    /**
     * Pushes a notification of the server's data (id, title, message, type and, for a file, path)
     * to the app of this context, as the backend does for a device registered for push in the
     * notification's app. Returns false, sending nothing, when the notification is unknown or no
     * device of its app is registered.
     */
    public static boolean sendNotification(Context context, StandInServer server, long notificationId) {
        Map<String, String> data = server.pushData(notificationId);
        if (data == null) {
            return false;
        }
        FirebaseMessaging.deliver(context, new RemoteMessage("stand-in-server", data));
        return true;
    }
}
