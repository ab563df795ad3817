/*
 * Stand-in for Firebase's FirebaseInstanceId (firebase-iid), which can't be used here: Firebase is
 * served only in AndroidX-based versions, whose resources clash with the support library's. It
 * gives the app's messaging token; FirebaseMessaging.deliver is how messages then reach the app.
 */
package com.google.firebase.iid;

import java.util.UUID;

/**
 * This app instance's messaging token: a random id made once, the first time it is asked for.
 */
public final class FirebaseInstanceId {

    private static FirebaseInstanceId instance;

    private final String token = UUID.randomUUID().toString();

    private FirebaseInstanceId() {
    }

    public static synchronized FirebaseInstanceId getInstance() {
        if (instance == null) {
            instance = new FirebaseInstanceId();
        }
        return instance;
    }

    public String getToken() {
        return token;
    }
}
