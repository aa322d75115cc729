/*
 * Tests how connections of simulated tags are recorded, synced and announced, and when Bluetooth
 * LE scanning runs. Most tests log in, set alarm switches on the stored settings, store a tag row,
 * and connect a DummySmileDevice with the same identifier. They then read the notification found
 * by notice, the SmileInfo row, the sync count in syncs, or the scanner's callbacks. The cases
 * where a notice stays silent are: its alarm is off, the phone is near a safe zone, the time is
 * inside the night shift, or the tag is ignored.
 */
package com.gardefen.smile.background;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.support.v4.view.ViewPager;

import com.gardefen.smile.MainActivity;
import com.gardefen.smile.ble.SmileConnectionTask;
import com.gardefen.smile.ble.SmileManager;
import com.gardefen.smile.ble.model.DummySmileDevice;
import com.gardefen.smile.db.DataManager;
import com.gardefen.smile.db.model.SafeZone;
import com.gardefen.smile.db.model.Smile;
import com.gardefen.smile.db.model.SmileInfo;
import com.gardefen.smile.db.model.UserConfiguration;
import com.gardefen.smile.testing.Screens;
import com.gardefen.smile.utils.DateUtils;
import com.gardefen.smile.viewmodel.MainViewModel;
import com.gardefen.smile.viewmodel.SettingsViewModel;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Collections;
import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ConnectionTest extends EventAppTest {

    /**
     * A tag stored as lost that connects must post two notices: the connection notice under its
     * identifier and a "found again" notice under a null tag with id 4. Its lost flag must be
     * cleared. Its SmileInfo must name the adapter's device and carry a connected date no earlier
     * than start. Disconnecting must post the disconnection notice, clear the device name and set
     * the disconnected date.
     */
    @Test
    public void aStoredTagConnectingAndDisconnectingIsRecordedAndNoticed() throws Exception {
        loggedIn(newEmail());
        alarms(true, true);
        BluetoothAdapter.getDefaultAdapter().setName("Anna's phone");
        Smile keys = storedTag("tag-1", "Keys");
        keys.setLost(true);
        keys.save();
        Date start = new Date(System.currentTimeMillis() / 1000 * 1000); // dates sync in whole seconds

        DummySmileDevice tag = connect("tag-1");
        assertEquals("Smile connected / Keys: connected", notice("tag-1", 0));
        assertEquals("Lost Smile found / Keys: found again", notice(null, 4));
        assertFalse(DataManager.getSharedInstance().loadSmileForIdentifier("tag-1").getLost());
        SmileInfo info = DataManager.getSharedInstance().loadSmileInfoForIdentifier("tag-1");
        assertEquals("Anna's phone", info.getConnectedDevice());
        assertFalse(((Date) column(info, "connected")).before(start));
        waitUntil("the connection's sync", () -> syncs.size() == 2); // after the login's

        tag.disconnect();
        idle();
        assertEquals("Smile disconnected / Keys: disconnected", notice("tag-1", 0));
        info = DataManager.getSharedInstance().loadSmileInfoForIdentifier("tag-1");
        assertNull(info.getConnectedDevice());
        assertFalse(((Date) column(info, "disconnected")).before(start));
    }

    /**
     * The login's sync is awaited before anything changes, so the second sync counted is the
     * connection's. The disconnection alarm is switched on through the settings view model of tab
     * 2 while that tab is shown. The later disconnection must be noticed, and after leaving the
     * tab the stored switch must still be on.
     */
    @Test
    public void aNoticeSwitchedOnOnTheOpenSettingsPageOutlastsTheConnectionsSync() {
        ActivityController<MainActivity> app = loggedIn(newEmail());
        waitUntil("the login's sync", () -> syncs.size() == 1);
        alarms(false, false);
        storedTag("tag-1", "Keys");
        ViewPager tabs = app.get().findViewById(android.R.id.tabhost);
        tabs.setCurrentItem(2);
        idle();
        ((SettingsViewModel) ((MainViewModel) Screens.top(app.get())).childViewModels.get(2)).phoneDisconnectionAlarm.set(true);

        DummySmileDevice tag = connect("tag-1");
        waitUntil("the connection's sync", () -> syncs.size() == 2);
        tag.disconnect();
        idle();
        assertEquals("Smile disconnected / Keys: disconnected", notice("tag-1", 0));
        tabs.setCurrentItem(0);
        idle();
        assertTrue(UserConfiguration.first(UserConfiguration.class).getPhoneDisconnectionAlarm());
    }

    /**
     * The tag starts beeping, drops, and reconnects while the activity is paused. isBeeping must
     * still be true after the reconnection is handled.
     */
    @Test
    public void aBeepingTagThatReconnectsWhileTheAppIsInTheBackgroundKeepsBeeping() {
        ActivityController<MainActivity> app = loggedIn(newEmail());
        storedTag("tag-1", "Keys");
        DummySmileDevice tag = connect("tag-1");
        tag.startBeeping();
        tag.disconnect();
        app.pause();

        tag.connect();
        idle();
        assertTrue(tag.isBeeping.get());
    }

    /**
     * With only the disconnection alarm on, the connection must post nothing, while the
     * disconnection posts its notice.
     */
    @Test
    public void eachNoticeFollowsItsAlarmSetting() {
        loggedIn(newEmail());
        alarms(false, true);
        storedTag("tag-1", "Keys");

        DummySmileDevice tag = connect("tag-1");
        assertNull(notice("tag-1", 0));
        tag.disconnect();
        idle();
        assertEquals("Smile disconnected / Keys: disconnected", notice("tag-1", 0));
    }

    /**
     * The safe-zone check applies only because safeZoneAlarm is on. The silence radius is the fix
     * accuracy plus 50 m, here 70 m, which lies between the two fixes' distances, so the first
     * notice is silenced and the second is posted.
     */
    @Test
    public void noticesAreSilentWithinTheFixAccuracyPlus50MetresOfASafeZone() {
        loggedIn(newEmail());
        alarms(true, true);
        settings().setSafeZoneAlarm(true);
        settings().save();
        storedTag("tag-1", "Keys");
        SafeZone home = new SafeZone();
        home.setName("Home");
        home.setLatitude(50.0);
        home.setLongitude(14.0);
        home.save();

        fix(50.0006, 14.0, 20f); // about 67 m from home: within 20 + 50 m
        DummySmileDevice tag = connect("tag-1");
        assertNull(notice("tag-1", 0));

        fix(50.0007, 14.0, 20f); // about 78 m from home
        tag.disconnect();
        idle();
        assertEquals("Smile disconnected / Keys: disconnected", notice("tag-1", 0));
    }

    /**
     * now is seconds since the start of the day. The first shift runs from ten minutes before to
     * ten minutes after now, so the connection is silent. The third shift starts ten minutes after
     * now and ends ten minutes before now the next day, so now is outside it and the connection is
     * announced.
     */
    @Test
    public void noticesAreSilentDuringTheNightShiftAlsoWhenItWrapsPastMidnight() {
        loggedIn(newEmail());
        alarms(true, true);
        settings().setNightShiftAlarm(true);
        storedTag("tag-1", "Keys");
        long now = DateUtils.getSecondsFromStartOfDay(new Date());

        nightShift(now - 600, now + 600);
        DummySmileDevice tag = connect("tag-1");
        assertNull(notice("tag-1", 0));

        nightShift(now - 600, now - 1200); // from ten minutes ago until twenty minutes before now, tomorrow
        tag.disconnect();
        idle();
        assertNull(notice("tag-1", 0));

        nightShift(now + 600, now - 600); // wraps past midnight, but now is outside it
        connect("tag-1");
        assertEquals("Smile connected / Keys: connected", notice("tag-1", 0));
    }

    /**
     * No login is done here. The ignored stored tag is dropped. Tag-2 is unknown and pairing while
     * the app is not pairing, and tag-3 is unknown while the app is pairing and the device is not;
     * both are dropped. Only tag-4, with both pairing, must end up as the single entry in
     * SmileManager's list.
     */
    @Test
    public void ignoredAndUnknownTagsAreDisconnectedUnlessBothTagAndAppArePairing() {
        Smile old = storedTag("tag-1", "Old keys");
        old.setIgnore(true);
        old.save();

        connect("tag-1");
        assertTrue(SmileManager.getInstance().smiles.isEmpty());

        connect("tag-2"); // unknown and pairing, the app is not
        assertTrue(SmileManager.getInstance().smiles.isEmpty());

        SmileConnectionTask.getInstance().setPairing(true);
        DummySmileDevice notPairing = new DummySmileDevice();
        notPairing.identifier.set("tag-3");
        notPairing.isPairing = false;
        notPairing.connect();
        idle();
        assertTrue(SmileManager.getInstance().smiles.isEmpty());

        DummySmileDevice pairing = connect("tag-4");
        assertEquals(Collections.singletonList(pairing), SmileManager.getInstance().smiles);
    }

    /**
     * Even with both alarms on, the ignored tag's connection must post no notice under its
     * identifier.
     */
    @Test
    public void anIgnoredTagThatConnectsAndIsDroppedIsNotNoticed() {
        loggedIn(newEmail());
        alarms(true, true);
        Smile bike = storedTag("tag-1", "Bike");
        bike.setIgnore(true);
        bike.save();

        connect("tag-1");
        assertNull(notice("tag-1", 0));
    }

    /**
     * The permissions are granted and the adapter is enabled so the app can start a scan at all.
     * After the relaunch, one stored tag is active and one is ignored. Connecting the active one
     * alone must stop scanning, so the ignored tag is not waited for, and its disconnection must
     * start a scan again.
     */
    @Test
    public void scanningStopsWhenEveryStoredTagIsConnectedAndRestartsWhenOneDrops() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH,
                Manifest.permission.BLUETOOTH_ADMIN, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA, Manifest.permission.RECEIVE_BOOT_COMPLETED);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        loggedIn(newEmail());
        storedTag("tag-1", "Keys");
        Smile old = storedTag("tag-2", "Old keys");
        old.setIgnore(true);
        old.save();

        launch(); // the app starts again with stored tags
        assertFalse(scans().isEmpty());

        DummySmileDevice tag = connect("tag-1");
        assertTrue(scans().isEmpty());

        tag.disconnect();
        idle();
        assertFalse(scans().isEmpty());
    }

    /**
     * Sets both phone alarm switches and saves them, so the code under test reads the new values
     * from storage.
     */
    private static void alarms(boolean connection, boolean disconnection) {
        settings().setPhoneConnectionAlarm(connection);
        settings().setPhoneDisconnectionAlarm(disconnection);
        settings().save();
    }

    /**
     * Clears earlier notifications, so notice sees only what follows. floorMod maps seconds that
     * fall before midnight or past the end of the day into 0 to 86399. For example, with now at
     * 300, now - 600 is -300 and is stored as 86100.
     */
    private static void nightShift(long from, long to) {
        notifications().cancelAll();
        settings().setNightShiftFrom((double) Math.floorMod(from, 24 * 60 * 60));
        settings().setNightShiftTo((double) Math.floorMod(to, 24 * 60 * 60));
        settings().save();
    }

    /**
     * Returns the callbacks registered on the shadowed LE scanner; an empty set is taken to mean
     * no scan is running.
     */
    private static java.util.Set<android.bluetooth.le.ScanCallback> scans() {
        return shadowOf(BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner()).getScanCallbacks();
    }
}
