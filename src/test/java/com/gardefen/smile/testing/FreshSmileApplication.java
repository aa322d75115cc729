/*
 * Resets the app's static state at each Application start after the first in the process, then
 * hands over to the app's own onCreate. It points SmileApplication's instance field at this
 * object, rebuilds each listed singleton in array order and clears the static activity, service
 * and drawable-cache state.
 */
package com.gardefen.smile.testing;

import com.gardefen.smile.SmileApplication;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * Robolectric runs every test of a class loader in one process, so the app's eager singletons
 * would outlive the Application they were made with. This test application makes each test a
 * fresh process start: it builds new singletons, in the order a cold start initialises them,
 * before the app's own onCreate runs.
 */
public class FreshSmileApplication extends SmileApplication {

    /**
     * Rebuilt in this order; a constructor that reaches another singleton gets the new one only if
     * that class comes earlier here.
     */
    private static final String[] SINGLETONS = {
            "com.gardefen.smile.api.ApiManager",
            "com.gardefen.smile.db.DataManager",
            "com.gardefen.smile.utils.FontCache",
            "com.gardefen.smile.utils.SoundSchemeManager",
            "com.gardefen.smile.sync.ApiSyncTask",
            "com.gardefen.smile.model.SmileModelList",
            "com.gardefen.smile.ble.SmileManager",
            "com.gardefen.smile.location.LocationManager",
            "com.gardefen.smile.location.LocationUpdateTask",
            "com.gardefen.smile.notifications.SilenceManager",
            "com.gardefen.smile.notifications.SmileNotificationManager",
            "com.gardefen.smile.ble.BluetoothStateTask",
            "com.gardefen.smile.ble.SmileConnectionTask",
            "com.gardefen.smile.ble.SmileKeyPressedTask",
            "com.gardefen.smile.AppStateTask",
            "com.gardefen.smile.ble.SmileMotionTask",
            "com.gardefen.smile.notifications.PushTask",
            "com.gardefen.smile.widget.SmileWidgetUpdateTask",
    };

    /**
     * Static, so it outlives each test; the first start keeps the singletons the class
     * initialisers just built.
     */
    private static boolean firstStart = true;

    @Override
    public void onCreate() {
        if (!firstStart) {
            try {
                // Set first so the singletons rebuilt below find this application, not the
                // previous test's.
                setStatic(SmileApplication.class, "smileApplicationInstance", this);
                for (String name : SINGLETONS) {
                    Class<?> clazz = Class.forName(name);
                    Constructor<?> constructor = clazz.getDeclaredConstructor();
                    constructor.setAccessible(true);
                    for (Field field : clazz.getDeclaredFields()) {
                        // Only fields typed exactly as the class itself are replaced, each with
                        // its own new instance.
                        if (Modifier.isStatic(field.getModifiers()) && field.getType() == clazz) {
                            field.setAccessible(true);
                            field.set(null, constructor.newInstance());
                        }
                    }
                }
                setStatic(Class.forName("com.gardefen.smile.MainActivity"), "instance", null);
                setStatic(Class.forName("com.gardefen.smile.service.SmileService"), "instance", null);
                ((java.util.Map<?, ?>) getStatic(SmileApplication.class, "drawablesCache")).clear();
            } catch (ReflectiveOperationException e) {
                // A renamed class or field fails the test start here rather than leaving stale
                // state.
                throw new IllegalStateException(e);
            }
        }
        firstStart = false;
        super.onCreate();
    }

    private static void setStatic(Class<?> clazz, String name, Object value) throws ReflectiveOperationException {
        Field field = clazz.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    private static Object getStatic(Class<?> clazz, String name) throws ReflectiveOperationException {
        Field field = clazz.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(null);
    }
}
