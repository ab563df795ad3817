/*
 * Stand-in for Firebase's FirebaseApp (firebase-common), which can't be used here: Firebase is
 * served only in AndroidX-based versions, whose resources clash with the support library's. It
 * only keeps the application context, given by FirebaseInitProvider when the process starts (or by
 * a test), for FirebaseInstanceId.
 */
package com.google.firebase;

import android.content.Context;

public final class FirebaseApp {

    private static FirebaseApp defaultApp;

    private final Context applicationContext;

    private FirebaseApp(Context applicationContext) {
        this.applicationContext = applicationContext;
    }

    /**
     * Makes the default app from this context's application; later calls return the same app.
     */
    public static synchronized FirebaseApp initializeApp(Context context) {
        if (defaultApp == null) {
            defaultApp = new FirebaseApp(context.getApplicationContext());
        }
        return defaultApp;
    }

    /**
     * The default app, or null while initializeApp has not run in this process.
     */
    public static synchronized FirebaseApp getInstance() {
        return defaultApp;
    }

    public Context getApplicationContext() {
        return applicationContext;
    }
}
