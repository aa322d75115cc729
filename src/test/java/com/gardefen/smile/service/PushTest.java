/*
 * Exercises the Firebase messaging service: messages that make a connected tag beep, show a
 * notification or just start a sync, and a new token that is stored and sent to the server. Each
 * message is built as the Firebase intent and handed to a freshly created
 * MyFirebaseMessagingService. The test then waits for the sync that every message starts, which it
 * counts through the sync task's completion event.
 */
package com.gardefen.smile.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.gardefen.smile.MyFirebaseMessagingService;
import com.gardefen.smile.db.DataManager;
import com.gardefen.smile.db.model.Configuration;
import com.gardefen.smile.sync.ApiSyncTask;
import com.gardefen.smile.utils.Event;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToneGenerator;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class PushTest extends BackgroundJobTest {

    /**
     * Counts completed syncs across the whole test; message compares against the value read before
     * delivery, so earlier syncs don't satisfy its wait.
     */
    private final AtomicInteger syncs = new AtomicInteger();
    private final Event.EventHandler<Boolean> syncDone = done -> {
        syncs.incrementAndGet();
        return false;
    };

    @Before
    public void countSyncs() {
        // Registered before each test body runs, so syncs started by the login are counted as
        // well.
        ApiSyncTask.getSharedInstance().syncCompletedEvent.addHandler(syncDone);
    }

    /**
     * Firebase hands the app a message, with its data and notification fields as extras; the
     * sync it starts is waited for.
     */
    private void message(String... extras) {
        int before = syncs.get();
        Intent intent = new Intent("com.google.firebase.MESSAGING_EVENT").putExtra("from", "sender");
        // Extras come in key/value pairs; an odd count fails when the last value is read.
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        deliver(intent);
        waitUntil("the sync", () -> syncs.get() > before);
    }

    private static void deliver(Intent intent) {
        intent.setClass(app(), MyFirebaseMessagingService.class);
        // The service is created and given one start command, as the system does for a delivered
        // message; idle then runs the main-thread work it posted.
        Robolectric.buildService(MyFirebaseMessagingService.class, intent).create().startCommand(0, 1);
        idle();
    }

    private static Notification latestNotification() {
        List<Notification> all = shadowOf((NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        // Takes the last posted notification; at least one must exist, or the index is -1.
        return all.get(all.size() - 1);
    }

    @Test
    public void aBeepMessageMakesThatTagBeepWhenItIsConnected() {
        loggedIn();
        storedTag("tag-1", "Keys");
        storedTag("tag-2", "Wallet");
        tagConnects("tag-1");

        message("beep", "tag-2");
        // tag-2 is stored but not connected, so its beep plays no tone.
        assertEquals(0, ShadowToneGenerator.getPlayedTones().size());

        message("beep", "tag-1");
        assertEquals(1, ShadowToneGenerator.getPlayedTones().size());
    }

    @Test
    public void aMessageBodyIsShownAsANotification() {
        loggedIn();

        message("body", "Your keys were found");
        assertEquals("SMILE", latestNotification().extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Your keys were found", latestNotification().extras.getString(Notification.EXTRA_TEXT));

        // The notification form of the body field leads to the same notification text.
        message("gcm.n.body", "Wallet shared with you");
        assertEquals("Wallet shared with you", latestNotification().extras.getString(Notification.EXTRA_TEXT));
    }

    @Test
    public void everyMessageStartsASync() {
        loggedIn();
        // Counted after login, so only the request this message starts is added.
        int sent = server.received("entity/sync").size();

        message();

        assertEquals(sent + 1, server.received("entity/sync").size());
    }

    @Test
    public void aNewTokenIsStoredAndSentWithTheInstanceId() {
        loggedIn();

        deliver(new Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", "token-1"));

        Configuration configuration = DataManager.getSharedInstance().getConfiguration();
        assertEquals("token-1", configuration.getFcmToken());
        // The server gets the token asynchronously, so the test waits until it is recorded for
        // this user before reading the last update-token request.
        waitUntil("the token", () -> "token-1".equals(server.pushToken(configuration.getUserUuid())));
        List<JsonObject> sent = server.received("push/update-token");
        JsonObject content = sent.get(sent.size() - 1).getAsJsonObject("content");
        assertEquals(FirebaseInstanceId.getInstance().getId(), content.get("id").getAsString());
    }
}
