// Stand-in for Firebase Cloud Messaging's client, which needs Google Play services and
// Google's servers, and which Maven cannot resolve here. Only the members that the app calls.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;

import java.util.UUID;

public class FirebaseMessaging {

    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    /** This app instance's registration token, made once at random. */
    private final String token = UUID.randomUUID().toString();

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    public Task<String> getToken() {
        // Always succeeds with a random UUID; Firebase issues real tokens and may fail.
        return new Task<>(true, token);
    }

    /** Completes successfully for a valid topic name, unsuccessfully otherwise. */
    public Task<Void> subscribeToTopic(String topic) {
        return new Task<>(topic != null && topic.matches("[a-zA-Z0-9-_.~%]{1,900}"), null);
    }
}
