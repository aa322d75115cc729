/*
 * Checks the location monitoring that runs behind connected tags: which providers get listeners,
 * which rows a fix is written to, and when an address is looked up again. Each test logs in,
 * stores tags and connects some of them through the inherited helpers. It then feeds fixes with
 * gpsFix and reads the results back from the database, the smile's model or the screen.
 * PhoneGeocoder supplies the addresses and counts lookups, so a test that never calls answer runs
 * without any geocoding service.
 */
package com.gardefen.smile.service;

import android.app.NotificationManager;
import android.content.Context;
import android.location.LocationManager;

import com.gardefen.smile.MainActivity;
import com.gardefen.smile.db.DataManager;
import com.gardefen.smile.db.model.SmileInfo;
import com.gardefen.smile.testing.Screens;
import com.gardefen.smile.viewmodel.MainViewModel;
import com.gardefen.smile.viewmodel.SettingsViewModel;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowSystemClock;

import java.util.concurrent.TimeUnit;

import static android.location.LocationManager.GPS_PROVIDER;
import static android.location.LocationManager.NETWORK_PROVIDER;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LocationJobTest extends BackgroundJobTest {

    /**
     * Robolectric's shadow of the app's LocationManager, whose listener lists and provider
     * switches the tests read and set.
     */
    private static ShadowLocationManager phone() {
        return shadowOf((LocationManager) app().getSystemService(Context.LOCATION_SERVICE));
    }

    /** How many listeners asked the provider for fixes. */
    private static int listening(String provider) {
        return phone().getLocationUpdateListeners(provider).size();
    }

    /**
     * Loads the stored row afresh on every call, so each assertion sees what the last fix wrote.
     */
    private static SmileInfo info(String identifier) {
        return DataManager.getSharedInstance().loadSmileInfoForIdentifier(identifier);
    }

    /**
     * The settings tab is the third child of the main page (list, map, settings, FAQ, as
     * AppStartTest checks), so this cast holds only while the main page is on top.
     */
    private static SettingsViewModel settings(ActivityController<MainActivity> controller) {
        return (SettingsViewModel) ((MainViewModel) Screens.top(controller.get())).childViewModels.get(2);
    }

    @Test
    public void monitoringRunsWhileALoggedInUserHasAConnectedTag() {
        ActivityController<MainActivity> controller = loggedIn();
        storedTag("tag-1", "Keys");
        assertEquals(0, listening(GPS_PROVIDER));

        tagConnects("tag-1");
        assertEquals(1, listening(GPS_PROVIDER));

        waitForTheAppsRequests(); // the connection's sync, before the logout purges its rows
        // Logout with no view; once the main looper has run, the GPS listener must be gone.
        settings(controller).onLogoutClick(null);
        idle();
        assertEquals(0, listening(GPS_PROVIDER));
    }

    @Test
    public void inTheBackgroundGpsIsUsedOnlyWhenTheSettingAllows() {
        // The network provider is switched on before login, so that a background network listener
        // can be made.
        phone().setProviderEnabled(NETWORK_PROVIDER, true);
        ActivityController<MainActivity> controller = loggedIn();
        storedTag("tag-1", "Keys");
        tagConnects("tag-1");

        // Pausing puts the app in the background, where with the setting off the GPS listener goes
        // and one network listener remains.
        controller.pause();
        assertEquals(0, listening(GPS_PROVIDER));
        assertEquals(1, listening(NETWORK_PROVIDER));

        controller.resume();
        // The setting is changed while the app is resumed; the next pause must pick it up and
        // listen to GPS again.
        settings(controller).useGPOnBackground.set(true);
        controller.pause();
        assertEquals(1, listening(GPS_PROVIDER));
    }

    @Test
    public void aFixIsWrittenToTheConnectedSmilesAndShownAsTheGeocodedAddress() {
        ActivityController<MainActivity> controller = loggedIn();
        storedTag("tag-1", "Keys");
        storedTag("tag-2", "Wallet");
        tagConnects("tag-1");
        PhoneGeocoder.answer("Main St 1", "County");

        gpsFix(48.2, 16.37);

        assertEquals(48.2, info("tag-1").getLatitude(), 1e-9);
        assertEquals(16.37, info("tag-1").getLongitude(), 1e-9);
        // The battery value is stored along with the fix; tag-2, which never connected, gets no
        // latitude.
        assertEquals(66.6, info("tag-1").getBattery(), 1e-9);
        assertNull(info("tag-2").getLatitude());
        // The street and county, joined by a comma, appear on screen as the smile's location text.
        assertTrue(texts(controller.get().findViewById(android.R.id.content)).contains("Main St 1, County"));
    }

    @Test
    public void withoutAGeocodingServiceAFixIsStillWrittenAndNoAddressShown() {
        loggedIn();
        storedTag("tag-1", "Keys");
        tagConnects("tag-1");

        gpsFix(48.2, 16.37);
        assertEquals(48.2, info("tag-1").getLatitude(), 1e-9);
        // PhoneGeocoder returns null until answer is called, so the row keeps the fix but the
        // model gets no location text.
        assertNull(model("tag-1").locationText.get());
    }

    @Test
    public void anAddressIsLookedUpAgainOnlyFiveMetresAway() {
        ActivityController<MainActivity> controller = loggedIn();
        storedTag("tag-1", "Keys");
        tagConnects("tag-1");
        PhoneGeocoder.answer("Main St 1", "County");
        gpsFix(48.2, 16.37);
        assertEquals(1, PhoneGeocoder.lookups());

        // back in the app 3 m further north: the cached address is kept
        PhoneGeocoder.answer("Main St 3", "County");
        controller.pause().resume();
        // 0.000027 degrees of latitude is about 3 m (0.000027 × 111 km), under the five metres in
        // the test's name, so no second lookup happens even though a new address is ready.
        gpsFix(48.200027, 16.37);
        assertEquals(1, PhoneGeocoder.lookups());
        assertEquals("Main St 1, County", model("tag-1").locationText.get());

        // 100 m further ten minutes on, the app still in front: the periodic fix is looked up again
        ShadowSystemClock.advanceBy(10, TimeUnit.MINUTES);
        // 0.0009 degrees is about 100 m; with ten minutes passed the fix is geocoded again, and
        // the new street replaces the cached one.
        gpsFix(48.2009, 16.37);
        assertEquals("Main St 3, County", model("tag-1").locationText.get());
    }

    @Test
    public void gpsStillListensAfterTheForcedFixOfADroppedTag() {
        loggedIn();
        storedTag("tag-1", "Keys");
        storedTag("tag-2", "Wallet");
        tagConnects("tag-1");
        // tag-2 connects and drops at once, which forces a position update for it, while tag-1
        // stays connected.
        tagConnects("tag-2").disconnect();
        idle();
        gpsFix(48.2, 16.37);

        // Switching GPS off must then lead to the notification with id 3, which the test's name
        // ties to GPS still being listened to after the forced fix.
        phone().setProviderEnabled(GPS_PROVIDER, false);
        idle();
        assertNotNull(shadowOf((NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(3));
    }

    @Test
    public void aForcedUpdateIsAppliedOnTheNextFix() {
        loggedIn();
        storedTag("tag-1", "Keys");
        // dropping the tag stops monitoring but forces one more update for it
        tagConnects("tag-1").disconnect();
        idle();
        waitForTheAppsRequests(); // the connection's sync, whose reply would import the row again

        // No tag is connected now, yet the pending forced update still takes this fix and writes
        // it to tag-1's row.
        gpsFix(48.2, 16.37);

        assertEquals(48.2, info("tag-1").getLatitude(), 1e-9);
    }
}
