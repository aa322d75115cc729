/*
 * Posts the app's user-facing notifications for connection, disconnection, key presses,
 * lost-and-found, motion, and disabled Bluetooth or location, and plays one-off sounds. Each
 * public notify method picks a channel prefix, a notification id, localized strings and a sound
 * from SoundSchemeManager's current scheme. It then calls the private notify, which creates a
 * matching channel on Android O and later and posts the notification. The single instance is built
 * when the class is first loaded and keeps the application context for every call.
 */
package com.gardefen.smile.notifications;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.NotificationCompat;

import com.gardefen.smile.MainActivity;
import com.gardefen.smile.R;
import com.gardefen.smile.SmileApplication;
import com.gardefen.smile.utils.SoundSchemeManager;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SmileNotificationManager {

    /**
     * Built during class initialization, so SmileApplication.getInstance() must already return the
     * application when this class is first used.
     */
    private static SmileNotificationManager instance = new SmileNotificationManager();

    public static SmileNotificationManager getInstance() {
        return instance;
    }

    private Logger log = LoggerFactory.getLogger(getClass());
    private Context ctx;

    public final static String CHANNEL_ID_DEFAULT = "SmileDefaultChannel";
    public final static String CHANNEL_ID_CONNECTION = "SmileConnectionChannel";
    public final static String CHANNEL_ID_DISCONNECTION = "SmileDisconnectionChannel";
    public final static String CHANNEL_ID_IMPORTANT = "SmileImportantChannel";

    public static final CharSequence CHANNEL_ONE_NAME = "Smile";


    private SmileNotificationManager() {

        // Kept for the life of the singleton; the notification and audio services are looked up
        // through it.
        ctx = SmileApplication.getInstance();

    }

    /**
     * Notifications are keyed by tag and id, so a new post with the same pair replaces the earlier
     * one. The channel id becomes the prefix plus the sound id, for example
     * "SmileConnectionChannel_0" when there is no custom sound. The scheme name is used as the
     * channel's visible name.
     */
    private void notify(String tag, String channelId, int id, String title, String text, int soundResId, String soundScheme) {

        // one channel per sound, since a channel's sound cannot change after creation
        String channelIdScheme = String.format("%s_%d", channelId, soundResId);

        Intent intent = new Intent(SmileApplication.getInstance(), MainActivity.class);

        // Request code 0 together with FLAG_UPDATE_CURRENT makes every notification share one
        // PendingIntent that opens MainActivity.
        PendingIntent pi = PendingIntent.getActivity(ctx, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            NotificationManager notificationManager = (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);

            // The channel is only created when its id is missing, so the settings below take
            // effect once per id. Later calls reuse the existing channel, even if the user has
            // since changed its settings.
            if (notificationManager.getNotificationChannel(channelIdScheme) == null) {

                NotificationChannel channel = new NotificationChannel(channelIdScheme, soundScheme, NotificationManager.IMPORTANCE_HIGH);
                channel.enableLights(true);
                channel.setLightColor(Color.RED);
                channel.setShowBadge(true);
                channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);

                // With sound id 0 the channel keeps the system default notification sound.
                if (soundResId != 0) {
                    channel.setSound(Uri.parse("android.resource://" + ctx.getPackageName() + "/" + soundResId), new AudioAttributes.Builder().build());
                }

                notificationManager.createNotificationChannel(channel);
            }
        }

        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(ctx, channelIdScheme);
        // The second setDefaults call replaces the first, so the sound and lights defaults apply
        // unless a custom sound follows.
        mBuilder
                .setAutoCancel(true)
                .setDefaults(Notification.DEFAULT_ALL)
                .setWhen(System.currentTimeMillis())
                .setSmallIcon(R.drawable.ic_notification)
                .setContentTitle(title)
                .setContentText(text)
                .setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_LIGHTS)
                .setContentIntent(pi);

        // Before Android O the builder's sound is used. Here the custom sound replaces the default
        // sound, and vibration joins the lights default.
        if (soundResId != 0) {
            mBuilder.setSound(Uri.parse("android.resource://" + ctx.getPackageName() + "/" + soundResId));
            mBuilder.setDefaults(Notification.DEFAULT_LIGHTS | Notification.DEFAULT_VIBRATE);
        }

        ((NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE)).notify(tag, id, mBuilder.build());
    }

    /**
     * Uses id 0 with the caller's tag, so for the same tag a connect notification and a disconnect
     * notification replace each other.
     */
    public void notifySmileConnected(String smileName, String tag) {
        log.info("notifySmileConnected :" + smileName);

        notify(tag, CHANNEL_ID_CONNECTION, 0,
                ctx.getString(R.string.Notification_Connected_Subtitle),
                String.format("%s: %s", smileName, ctx.getString(R.string.Notification_Connected_Body)),
                SoundSchemeManager.getSharedInstance().getCurrentScheme().getSoundNameConnect(),
                SoundSchemeManager.getSharedInstance().getCurrentScheme().getName());
    }

    public void notifySmileDisconnected(String smileName, String tag) {
        log.info("notifySmileDisconnected :" + smileName);

        notify(tag, CHANNEL_ID_DISCONNECTION, 0,
                ctx.getString(R.string.Notification_Disconnected_Subtitle),
                String.format("%s: %s", smileName, ctx.getString(R.string.Notification_Disconnected_Body)),
                SoundSchemeManager.getSharedInstance().getCurrentScheme().getSoundNameDisconnect(),
                SoundSchemeManager.getSharedInstance().getCurrentScheme().getName());
    }

    /**
     * Captures the music volume, its maximum and the ringer mode before changing anything, so the
     * delayed tasks can restore the earlier settings.
     */
    public void notifySmileKeypressed(String smileName) {
        log.info("notifySmileKeypressed :" + smileName);
        AudioManager am = (AudioManager) ctx.getSystemService(Context.AUDIO_SERVICE);

        final int current = am.getStreamVolume(AudioManager.STREAM_MUSIC);
        final int max = am.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        final int externalMode = am.getRingerMode();

        // temporarily force normal ringer mode and full volume, restoring them after 2 seconds
        if (am.getRingerMode()!=AudioManager.RINGER_MODE_NORMAL) {
            am.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
            // The restore runs 2000 ms later on the main thread, whatever thread called this. The
            // ringer is only touched when it was not already normal.
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    am.setRingerMode(externalMode);
                }
            }, 2000);
        }

        // Unmutes and raises the music stream to maximum only when it is below maximum. For
        // example, a volume of 5 out of 15 goes to 15, and 5 is restored after 2000 ms.
        if (current!=max){
            am.setStreamMute(AudioManager.STREAM_MUSIC, false);
            am.setStreamVolume(AudioManager.STREAM_MUSIC, max, 0);

            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    am.setStreamVolume(AudioManager.STREAM_MUSIC, current, 0);
                }
            }, 2000);

        }

        // Posted with id 1 and no tag, so a new key press replaces the previous key-press
        // notification.
        notify(null, CHANNEL_ID_IMPORTANT, 1, ctx.getString(R.string.Notification_KeyPressed_Subtitle),
                String.format("%s: %s", smileName, ctx.getString(R.string.Notification_KeyPressed_Body)),
                SoundSchemeManager.getSharedInstance().getCurrentScheme().getSoundNameBeep(),
                SoundSchemeManager.getSharedInstance().getCurrentScheme().getName());
    }

    /**
     * The ids 2 to 5 used here and below are fixed per event type, so a repeated event replaces
     * its earlier notification instead of adding another.
     */
    public void notifyBluetoothOff() {
        log.info("notifyBluetoothOff");
        notify(null, CHANNEL_ID_DEFAULT, 2,
                ctx.getString(R.string.Notification_BT_Denied_Subtitle),
                ctx.getString(R.string.Notification_BT_Denied_Body),
                SoundSchemeManager.getSharedInstance().getCurrentScheme().getSoundNameGeneral(),
                SoundSchemeManager.getSharedInstance().getCurrentScheme().getName());
    }

    public void notifyLocationOff() {
        log.info("notifyLocationOff");
        notify(null, CHANNEL_ID_DEFAULT, 3,
                ctx.getString(R.string.Notification_Location_Denied_Subtitle),
                ctx.getString(R.string.Notification_Location_Denied_Body),
                SoundSchemeManager.getSharedInstance().getCurrentScheme().getSoundNameGeneral(),
                SoundSchemeManager.getSharedInstance().getCurrentScheme().getName());
    }

    public void notifySmileLostAndFound(String smileName) {
        log.info("notifySmileLostAndFound"+smileName);
        notify(null, CHANNEL_ID_DEFAULT, 4,
                ctx.getString(R.string.Notification_LostAndFound_Subtitle),
                String.format("%s: %s", smileName, ctx.getString(R.string.Notification_LostAndFound_Body)),
                SoundSchemeManager.getSharedInstance().getCurrentScheme().getSoundNameBeep(),
                SoundSchemeManager.getSharedInstance().getCurrentScheme().getName());
    }

    public void notifySmileMotion(String smileName) {
        log.info("notifySmileMotion"+smileName);
        notify(null, CHANNEL_ID_DEFAULT, 5,
                ctx.getString(R.string.Notification_Moved_Subtitle),
                String.format("%s: %s", smileName, ctx.getString(R.string.Notification_Moved_Body)),
                SoundSchemeManager.getSharedInstance().getCurrentScheme().getSoundNameGeneral(),
                SoundSchemeManager.getSharedInstance().getCurrentScheme().getName());
    }

    /**
     * Each call creates its own player and keeps no reference to it, so sounds can overlap and
     * cannot be stopped from this class.
     */
    public void playSound(Context context, int res_id) {
        MediaPlayer thePlayer;

        thePlayer = MediaPlayer.create(context, res_id);
        // Each sound frees its player once it has played.
        thePlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                mediaPlayer.release();
            }
        });
        thePlayer.start();
    }
}
