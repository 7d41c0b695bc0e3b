/*
 * Feeds hand-built RemoteMessages to the app's messaging service and inspects what Robolectric's
 * shadow NotificationManager recorded. The tests fix an order of precedence: a data entry named
 * message wins over the notification payload; otherwise a JSON notification body shows its content
 * field and a plain body shows as it is; a message with neither payload posts nothing.
 */
package com.web.telur33;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.google.firebase.messaging.RemoteMessage;
import com.web.base.MessageInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessageingServiceTest {

    private static List<Notification> receive(RemoteMessage message) {
        // Each call sets up a new service instance and reads the notifications recorded for that
        // service's NotificationManager.
        MyFirebaseMessageingService service = Robolectric.setupService(MyFirebaseMessageingService.class);
        service.onMessageReceived(message);
        return shadowOf((NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    private static void assertShown(List<Notification> posted, String title, String text) {
        // Exactly one notification is expected for each message received.
        assertEquals(1, posted.size());
        assertEquals(title, posted.get(0).extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals(text, posted.get(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }

    @Test
    public void dataMessageShowsItsTitleAndContentAndTapOpensLaunchActivity() {
        // Both payloads are present, and the notification's texts must not appear, so the data
        // entry takes precedence.
        List<Notification> posted = receive(new RemoteMessage(
                Collections.singletonMap("message", "{\"title\":\"News\",\"content\":\"Match at eight\"}"),
                new RemoteMessage.Notification("ignored", "ignored")));

        assertShown(posted, "News", "Match at eight");
        // getSavedIntent gives the Intent wrapped by the PendingIntent, so the test can check both
        // the screen a tap opens and the MessageInfo passed as the message extra.
        Intent tap = shadowOf(posted.get(0).contentIntent).getSavedIntent();
        assertEquals(MainActivity2.class.getName(), tap.getComponent().getClassName());
        assertEquals("Match at eight", ((MessageInfo) tap.getSerializableExtra("message")).getContent());
    }

    @Test
    public void notificationShowsJsonBodysContentOrPlainBodyAsItIs() {
        // The title comes from the notification, Hello, not from the JSON's x, while the text is
        // the JSON's content field.
        assertShown(receive(new RemoteMessage(Collections.emptyMap(),
                new RemoteMessage.Notification("Hello", "{\"title\":\"x\",\"content\":\"From JSON\"}"))), "Hello", "From JSON");
        assertShown(receive(new RemoteMessage(Collections.emptyMap(),
                new RemoteMessage.Notification("Hello", "Just text"))), "Hello", "Just text");
    }

    @Test
    public void messageWithNeitherPayloadShowsNothing() {
        // An empty data map with a null notification must post nothing rather than fail.
        assertTrue(receive(new RemoteMessage(Collections.emptyMap(), null)).isEmpty());
    }
}
