/*
 * Stand-in for com.google.firebase.iid.FirebaseInstanceId (Firebase instance id): getToken returns this install's
 * token, a random UUID made once and kept in memory for the life of the process.
 */
package com.google.firebase.iid;

import java.util.UUID;

public class FirebaseInstanceId {
    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();

    private final String token = UUID.randomUUID().toString();

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    public String getToken() {
        return token;
    }
}
