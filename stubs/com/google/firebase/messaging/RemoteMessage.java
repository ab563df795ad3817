/*
 * Stand-in for Firebase Cloud Messaging's RemoteMessage (firebase-messaging). The library can't be
 * used here: it is served only in AndroidX-based versions, whose resources clash with the support
 * library's. Only the members the app calls, plus public constructors for whoever sends messages
 * (the server stand-in, tests).
 */
package com.google.firebase.messaging;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * A message from the messaging server: the sender, a data payload and, for a notification
 * message, a notification part.
 */
public final class RemoteMessage {

    /**
     * The notification part of a message.
     */
    public static final class Notification {

        private final String body;

        Notification(String body) {
            this.body = body;
        }

        public String getBody() {
            return body;
        }
    }

    private final String from;
    private final Map<String, String> data;
    private final Notification notification;

    /**
     * A data message.
     */
    public RemoteMessage(String from, Map<String, String> data) {
        this(from, data, null);
    }

    /**
     * A message with a data payload and, when notificationBody is not null, a notification part
     * with that body.
     */
    public RemoteMessage(String from, Map<String, String> data, String notificationBody) {
        this.from = from;
        this.data = Collections.unmodifiableMap(data == null ? new HashMap<String, String>() : new HashMap<>(data));
        this.notification = notificationBody == null ? null : new Notification(notificationBody);
    }

    /**
     * The sender: a sender id or a topic such as "/topics/news".
     */
    public String getFrom() {
        return from;
    }

    /**
     * The data payload; empty, never null, when there is none.
     */
    public Map<String, String> getData() {
        return data;
    }

    /**
     * The notification part, or null for a data message.
     */
    public Notification getNotification() {
        return notification;
    }
}
