/*
 * Tests the foreground SmileService: the notification text listing the stored smiles with their
 * connection marks and last address, the restart alarm set when the app's task is removed, and the
 * start on boot. startedService takes the start request queued by MainActivity or the boot
 * receiver and runs it through Robolectric's service controller. Each test therefore works on a
 * service built from the intent the app itself sent.
 */
package com.gardefen.smile.service;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import com.gardefen.smile.R;
import com.gardefen.smile.ble.model.DummySmileDevice;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowService;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SmileServiceTest extends BackgroundJobTest {

    /** The service MainActivity asked for, created as the system creates it. */
    private static SmileService startedService() {
        Intent intent = shadowOf(app()).getNextStartedService();
        // Fails at once if the next queued start is for another service.
        assertEquals(SmileService.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildService(SmileService.class, intent).create().startCommand(0, 1).get();
    }

    private static String text(ShadowService service, String extra) {
        // Every read first checks that the foreground notification still has id 1337, so a
        // notification posted under another id fails here.
        assertEquals(1337, service.getLastForegroundNotificationId());
        return service.getLastForegroundNotification().extras.getCharSequence(extra).toString();
    }

    /** A filled mark for a connected smile, an open one for a disconnected one. */
    @Test
    public void itsForegroundNotificationListsTheSmilesAndFollowsTheirConnections() {
        loggedIn();
        storedTag("tag-1", "Keys");
        storedTag("tag-2", "Wallet");
        ShadowService service = shadowOf(startedService());
        assertEquals("\u25CB Keys | \u25CB Wallet", text(service, Notification.EXTRA_TEXT));

        tagConnects("tag-1");
        assertEquals("\u25CF Keys | \u25CB Wallet", text(service, Notification.EXTRA_TEXT));

        PhoneGeocoder.answer("Main St 1", "County");
        DummySmileDevice wallet = tagConnects("tag-2");
        gpsFix(48.2, 16.37);
        wallet.disconnect();
        idle();
        assertEquals("\u25CF Keys | \u25CB Wallet", text(service, Notification.EXTRA_TEXT));
        // Wallet connects, gets the fix with its address, then drops: the short text stays as
        // before, while the big text adds the address for the dropped smile.
        assertEquals("\u25CF Keys\n\u25CB Wallet - Main St 1, County", text(service, Notification.EXTRA_BIG_TEXT));
    }

    @Test
    public void aSmileWithNoFixThatDropsShowsTheFetchingText() {
        loggedIn();
        storedTag("tag-1", "Keys");
        ShadowService service = shadowOf(startedService());

        tagConnects("tag-1").disconnect();
        idle();
        // A drop before any fix leaves no address, so the big text shows the fetching string in
        // its place.
        assertEquals("\u25CB Keys - " + app().getString(R.string.location_fetching), text(service, Notification.EXTRA_BIG_TEXT));
    }

    @Test
    public void removingTheAppsTaskSchedulesTheServiceToStartAgain() {
        launch();
        SmileService service = startedService();

        // The intent passed here is not checked; what counts is the alarm the call leaves behind.
        service.onTaskRemoved(new Intent());

        ShadowAlarmManager alarms = shadowOf((AlarmManager) app().getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        assertEquals(AlarmManager.ELAPSED_REALTIME, alarm.getType());
        // The alarm is due 1000 ms after the current elapsed time; the equality holds because the
        // test clock does not move between the call and this check.
        assertEquals(SystemClock.elapsedRealtime() + 1000, alarm.getTriggerAtMs());
        PendingIntent restart = alarm.operation;
        assertTrue(shadowOf(restart).isServiceIntent());
        assertEquals(SmileService.class.getName(), shadowOf(restart).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void bootStartsTheService() {
        // No login or launch comes first: the boot broadcast alone must queue the service start.
        app().sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        idle();

        Intent started = shadowOf(app()).getNextStartedService();
        assertEquals(SmileService.class.getName(), started.getComponent().getClassName());
    }
}
