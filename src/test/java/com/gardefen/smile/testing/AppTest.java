package com.gardefen.smile.testing;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gardefen.smile.MainActivity;
import com.gardefen.smile.api.ApiManager;
import com.gardefen.smile.ble.model.DummySmileDevice;
import com.gardefen.smile.viewmodel.LoginViewModel;
import com.gardefen.smile.viewmodel.MainViewModel;
import com.gardefen.smile.viewmodel.TutorialViewModel;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import apiserver.ApiServer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the job tests: each test is a fresh start of the app in Robolectric, with the API
 * server replacement from stubs/ behind ApiManager's own url setting.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = FreshSmileApplication.class)
public abstract class AppTest {

    protected static ApiServer server;

    @Before
    public void pointAppAtServer() throws Exception {
        if (server == null) {
            server = ApiServer.start(0);
        }
        ApiManager.getSharedInstance().setApiUrl(server.url());
    }

    /**
     * FileProvider keeps the folders it shares in a static cache, made from the data directory of
     * the first test that used it; each test has its own.
     */
    @Before
    public void forgetSharedFolders() throws Exception {
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    /** A reply that lands after a test ends would be written into the next test's fresh app. */
    @After
    public void waitForTheAppsRequests() {
        waitUntil("the app's requests", () -> Thread.getAllStackTraces().keySet().stream()
                .noneMatch(thread -> thread.getName().startsWith("OkHttp http")));
    }

    @AfterClass
    public static void stopServer() {
        if (server != null) {
            server.stop();
            server = null;
        }
    }

    /** Starts MainActivity through its launcher intent, as the phone's launcher would. */
    protected ActivityController<MainActivity> launch() {
        return launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
    }

    protected ActivityController<MainActivity> launch(Intent intent) {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        idle();
        return controller;
    }

    /** Starts the app, closes the tutorial if shown and registers (or logs in) the email on the login page. */
    protected ActivityController<MainActivity> register(String email) {
        ActivityController<MainActivity> controller = launch();
        if (Screens.top(controller.get()) instanceof TutorialViewModel) {
            ((TutorialViewModel) Screens.top(controller.get())).onTutorialCloseClick(null);
            idle();
        }
        LoginViewModel login = (LoginViewModel) Screens.top(controller.get());
        login.username.set(email);
        login.password.set("secret");
        login.tcAgreed.set(true);
        login.onLoginClick(null);
        waitUntil("the main page", () -> Screens.top(controller.get()) instanceof MainViewModel);
        return controller;
    }

    /** A tag in range, played by the app's own DummySmileDevice, which reports itself connected. */
    protected static DummySmileDevice connect(String identifier) {
        DummySmileDevice tag = new DummySmileDevice();
        tag.identifier.set(identifier);
        tag.connect();
        idle();
        return tag;
    }

    /** The phone's GPS gets a fix, delivered to whoever asked for one. */
    protected static void gpsFix(double latitude, double longitude) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setAccuracy(10);
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);
        idle();
    }

    /** Runs what is queued on the main looper. */
    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds: network replies arrive on other threads. */
    protected static void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** The texts of every visible TextView under the root, in layout order. */
    protected static List<String> texts(View root) {
        List<String> result = new ArrayList<>();
        collectTexts(root, result);
        return result;
    }

    private static void collectTexts(View view, List<String> result) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            result.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), result);
            }
        }
    }

    /** The dialog shown last, or null. */
    protected static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }
}
