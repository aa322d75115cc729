/*
 * Copies the device's latest fix into the stored info record of each smile and then asks the API
 * sync task to sync. The constructor subscribes to LocationManager's lastLocation, so every new
 * fix runs updateLocations. That method first drains the identifiers queued by
 * forceUpdateLocation, then updates every stored smile that has a live device.
 * updateLocationMonitoring decides whether and how location monitoring runs, from the login state,
 * the connected smiles, the app state and the user's background-GPS setting.
 */
package com.gardefen.smile.location;

import android.bluetooth.BluetoothAdapter;
import android.databinding.Observable;
import android.location.Location;

import com.gardefen.smile.AppStateTask;
import com.gardefen.smile.ble.SmileManager;
import com.gardefen.smile.ble.model.SmileDevice;
import com.gardefen.smile.db.DataManager;
import com.gardefen.smile.db.model.Smile;
import com.gardefen.smile.db.model.SmileInfo;
import com.gardefen.smile.sync.ApiSyncTask;
import com.gardefen.smile.utils.Event;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LocationUpdateTask {

    private Logger log = LoggerFactory.getLogger(this.getClass());

    public Event<String> smileLocationUpdated = new Event<>();
    /**
     * FIFO of identifiers waiting for the next fix; duplicates stay as separate entries, and each
     * entry is handled once.
     */
    private ArrayList<String> forcedLocationUpdate = new ArrayList<>();

    private static LocationUpdateTask instance = new LocationUpdateTask();

    public static LocationUpdateTask getInstance() {
        return instance;
    }

    private LocationUpdateTask() {
        // The callback is never removed, so the singleton reacts to every fix for the life of the
        // process.
        LocationManager.getInstance().lastLocation.addOnPropertyChangedCallback(new android.databinding.Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                updateLocations();
            }
        });
    }

    public void updateLocations() {
        log.info("updateLocations");

        // Forced identifiers are not checked against live devices, and one that also belongs to a
        // stored smile with a device is written twice in the same pass.
        while(forcedLocationUpdate.size() > 0){
            String identifier = forcedLocationUpdate.remove(0);
            log.info("updateLocations: updating location for forced smile:"+ identifier);

            updateLocation(identifier);
        }

        List<Smile> smiles = DataManager.getSharedInstance().loadSmiles();
        for (Smile smile: smiles) {
            SmileDevice smileDevice = SmileManager.getInstance().smileDeviceWithId(smile.getIdentifier());

            if (smileDevice == null)
                continue;

            log.info("updateLocations: updating location for smile:"+ smileDevice.identifier.get());
            updateLocation(smileDevice.identifier.get());
        }

        // Runs after every pass, even when no record changed.
        ApiSyncTask.getSharedInstance().trySync(false);
    }

    public void forceUpdateLocation(String identifier) {
        log.info("forceUpdateLocation: updating location for smile:"+ identifier);
        forcedLocationUpdate.add(identifier);

        // The queued identifier is served by the next change of lastLocation from any provider,
        // which may be a periodic fix that arrives before the forced GPS one.
        LocationManager.getInstance().requestLocationUpdate();
    }

    /**
     * With no fix, no stored Smile or no SmileInfo, it writes nothing and raises no event.
     * Otherwise it saves the coordinates, plus the adapter name, the current time and the battery
     * level when the device is live, and then raises smileLocationUpdated.
     */
    public void updateLocation(String identifier) {
        Location location = LocationManager.getInstance().lastLocation.get();

        if (location == null)
        {
            log.info(String.format("updateLocation: location is null"));
            return;
        }

        log.info(String.format("updateLocation: smile: %s and location: %s",identifier, location.toString()));
        SmileDevice smileDevice = SmileManager.getInstance().smileDeviceWithId(identifier);
        Smile smile = DataManager.getSharedInstance().loadSmileForIdentifier(identifier);
        if (smile == null || location == null)
            return;

        log.info("updateLocation: smile name: {}", smile.getName());

        SmileInfo smileInfo = DataManager.getSharedInstance().loadSmileInfoForIdentifier(identifier);
        if(smileInfo != null) {
            smileInfo.setLatitude(location.getLatitude());
            smileInfo.setLongitude(location.getLongitude());

            // getDefaultAdapter returns null on hardware without Bluetooth.
            if (smileDevice != null && BluetoothAdapter.getDefaultAdapter() != null) {
                smileInfo.setConnectedDevice(BluetoothAdapter.getDefaultAdapter().getName());
                smileInfo.setConnected(new Date());
            }
            if (smileDevice != null && smileDevice.battery.get() != null) {
                smileInfo.setBattery(smileDevice.battery.get());
            }

            smileInfo.save();

            log.info("updateLocation: raising smileLocationUpdated", smile.getName());
            smileLocationUpdated.raise(identifier);
        }
    }

    /**
     * Always stops first, so a failed check leaves monitoring off. Example: logged in, one smile,
     * app in the background and background GPS disabled registers every enabled provider except
     * GPS.
     */
    public void updateLocationMonitoring(){
        log.info("LocationUpdateTask: updateMonitoringLocation");

        LocationManager.getInstance().stopMonitoring();

        if (!DataManager.getSharedInstance().isLogged())
        {
            log.info("LocationUpdateTask: updateLocationMonitoring, location not started, user is not logged");
            return;
        }

        // Counts SmileManager's in-memory smiles, not the stored ones that updateLocations reads.
        if(SmileManager.getInstance().smiles.size() == 0)
        {
            log.info("LocationUpdateTask: updateLocationMonitoring, no smiles connected");
            return;
        } else if (AppStateTask.getInstance().isActiveState()) {
            LocationManager.getInstance().startMonitoringProvider(true);
            log.info("LocationUpdateTask: updateLocationMonitoring, app on foreground, using gps");
        } else if (DataManager.getSharedInstance().getUserConfiguration().getUseGPSOnBackground()) {
            log.info("LocationUpdateTask: updateLocationMonitoring, app on background, using GPS");
            LocationManager.getInstance().startMonitoringProvider(true);
        } else {
            log.info("LocationUpdateTask: updateLocationMonitoring, app on background, NOT using GPS");
            LocationManager.getInstance().startMonitoringProvider(false);
        }
    }
}
