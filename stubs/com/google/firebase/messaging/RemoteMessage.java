/*
 * Stand-in for Firebase Cloud Messaging's RemoteMessage (firebase-messaging). The library can't be
 * used here: it is served only in AndroidX-based versions, whose resources clash with the support
 * library's. Only the members the app calls, plus a public constructor for whoever sends messages
 * (the server stand-in, tests).
 */
package com.google.firebase.messaging;

import java.util.Map;

/**
 * A message from the messaging server: the sender and a data payload. The stand-in sends data
 * messages only, so no message has a notification part.
 */
public final class RemoteMessage {

    /**
     * The notification part of a message.
     */
    public static final class Notification {
        public String getBody() {
            return null;
        }
    }

    private final String from;
    private final Map<String, String> data;

    public RemoteMessage(String from, Map<String, String> data) {
        this.from = from;
        this.data = data;
    }

    /**
     * The sender: a sender id or a topic such as "/topics/news".
     */
    public String getFrom() {
        return from;
    }

    public Map<String, String> getData() {
        return data;
    }

    /**
     * The notification part: none, as every message is a data message.
     */
    public Notification getNotification() {
        return null;
    }
}
