/*
 * Drives the app as a device launch would and prints what happened: every log line, the loaded
 * page address, then each notification's title, text and tap target. The activity class is looked
 * up from the manifest's launch intent rather than named in code, so the run follows whatever the
 * manifest declares. A push goes to the service only when one of the three system properties is
 * set.
 */
package com.web.telur33;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;

import com.google.firebase.messaging.RemoteMessage;
import com.tencent.smtt.sdk.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.Collections;

/**
 * Opens the app as Android does, with Robolectric as the host: mvn -q test -Dtest=Start. A push
 * message given as -Dmessage=JSON (data) or -Dtitle and -Dbody (notification) then reaches the service.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Class.forName with asSubclass throws if the launcher class is missing or is not an
        // Activity, which ends the run before any output.
        Activity activity = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        // Logs are printed right after setup, so they cover only the launch and not the push
        // handled below.
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            System.out.println("log " + item.tag + ": " + item.msg);
        }
        // The cast needs the content frame's first child to be an X5 WebView, as
        // com.web.base.MainActivity2 sets up.
        System.out.println("page: " + ((WebView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0)).getUrl());

        String message = System.getProperty("message");
        String title = System.getProperty("title");
        String body = System.getProperty("body");
        // -Dmessage takes precedence; otherwise title and body form a notification payload, and
        // either one is null when only the other is given.
        if (message != null || title != null || body != null) {
            Robolectric.setupService(MyFirebaseMessageingService.class).onMessageReceived(message != null
                    ? new RemoteMessage(Collections.singletonMap("message", message), null)
                    : new RemoteMessage(Collections.emptyMap(), new RemoteMessage.Notification(title, body)));
        }
        for (Notification posted : shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications()) {
            System.out.println("notification: " + posted.extras.getCharSequence(Notification.EXTRA_TITLE)
                    + " / " + posted.extras.getCharSequence(Notification.EXTRA_TEXT));
            System.out.println("tap opens: " + shadowOf(posted.contentIntent).getSavedIntent().getComponent().getClassName());
        }
    }
}
