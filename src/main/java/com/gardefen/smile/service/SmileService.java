/*
 * Runs a long-lived foreground service that shows a status notification built from SmileModelList.
 * On each start command it begins BLE scanning through SmileManager when the user is logged in and
 * discovery is needed. onCreate publishes the running instance in a static field, which
 * getInstance hands to other code so it can call refreshNotification, and onDestroy clears it
 * again. The service is started, not bound. It schedules its own restart by alarm when its task is
 * removed and sends a custom broadcast when destroyed.
 */
package com.gardefen.smile.service;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.IBinder;
import android.os.SystemClock;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationCompat;

import com.gardefen.smile.MainActivity;
import com.gardefen.smile.R;
import com.gardefen.smile.ble.SmileManager;
import com.gardefen.smile.db.DataManager;
import com.gardefen.smile.model.SmileModelList;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SmileService extends Service {

    public static final String CHANNEL_ONE_ID = "SmileServiceChannel";
    public static final CharSequence CHANNEL_ONE_NAME = "Smile";

    private Logger log = LoggerFactory.getLogger(getClass());
    /**
     * Set in onCreate and cleared in onDestroy, so getInstance returns null whenever the service
     * is not running and callers must check for it.
     */
    private static SmileService instance;

    Notification foregroundNotification = null;

    public static SmileService getInstance() {
        return instance;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        getApplication();

        log.info("Smile service starting...");

        // Scanning starts only for a logged-in user and only when SmileManager reports discovery
        // as needed; otherwise a start command just logs.
        if (DataManager.getSharedInstance().isLogged()) {
            if (SmileManager.getInstance().isDiscoveryNeeded()) {
                log.info("Start scanning...");
                SmileManager.getInstance().startScanning();
            }
        }

        // START_STICKY asks the system to recreate the service after it is killed; the intent is
        // never read, so a null intent on such a restart does not matter here.
        return START_STICKY;
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {

        log.info("onTaskRemoved");

        Intent intent = new Intent(getApplicationContext(), this.getClass());
        intent.setPackage(getPackageName());

        // schedule a restart of this service one second after the task is removed
        PendingIntent pendingIntent = PendingIntent.getService(getApplicationContext(), 1, intent, PendingIntent.FLAG_ONE_SHOT);
        AlarmManager alarmService = (AlarmManager)getApplicationContext().getSystemService(Context.ALARM_SERVICE);
        // ELAPSED_REALTIME counts from boot and does not wake a sleeping device, so the restart
        // fires 1000 ms later or when the device next wakes; FLAG_ONE_SHOT lets the pending intent
        // be sent only once.
        alarmService.set(
                AlarmManager.ELAPSED_REALTIME,
                SystemClock.elapsedRealtime() + 1000,
                pendingIntent);
    }


    @Override
    public void onCreate() {
        super.onCreate();

        instance = this;

        // On Android 8.0+ the channel must be registered before startForeground, since the
        // notification below is built for CHANNEL_ONE_ID.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            NotificationChannel channel;
            channel = new NotificationChannel(CHANNEL_ONE_ID, CHANNEL_ONE_NAME, NotificationManager.IMPORTANCE_HIGH);
            channel.enableLights(true);
            channel.setLightColor(Color.RED);
            channel.setShowBadge(false);
            channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.createNotificationChannel(channel);
        }

        Notification notification = createNotification();

        // refreshNotification reuses notification id 1337, so a refresh replaces this notification
        // instead of adding a second one.
        startForeground(1337, notification);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Tapping the notification opens MainActivity; setOnlyAlertOnce keeps later refreshes of the
     * same notification from alerting again.
     */
    private Notification createNotification() {

        Intent notificationIntent = new Intent(this, MainActivity.class);
        PendingIntent pendingIntent =
                PendingIntent.getActivity(this, 0, notificationIntent, 0);

        return new NotificationCompat.Builder(this, CHANNEL_ONE_ID)
                .setSmallIcon(R.mipmap.ic_status_bar)
                .setContentTitle(getResources().getText(R.string.AppName))
                .setOnlyAlertOnce(true)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(SmileModelList.getInstance().getLongNotificationText(this.getApplicationContext())))
                .setContentText(SmileModelList.getInstance().getShortNotificationText(this.getApplicationContext()))
                .setContentIntent(pendingIntent).build();
    }

    public void refreshNotification() {

        startForeground(1337, createNotification());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The instance is cleared before the broadcast goes out, so anything reacting to the
        // custom action sees getInstance return null until a new service is created.
        instance = null;

        // send custom broadcast
        sendBroadcast(new Intent("com.gardefen.smile.restart.service"));
    }
}
