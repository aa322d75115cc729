/*
 * Decides whether phone connection and disconnection alarms should sound, based on login state,
 * the per-alarm switches in the user configuration, a night-shift time window and nearness to a
 * saved safe zone. The public alarm methods read DataManager on every call. For phone alarms they
 * also call isSafeZone and isNightShift, which read the clock and LocationManager's last known
 * location. Nothing is cached between calls.
 */
package com.gardefen.smile.notifications;

import android.location.Location;

import com.google.android.gms.maps.model.LatLng;
import com.gardefen.smile.db.DataManager;
import com.gardefen.smile.db.model.SafeZone;
import com.gardefen.smile.db.model.UserConfiguration;
import com.gardefen.smile.location.LocationManager;
import com.gardefen.smile.utils.DateUtils;

import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SilenceManager {

    private static SilenceManager instance = new SilenceManager();
    /**
     * Margin in meters added to the location's reported accuracy when testing whether a position
     * lies inside a safe zone.
     */
    final static float SAFE_ZONE_RADIUS = 50f;
    private static final String TAG = SilenceManager.class.getSimpleName();

    private Logger log = LoggerFactory.getLogger(getClass());

    public static SilenceManager getInstance() {
        return instance;
    }

    private SilenceManager() {

    }

    /**
     * Both endpoints are exclusive. With from=80000 and to=20000 the window wraps, so a time of
     * 5000 counts as inside and 50000 does not. If from equals to, the wrap branch treats every
     * time except exactly from as night shift.
     */
    boolean isNightShift() {
        long time = DateUtils.getSecondsFromStartOfDay(new Date());
        Boolean nightShift = false;
        UserConfiguration userConfiguration = DataManager.getSharedInstance().getUserConfiguration();
        if (userConfiguration.getNightShiftAlarm()) {
            if (userConfiguration.getNightShiftFrom() < userConfiguration.getNightShiftTo()) {
                nightShift = userConfiguration.getNightShiftFrom() < time && time < userConfiguration.getNightShiftTo();
            } else {
                // night shift wraps past midnight
                nightShift = time < userConfiguration.getNightShiftTo() || userConfiguration.getNightShiftFrom() < time;
            }
        }
        log.info("isNightShift:"+nightShift);
        return nightShift;
    }

    boolean isSafeZone() {
        UserConfiguration userConfiguration = DataManager.getSharedInstance().getUserConfiguration();
        Boolean safeZone = false;
        if (userConfiguration.getSafeZoneAlarm()) {
            List<SafeZone> safeZones = DataManager.getSharedInstance().loadSafeZones();
            // Without a known location no zone can match, so the result stays false.
            Location location = LocationManager.getInstance().lastLocation.get();

            if (location != null) {
                for (SafeZone zone : safeZones) {

                    float[] distance = new float[1];

                    Location.distanceBetween(zone.getLatitude(), zone.getLongitude(), location.getLatitude(), location.getLongitude(), distance);

                    log.info("isSafeZone: {}, currentLocation: {}, safeZoneLocation: {}", zone.getName(), location.toString(), new LatLng(zone.getLatitude(), zone.getLongitude()).toString());

                    // Distances are in meters. With an accuracy of 20 and a distance of 60, the
                    // test is 60 < 70, so the phone counts as inside; the first matching zone ends
                    // the loop.
                    if (distance[0] < (location.getAccuracy()+SAFE_ZONE_RADIUS)) {
                        safeZone = true;
                        break;
                    }
                }
            }
        }
        log.info("isSafeZone:"+safeZone);
        return safeZone;
    }

    public boolean smileDisconnectionAlarm() {
        return !DataManager.getSharedInstance().isLogged() || DataManager.getSharedInstance().getUserConfiguration().getSmileDisconnectionAlarm();
    }

    /**
     * When nobody is logged in, the alarm is always on. Otherwise the switch must be on and both
     * silencing checks must be false. The safe-zone and night-shift checks only run when the
     * switch is on.
     */
    public boolean phoneConnectionAlarm() {
        return !DataManager.getSharedInstance().isLogged()
                || (DataManager.getSharedInstance().getUserConfiguration().getPhoneConnectionAlarm() && !isSafeZone() && !isNightShift());
    }

    public boolean phoneDisconnectionAlarm() {
        return !DataManager.getSharedInstance().isLogged()
                || (DataManager.getSharedInstance().getUserConfiguration().getPhoneDisconnectionAlarm() && !isSafeZone() && !isNightShift());
    }
}
