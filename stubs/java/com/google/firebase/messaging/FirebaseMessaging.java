/*
 * Stand-in for com.google.firebase.messaging.FirebaseMessaging (Firebase Cloud Messaging), a push service that
 * can't be reached here. Topic subscriptions are recorded (getTopics, for tests); upstream messages have no
 * server to go to and are dropped.
 */
package com.google.firebase.messaging;

import android.util.Log;

import java.util.LinkedHashSet;
import java.util.Set;

public class FirebaseMessaging {
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    private final Set<String> topics = new LinkedHashSet<>();

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    public synchronized void subscribeToTopic(String topic) {
        topics.add(topic);
    }

    public synchronized Set<String> getTopics() {
        return new LinkedHashSet<>(topics);
    }

    public void send(RemoteMessage message) {
        Log.i("FirebaseMessaging", "No upstream connection, dropped message " + message.messageId + " to " + message.getFrom());
    }
}
