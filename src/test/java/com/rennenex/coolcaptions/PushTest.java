/*
 * Checks that the messaging service posts a notification for each of two pushes, one data-only and
 * one carrying notification keys. Robolectric builds the service, and each RemoteMessage goes
 * straight to onMessageReceived. The shadow NotificationManager then lists what was posted, and
 * each entry must be on the com.example.coolcaptions channel with its own message's title and
 * text.
 */
package com.rennenex.coolcaptions;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class PushTest {

    @Test
    public void dataAndNotificationMessagesPostNotifications() {
        MyFirebaseInstanceService service = Robolectric.buildService(MyFirebaseInstanceService.class).create().get();
        Bundle data = new Bundle();
        data.putString("title", "New captions");
        data.putString("body", "Fresh captions for your weekend");
        service.onMessageReceived(new RemoteMessage(data));
        Bundle notification = new Bundle();
        // With gcm.n.e set to 1, RemoteMessage treats this bundle as a notification message whose
        // title and body come from the gcm.n keys; the first bundle lacks it and stays data-only.
        notification.putString("gcm.n.e", "1");
        notification.putString("gcm.n.title", "Quote of the day");
        notification.putString("gcm.n.body", "Happiness looks good on me");
        service.onMessageReceived(new RemoteMessage(notification));

        NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> posted = shadowOf(manager).getAllNotifications();
        assertEquals(2, posted.size());
        // Keyed by title, so the checks do not depend on the order in which the two were posted.
        Map<String, String> texts = new HashMap<>();
        for (Notification n : posted) {
            assertEquals("com.example.coolcaptions", n.getChannelId());
            texts.put(shadowOf(n).getContentTitle().toString(), shadowOf(n).getContentText().toString());
        }
        assertEquals("Fresh captions for your weekend", texts.get("New captions"));
        assertEquals("Happiness looks good on me", texts.get("Quote of the day"));
    }
}
