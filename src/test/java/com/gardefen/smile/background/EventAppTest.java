package com.gardefen.smile.background;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.location.Location;

import com.gardefen.smile.MainActivity;
import com.gardefen.smile.db.DataManager;
import com.gardefen.smile.db.model.Smile;
import com.gardefen.smile.db.model.UserConfiguration;
import com.gardefen.smile.location.LocationManager;
import com.gardefen.smile.sync.ApiSyncTask;
import com.gardefen.smile.testing.AppTest;
import com.gardefen.smile.testing.Screens;
import com.gardefen.smile.utils.Event;
import com.gardefen.smile.viewmodel.MainViewModel;
import com.gardefen.smile.viewmodel.SmileListViewModel;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

/**
 * What the background tests share: a user logged in from the login page, stored and connecting
 * tags, fixes, the notices shown, and the results of the app's syncs.
 */
public abstract class EventAppTest extends AppTest {

    private static int users;

    /** The result of every sync that ended during this test, in order. */
    protected final List<Boolean> syncs = new CopyOnWriteArrayList<>();
    private final Event.EventHandler<Boolean> syncRecorder = result -> {
        syncs.add(result);
        return false;
    };

    @Before
    public void recordSyncs() {
        ApiSyncTask.getSharedInstance().syncCompletedEvent.addHandler(syncRecorder);
    }

    /** A sync still on its way would land in the next test's fresh app. */
    @After
    public void letSyncsEnd() {
        waitUntil("the app's syncs to end", () -> syncs.size() >= appSyncs());
    }

    protected static String newEmail() {
        return "user" + (++users) + "@example.com";
    }

    /** Registers from the login page, as a user does, up to the main page. */
    protected ActivityController<MainActivity> loggedIn(String email) {
        return register(email);
    }

    /** The user's settings, as the settings page keeps them. */
    protected static UserConfiguration settings() {
        return DataManager.getSharedInstance().getUserConfiguration();
    }

    protected static Smile storedTag(String identifier, String name) {
        return DataManager.getSharedInstance().createSmile(identifier, name);
    }

    /** A fix, as the platform hands it to the listener the app registers. */
    protected static void fix(double latitude, double longitude, float accuracy) {
        Location location = new Location(android.location.LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setAccuracy(accuracy);
        LocationManager.getInstance().onLocationChanged(location);
        idle();
    }

    protected static SmileListViewModel smileList(ActivityController<MainActivity> app) {
        return (SmileListViewModel) ((MainViewModel) Screens.top(app.get())).childViewModels.get(0);
    }

    /** Pulls the smile list down, as the user refreshes it, and waits until the refresh ends. */
    protected static void refresh(ActivityController<MainActivity> app) {
        smileList(app).onRefresh();
        refreshed(smileList(app));
    }

    /** Runs the main looper, a second at a time, until the list's refresh has ended. */
    protected static void refreshed(SmileListViewModel list) {
        waitUntil("the refresh to end", () -> {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            return !list.isRefreshing.get();
        });
    }

    /** How many entity/sync requests of this app reached the API replacement. */
    protected static int appSyncs() {
        String modifierUuid = DataManager.getSharedInstance().getConfiguration().getModifierUuid();
        int count = 0;
        for (JsonObject request : server.received("entity/sync")) {
            JsonElement sender = request.getAsJsonObject("content").get("modifierUuid");
            if (sender != null && sender.getAsString().equals(modifierUuid)) {
                count++;
            }
        }
        return count;
    }

    protected static NotificationManager notifications() {
        return (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /** "title / text" of the notice shown under that tag and id, or null. */
    protected static String notice(String tag, int id) {
        Notification notification = shadowOf(notifications()).getNotification(tag, id);
        return notification == null ? null : notification.extras.getCharSequence(Notification.EXTRA_TITLE)
                + " / " + notification.extras.getCharSequence(Notification.EXTRA_TEXT);
    }

    /** A stored column the app reads through no getter. */
    protected static Object column(Object row, String name) throws ReflectiveOperationException {
        Field field = row.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(row);
    }
}
