/*
 * Stand-in for Firebase Cloud Messaging's FirebaseMessagingService (firebase-messaging). The
 * library can't be used here: it is served only in AndroidX-based versions, whose resources clash
 * with the support library's. Only the members the app overrides; FirebaseMessaging.deliver hands
 * it the messages.
 */
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

/**
 * The app's messaging service, declared in its manifest with the
 * com.google.firebase.MESSAGING_EVENT intent filter, gets each message in onMessageReceived.
 */
public abstract class FirebaseMessagingService extends Service {

    /**
     * Called for each message that reaches the app. The default drops it.
     */
    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    /**
     * Messages are handed over by FirebaseMessaging.deliver, not through a binding.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Gives a service made by FirebaseMessaging.deliver the app's context, as the system does
     * for a service it starts.
     */
    void attach(Context applicationContext) {
        attachBaseContext(applicationContext);
    }
}
