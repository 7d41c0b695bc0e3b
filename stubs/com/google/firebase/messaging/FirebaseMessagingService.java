// Stand-in for Firebase Cloud Messaging's client, which needs Google Play services and
// Google's servers, and which Maven cannot resolve here. Only the members that the app calls.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Receives nothing by itself, unlike the real service, which Play services feeds.
 */
public class FirebaseMessagingService extends Service {

    /** Called with each message that arrives; the app overrides it. */
    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
