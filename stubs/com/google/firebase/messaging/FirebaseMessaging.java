/*
 * Stand-in for Firebase Cloud Messaging (firebase-messaging), which can't be used here: it is
 * served only in AndroidX-based versions, whose resources clash with the support library's. The
 * app calls none of this class; it is how a message reaches the app: the server stand-in or a test
 * calls deliver, as Google's servers and Play services would push it to the device.
 */
package com.google.firebase.messaging;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ServiceInfo;


public final class FirebaseMessaging {

    /**
     * The intent action the app's messaging service is declared with.
     */
    public static final String ACTION_MESSAGING_EVENT = "com.google.firebase.MESSAGING_EVENT";

    /**
     * Delivers a message to the app of this context: creates the service that its manifest
     * declares for MESSAGING_EVENT, calls its onMessageReceived on the calling thread, then
     * destroys it.
     */
    public static void deliver(Context context, RemoteMessage message) {
        Intent intent = new Intent(ACTION_MESSAGING_EVENT).setPackage(context.getPackageName());
        ServiceInfo serviceInfo = context.getPackageManager().queryIntentServices(intent, 0).get(0).serviceInfo;
        FirebaseMessagingService service;
        try {
            service = (FirebaseMessagingService) Class.forName(serviceInfo.name, true, context.getClassLoader()).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create the messaging service " + serviceInfo.name, e);
        }
        service.attach(context.getApplicationContext());
        service.onCreate();
        service.onMessageReceived(message);
        service.onDestroy();
    }
}
