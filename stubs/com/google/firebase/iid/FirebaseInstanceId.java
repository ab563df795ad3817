/*
 * Stand-in for Firebase's FirebaseInstanceId (firebase-iid), which can't be used here: Firebase is
 * served only in AndroidX-based versions, whose resources clash with the support library's. It
 * gives the app's messaging token; FirebaseMessaging.deliver is how messages then reach the app.
 */
package com.google.firebase.iid;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.firebase.FirebaseApp;

import java.util.UUID;

/**
 * This app instance's messaging token: a random id made once. Once FirebaseApp has the
 * application context (FirebaseInitProvider at process start), the token is kept in the app's
 * private preferences, so it lasts until the app's data is cleared. Without that context it lasts
 * for the process.
 */
public final class FirebaseInstanceId {

    private static final String PREFERENCES = "com.google.firebase.iid";
    private static final String KEY_TOKEN = "token";

    private static FirebaseInstanceId instance;

    private String processToken;

    private FirebaseInstanceId() {
    }

    public static synchronized FirebaseInstanceId getInstance() {
        if (instance == null) {
            instance = new FirebaseInstanceId();
        }
        return instance;
    }

    public synchronized String getToken() {
        FirebaseApp app = FirebaseApp.getInstance();
        if (app == null) {
            if (processToken == null) {
                processToken = newToken();
            }
            return processToken;
        }
        SharedPreferences preferences = app.getApplicationContext().getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        String token = preferences.getString(KEY_TOKEN, null);
        if (token == null) {
            // A token handed out before the context came keeps being this instance's token.
            token = processToken != null ? processToken : newToken();
            preferences.edit().putString(KEY_TOKEN, token).apply();
        }
        return token;
    }

    private static String newToken() {
        return UUID.randomUUID().toString();
    }
}
