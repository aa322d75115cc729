/*
 * Tests here open tag AA01's info tab and press its buttons, with the tag either connected through
 * a dummy device or left out of range. In range, the checks read the dummy device's flags. Out of
 * range, they read the requests the test server received, the notifications Robolectric recorded
 * and the saved lost flag of the Smile row.
 */
package com.gardefen.smile.tags;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.view.View;

import com.gardefen.smile.R;
import com.gardefen.smile.api.ApiManager;
import com.gardefen.smile.ble.model.DummySmileDevice;
import com.gardefen.smile.db.DataManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToneGenerator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SmileDetailInfoTest extends TagAppTest {

    /** Logs in with the stored tag "Keys" (AA01) and opens its detail; the info tab's view. */
    private View infoOfKeys(boolean inRange) {
        loggedIn();
        store("Keys", "AA01", null, null, null);
        pullToRefresh();
        // The dummy device is kept in tag only when the tag is in range. Out of range the field is
        // null and the test must not use it.
        tag = inRange ? connect("AA01") : null;
        return page(openRow(0).childViewModels.get(0));
    }

    private DummySmileDevice tag;

    @Test
    public void beepStartsAndStopsTheTagAndTheButtonFollows() {
        View info = infoOfKeys(true);

        click(info, "Beep");
        assertTrue(tag.isBeeping.get());
        // Besides the tag, the phone itself plays exactly one tone.
        assertEquals(1, ShadowToneGenerator.getPlayedTones().size());
        click(info, "Stop beep");
        assertFalse(tag.isBeeping.get());
        assertTrue(texts(info).contains("Beep"));
    }

    @Test
    public void remoteBeepOfATagOutOfRangeAsksTheServer() {
        View info = infoOfKeys(false);
        int beeps = server.received("push/beep").size();

        click(info, "Beep");
        // With no connection the beep goes through push/beep. The new request is the one at index
        // beeps, the first after the baseline.
        waitUntil("the beep request", () -> server.received("push/beep").size() == beeps + 1);
        assertEquals("AA01", server.received("push/beep").get(beeps).getAsJsonObject("content").get("identifier").getAsString());

        // The API now points at a local address the test expects to be unreachable, so the same
        // button must end in the no-internet alert.
        ApiManager.getSharedInstance().setApiUrl("http://127.0.0.1:1/api/%s/%s");
        click(info, "Beep");
        waitUntil("the no-internet alert", () -> activity.getString(R.string.no_internet_connection).equals(message(dialog())));
    }

    @Test
    public void motionTrackingStartsAndStopsOnTheTag() {
        View info = infoOfKeys(true);
        tag.motionTracking.set(false);
        // Tracking starts off, and idle lets the page switch its button to the start label before
        // it is clicked.
        idle();

        click(info, "Start motion tracking");
        assertTrue(tag.motionTracking.get());
        assertFalse(texts(info).contains("Start motion tracking"));
        click(info, "Stop motion tracking");
        assertFalse(tag.motionTracking.get());
        assertTrue(texts(info).contains("Start motion tracking"));
    }

    @Test
    public void aSmileMarkedAsLostGivesTheFoundNoticeOnItsNextConnection() {
        View info = infoOfKeys(false);

        click(info, "Mark as lost");
        assertEquals(activity.getString(R.string.smiledetail_lost_message), message(dialog()));
        assertTrue(texts(info).contains("Marked as lost"));
        assertTrue(DataManager.getSharedInstance().loadSmileForIdentifier("AA01").getLost());

        // Connecting the lost tag must post a notification titled Lost Smile found and clear the
        // saved lost flag. Every recorded notification is scanned because only the title is
        // checked.
        connect("AA01");
        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        boolean found = false;
        for (Notification notification : shadowOf(notifications).getAllNotifications()) {
            found |= "Lost Smile found".equals(String.valueOf(notification.extras.getCharSequence(Notification.EXTRA_TITLE)));
        }
        assertTrue(found);
        assertFalse(DataManager.getSharedInstance().loadSmileForIdentifier("AA01").getLost());
    }

    @Test
    public void aSmileLostAgainGivesTheFoundNoticeAgain() {
        View info = infoOfKeys(false);
        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        click(info, "Mark as lost");
        DummySmileDevice found = connect("AA01");
        assertNotNull(shadowOf(notifications).getNotification(4));
        // Clearing every notification makes the second check prove that a new notice was posted,
        // not that the first one was left over.
        notifications.cancelAll();

        click(info, "Mark as lost");
        // The tag is disconnected and the looper run before reconnecting, so the second connect is
        // a fresh connection.
        found.disconnect();
        idle();
        connect("AA01");
        assertNotNull(shadowOf(notifications).getNotification(4));
    }
}
