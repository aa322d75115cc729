package com.gardefen.smile.service;

import android.Manifest;
import android.app.Application;

import com.gardefen.smile.MainActivity;
import com.gardefen.smile.ble.model.DummySmileDevice;
import com.gardefen.smile.db.DataManager;
import com.gardefen.smile.model.SmileModel;
import com.gardefen.smile.model.SmileModelList;
import com.gardefen.smile.testing.AppTest;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.UUID;

import static org.robolectric.Shadows.shadowOf;

/**
 * What the background jobs need first: a user logged in through the login page, with the
 * permissions granted, and tags that were paired before (stored as pairing stores them) and
 * come in range as the app's own DummySmileDevice.
 */
@Config(shadows = PhoneGeocoder.class)
abstract class BackgroundJobTest extends AppTest {

    @Before
    public void phoneStartsWithoutAddresses() {
        PhoneGeocoder.reset();
    }

    /** A reply handled after the test would write into the next test's fresh database. */
    protected static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Starts the app and logs in as a new user, as the user does on the login page. */
    protected ActivityController<MainActivity> loggedIn() {
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_ADMIN, Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECEIVE_BOOT_COMPLETED);
        return register("user-" + UUID.randomUUID() + "@example.com");
    }

    /** A tag paired before: stored and listed as pairing does it. */
    protected static void storedTag(String identifier, String name) {
        DataManager.getSharedInstance().createSmile(identifier, name);
        SmileModelList.getInstance().refreshList();
    }

    protected static SmileModel model(String identifier) {
        for (SmileModel model : SmileModelList.getInstance().models) {
            if (model.getIdentifier().equals(identifier)) {
                return model;
            }
        }
        return null;
    }

    /** The tag comes in range and connects. */
    protected static DummySmileDevice tagConnects(String identifier) {
        DummySmileDevice tag = new DummySmileDevice();
        tag.identifier.set(identifier);
        tag.isPairing = false;
        tag.connect();
        idle();
        return tag;
    }
}
