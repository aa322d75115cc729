/*
 * Receives Firebase Cloud Messaging pushes and new registration tokens. A message's data payload
 * is handled first: a beep key makes the matching Bluetooth device beep, and a body key posts a
 * local notification. An API sync is then requested for every message. A notification part in the
 * message is shown as a local notification as well. New tokens are stored in the configuration and
 * sent to the server.
 */
package com.gardefen.smile;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.gardefen.smile.ble.SmileManager;
import com.gardefen.smile.ble.model.SmileDevice;
import com.gardefen.smile.db.DataManager;
import com.gardefen.smile.notifications.PushTask;
import com.gardefen.smile.service.SmileService;
import com.gardefen.smile.sync.ApiSyncTask;

import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Handling of the Google Firebase push notifications
 *
 */

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = "MyFirebaseMsgService";

    private Logger log;

    public MyFirebaseMessagingService() {
        log = LoggerFactory.getLogger(this.getClass());
    }

    /**
     * Called when message is received.
     *
     * @param remoteMessage Object representing the message received from Firebase Cloud Messaging.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        log.debug("From: " + remoteMessage.getFrom());

        // Runs before the sync and before the notification part, so a beep request reaches the
        // device without waiting on either.
        if (remoteMessage.getData().size() > 0) {
            log.debug("Message data payload: " + remoteMessage.getData());

            this.handleNow(remoteMessage.getData());
        }

        // Requested for every message, whatever the message contains.
        ApiSyncTask.getSharedInstance().trySync(true);

        if (remoteMessage.getNotification() != null) {
            log.debug("Message Notification Body: " + remoteMessage.getNotification().getBody());

            this.sendNotification(remoteMessage.getNotification().getBody());
        }
    }

    /**
     * Called when Firebase issues a new token. It is stored and sent to the server at once.
     */
    @Override
    public void onNewToken(String token) {
        DataManager.getSharedInstance().getConfiguration().setFcmToken(token);
        DataManager.getSharedInstance().getConfiguration().save();

        PushTask.getInstance().tryUpdateToken();
    }

    /**
     * Create and show a simple notification containing the received FCM message.
     *
     * @param messageBody FCM message body received.
     */
    private void sendNotification(String messageBody) {
        Intent intent = new Intent(this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0 /* Request code */, intent,
                PendingIntent.FLAG_ONE_SHOT);

        Uri defaultSoundUri= RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, SmileService.CHANNEL_ONE_ID)
                .setSmallIcon(R.mipmap.ic_status_bar)
                .setContentTitle("SMILE")
                .setContentText(messageBody)
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setContentIntent(pendingIntent);

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // From API 26 a notification needs a channel. It is created on each call; creating a
        // channel that already exists with the same values has no further effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(SmileService.CHANNEL_ONE_ID,
                    "Channel human readable title",
                    NotificationManager.IMPORTANCE_DEFAULT);

            notificationManager.createNotificationChannel(channel);
        }

        // With the fixed ID 0, each new notification replaces the one shown before.
        notificationManager.notify(0 /* ID of notification */, notificationBuilder.build());
    }

    /**
     * The beep value is a smile id; an id with no known device is ignored. A body value is shown
     * as a notification, like the body of a notification message.
     */
    private void handleNow(Map<String, String> data) {
        log.debug("Short lived task is done.");

        if (data.containsKey("beep")) {
            String smileId = data.get("beep");

            SmileDevice smileDevice = SmileManager.getInstance().smileDeviceWithId(smileId);

            if (smileDevice != null) {
                smileDevice.startBeeping();
            }
        }

        if (data.containsKey("body")) {
            this.sendNotification(data.get("body"));
        }
    }

}
