/*
 * Posts each incoming push message as a notification through one of two private builders, which
 * differ in where the title and body come from and in the channel's description and importance. On
 * Android 8.0 and later both builders register the same channel id before building, so they share
 * one channel in system settings. Each notification gets a random id, so a new message normally
 * adds a notification instead of replacing an earlier one.
 */
package com.rennenex.coolcaptions;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;
import java.util.Random;

/**
 * Turns each incoming push message into a system notification. The message's map is used when it
 * has entries, and message.getNotification() is used otherwise.
 */
public class MyFirebaseInstanceService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage message) {
        super.onMessageReceived(message);
        // An empty data map means only the notification payload is used; a message with any data
        // entry goes through the map, even if it also has a notification payload.
        if(message.getData().isEmpty()){
            showNotification(message.getNotification().getTitle(), message.getNotification().getBody());}
        else{

            showRemoteNotification(message.getData());

        }
    }

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);

    }


    private void showNotification(String title, String message) {
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        NotificationChannel notificationChannel;
        // Before Android 8.0 the block below is skipped, and the builder ignores this channel id.
        String NOTIFICATION_CHANNEL_ID = "com.example.coolcaptions";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, "notification", NotificationManager.IMPORTANCE_DEFAULT);
            notificationChannel.setDescription("Caption for XYZ");
            notificationChannel.enableLights(true);
            // The pattern alternates wait and vibrate times in milliseconds: start at once,
            // vibrate 100, pause 500, vibrate 1000.
            notificationChannel.setVibrationPattern(new long[]{0, 100, 500, 1000});
            notificationManager.createNotificationChannel(notificationChannel);
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID);
        // Auto-cancel removes the notification when it is tapped; DEFAULT_ALL asks for the default
        // sound, vibration and lights.
        builder.setAutoCancel(true).setDefaults(NotificationCompat.DEFAULT_ALL).setWhen(System.currentTimeMillis()).setSmallIcon(R.drawable.love)

                .setContentTitle(title)
                .setContentText(message)
                .setContentInfo("Info");

        Notification notification = builder.build();
        // If two random ids collide, the later notification replaces the earlier one.
        notificationManager.notify(new Random().nextInt(), notification);
    }

    private void showRemoteNotification(Map<String , String > message) {
        // A missing "title" or "body" key gives null, which leaves that part of the notification
        // blank.
        String title = message.get("title");
        String body = message.get("body");
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        NotificationChannel notificationChannel;
        String NOTIFICATION_CHANNEL_ID = "com.example.coolcaptions";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, "notification", NotificationManager.IMPORTANCE_DEFAULT);
            notificationChannel.setDescription("Caption for Photos");
            notificationChannel.enableLights(true);
            notificationChannel.setVibrationPattern(new long[]{0, 100, 500, 1000});
            // The channel is built with default importance and raised to high before it is
            // registered.
            notificationChannel.setImportance(NotificationManager.IMPORTANCE_HIGH); //Set the importance level
            notificationManager.createNotificationChannel(notificationChannel);
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID);
        builder.setAutoCancel(true).setDefaults(NotificationCompat.DEFAULT_ALL).setWhen(System.currentTimeMillis()).setSmallIcon(R.drawable.love)
                .setContentTitle(title)
                .setContentText(body)
                .setContentInfo("Info");

        Notification notification = builder.build();
        notificationManager.notify(new Random().nextInt(), notification);
    }


}
