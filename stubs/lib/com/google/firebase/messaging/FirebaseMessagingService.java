/*
 * Stand-in for com.google.firebase.messaging.FirebaseMessagingService (Firebase messaging). The
 * only line the registry serves is the AndroidX one (20.0.1 and later), which needs AndroidX and
 * Google Play services beside this support-library app, so the service is written here from what
 * the app calls: onMessageReceived and onNewToken.
 *
 * Intents reach it as they reach the real service: an incoming message has the action
 * com.google.firebase.MESSAGING_EVENT and carries its fields as extras, a new token has the
 * action com.google.firebase.messaging.NEW_TOKEN and the extra "token". Both are handled in
 * onStartCommand, on the thread that delivers it.
 */
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    static final String ACTION_MESSAGING_EVENT = "com.google.firebase.MESSAGING_EVENT";
    static final String ACTION_NEW_TOKEN = "com.google.firebase.messaging.NEW_TOKEN";
    static final String EXTRA_TOKEN = "token";

    public FirebaseMessagingService() {
    }

    /**
     * Called for each incoming message.
     */
    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    /**
     * Called when a new registration token is issued for this install.
     */
    public void onNewToken(String token) {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            if (ACTION_MESSAGING_EVENT.equals(intent.getAction())) {
                Bundle extras = intent.getExtras();
                onMessageReceived(new RemoteMessage(extras != null ? extras : new Bundle()));
            } else if (ACTION_NEW_TOKEN.equals(intent.getAction())) {
                onNewToken(intent.getStringExtra(EXTRA_TOKEN));
            }
        }

        // Like the real service, it stops itself once the intent is handled.
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
