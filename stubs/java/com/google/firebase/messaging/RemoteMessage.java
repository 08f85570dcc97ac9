/*
 * Stand-in for com.google.firebase.messaging.RemoteMessage (Firebase Cloud Messaging): a message carrying the
 * address, id, data and notification it was built with. The Builder's address is what getFrom returns.
 */
package com.google.firebase.messaging;

import java.util.HashMap;
import java.util.Map;

public class RemoteMessage {
    private final String from;
    final String messageId;
    private final Map<String, String> data;
    private final Notification notification;

    private RemoteMessage(Builder builder) {
        // Here getFrom gives the Builder's to address; in Firebase, getFrom reports the message's
        // sender, not the builder's destination.
        from = builder.to;
        messageId = builder.messageId;
        data = new HashMap<>(builder.data);
        notification = builder.notification;
    }

    public String getFrom() {
        return from;
    }

    public Map<String, String> getData() {
        return data;
    }

    public Notification getNotification() {
        return notification;
    }

    public static class Notification {
        private final String title;
        private final String body;
        private final String clickAction;

        private Notification(String title, String body, String clickAction) {
            this.title = title;
            this.body = body;
            this.clickAction = clickAction;
        }

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }

        public String getClickAction() {
            return clickAction;
        }
    }

    public static class Builder {
        private final String to;
        private String messageId;
        private final Map<String, String> data = new HashMap<>();
        private Notification notification;

        public Builder(String to) {
            this.to = to;
        }

        public Builder setMessageId(String messageId) {
            this.messageId = messageId;
            return this;
        }

        public Builder addData(String key, String value) {
            data.put(key, value);
            return this;
        }

        /** Gives the message a notification payload, as a push from the console would carry. */
        public Builder setNotification(String title, String body, String clickAction) {
            // Firebase's RemoteMessage.Builder has no setNotification; there a notification comes
            // only from a received payload.
            notification = new Notification(title, body, clickAction);
            return this;
        }

        public RemoteMessage build() {
            return new RemoteMessage(this);
        }
    }
}
