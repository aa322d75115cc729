/*
 * Wraps the platform location service as an app-wide singleton and publishes every received fix
 * through the observable lastLocation, which other code watches. startMonitoringProvider registers
 * this object for periodic updates from each enabled provider, leaving GPS out on request.
 * stopMonitoring removes those registrations along with any forced GPS fix that
 * requestLocationUpdate asked for through a separate listener. Both listeners send their fixes
 * into the same field. Separately, geocodeLocation turns coordinates into a short address text and
 * reuses an earlier result when a cached point lies within 5 metres.
 */
package com.gardefen.smile.location;

import android.content.Context;
import android.databinding.ObservableField;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.text.TextUtils;

import com.gardefen.smile.AppStateTask;
import com.gardefen.smile.SmileApplication;
import com.gardefen.smile.notifications.SmileNotificationManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LocationManager implements LocationListener {
    private Logger log = LoggerFactory.getLogger(this.getClass());
    /**
     * Most recent fix from either listener, and null until the first one arrives; ObservableField
     * notifies its callbacks on set only when the new reference differs from the held one, which
     * is true for each fresh Location.
     */
    public ObservableField<Location> lastLocation = new ObservableField<>();
    private Handler mHandler = null;
    private HandlerThread mHandlerThread = null;
    private android.location.LocationManager locationManager;

    /**
     * Reverse-geocoding cache, searched linearly in insertion order; this class only appends to it
     * and never evicts entries.
     */
    private ArrayList<CachedLocation> cachedLocations = new ArrayList<>();

    /**
     * Created when the class initializes, so SmileApplication.getInstance() must already return
     * the running application at that moment, because the constructor uses it straight away.
     */
    private static LocationManager instance = new LocationManager();

    public static LocationManager getInstance() {
        return instance;
    }

    public LocationManager()
    {
        this.locationManager = (android.location.LocationManager) SmileApplication.getInstance().getSystemService(Context.LOCATION_SERVICE);
        startHandlerThread();
    }

    private void startHandlerThread() {
        mHandlerThread = new HandlerThread("LocationManagerHandlerThread");
        mHandlerThread.start();
        mHandler = new Handler(mHandlerThread.getLooper());
    }

    public void startMonitoringProvider(boolean useGps) {

        // Only providers enabled right now are listed, so a provider enabled later is not picked
        // up until this method runs again. Example: with gps, network and passive enabled and
        // useGps false, only network and passive are registered.
        List<String> providerList = locationManager.getProviders(true);
        for(String provider : providerList) {

            if(!android.location.LocationManager.GPS_PROVIDER.equals(provider) || useGps) {
                try {
                    // While the app is active, each provider is also asked for one immediate fix
                    // instead of waiting for the first periodic one. It is asked first: a later
                    // request of this listener replaces the earlier one for the provider, and the
                    // periodic request still delivers its first fix at once.
                    if(AppStateTask.getInstance().isActiveState()) {
                        log.info("startMonitoringProvider: requestSingleUpdate: " + provider);
                        locationManager.requestSingleUpdate(provider,this,Looper.getMainLooper());
                    }

                    log.info("startMonitoringProvider: requestLocationUpdates: " + provider);
                    // Register the listener with the Location Manager to receive location updates
                    locationManager.requestLocationUpdates(provider, 10 * 60 * 1000, 50, this, Looper.getMainLooper());

                } catch (SecurityException ex) {
                    ex.printStackTrace();
                }
            }

        }
    }

    /**
     * Removes every request registered with this listener, periodic and single alike, and a
     * pending forced fix.
     */
    public void stopMonitoring()
    {
        // Remove the listener you previously added
        log.info("stopMonitoring");
        locationManager.removeUpdates(this);
        locationManager.removeUpdates(singleUpdateListener);
    }

    @Override
    public void onLocationChanged(Location location) {

        log.info("onLocationChanged:" + location.toString());

        updateLocation(location);
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
        log.info("onStatusChanged {}: for provider: " + provider.toString(), status);
    }

    @Override
    public void onProviderEnabled(String provider) {
        log.info("onProviderEnabled for provider: " + provider.toString());
    }

    /**
     * Takes the forced single fixes, so that they don't replace this listener's periodic request.
     */
    private final LocationListener singleUpdateListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            // Forwards the fix, so a forced fix takes exactly the same path into lastLocation as a
            // periodic one.
            LocationManager.this.onLocationChanged(location);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    /**
     * Asks GPS for one fix regardless of useGps and of whether monitoring is running; the result
     * arrives through singleUpdateListener, so this object's periodic registrations stay in place.
     */
    public void requestLocationUpdate()
    {
        try {
            // in order to force update.
            log.info("requestLocationUpdate for GPS");
            locationManager.requestSingleUpdate(android.location.LocationManager.GPS_PROVIDER, singleUpdateListener, Looper.getMainLooper());
        } catch (SecurityException ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onProviderDisabled(String provider) {
        log.info("onProviderDisabled for provider: " + provider.toString());

        // Only GPS being switched off raises a notification; other providers are just logged.
        if(android.location.LocationManager.GPS_PROVIDER.equals(provider)) {
            log.info("onProviderDisabled notifyLocationOff");
            SmileNotificationManager.getInstance().notifyLocationOff();
        }
    }

    public interface IReverseGeolocationListener {
        void onResult(String address);
    }

    /**
     * Returns null for a missing coordinate or a failed lookup. The first cached entry strictly
     * closer than 5 m answers; otherwise a blocking Geocoder lookup runs on the calling thread.
     * Example: with 10.0, 20.0 cached, a query for 10.00003, 20.0 (about 3.3 m away) returns the
     * cached text.
     */
    public String geocodeLocation (Double latitude, Double longitude){

        if (latitude == null || longitude  == null)
            return null;

        for (CachedLocation cachedLocation: cachedLocations) {
            if(cachedLocation.getDistanceInMeters(latitude,longitude) < 5)
                return cachedLocation.getLocation();
        }

        String location = doGeocodeLocation(latitude,longitude);

        // Null results are not stored, so a failed lookup is retried on the next call; an empty
        // string, from an address that has neither part, is stored.
        if(location != null)
            cachedLocations.add(new CachedLocation(latitude,longitude,location));

        return location;
    }

    /**
     * Takes at most one result and joins its first address line and its sub-admin area with ", ",
     * skipping any null part: parts A and B give "A, B", and only A gives "A".
     */
    private String doGeocodeLocation(Double latitude, Double longitude) {

        if (latitude== null || longitude == null)
            return null;

        try {
            log.info(String.format("postGeocodeLocation lat:%s,long:%s",latitude.toString(), longitude.toString()));
            Geocoder geocoder = new Geocoder(SmileApplication.getInstance());
            List<Address> addresses = geocoder.getFromLocation(latitude, longitude, 1);
            // The Geocoder answers null, not an empty list, when it has no service.
            if (addresses == null)
                return null;
            Iterator<Address> it = addresses.iterator();
            if( it.hasNext()) {
                Address address = it.next();

                List<String> addressElements = new ArrayList<>();
                if (address.getAddressLine(0) != null)
                    addressElements.add(address.getAddressLine(0));
                if (address.getSubAdminArea() != null)
                    addressElements.add(address.getSubAdminArea());

                String location = TextUtils.join(", ", addressElements);

                log.info("postGeocodeLocation result: " + location);
                return location;
            } else {
                return null;
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }

    }

    /**
     * Remembers one geocoded point and its text; as an inner class, each entry keeps a reference
     * to the enclosing manager.
     */
    class CachedLocation {
        private double longitude;
        private double latitude;
        private String location;

        /**
         * Builds two Location objects only to call distanceTo, which returns the distance in
         * metres on the WGS84 ellipsoid; the empty provider name plays no part in it.
         */
        public double getDistanceInMeters(double latitude, double longitude)
        {
            Location newLocation = new Location("");

            newLocation.setLatitude(latitude);
            newLocation.setLongitude(longitude);

            Location targetLocation = new Location("");
            targetLocation.setLatitude(this.latitude);
            targetLocation.setLongitude(this.longitude);

            return newLocation.distanceTo(targetLocation);
        }

        public String getLocation() { return  location; }

        public CachedLocation(double latitude, double longitude,String location) {
            this.longitude = longitude;
            this.latitude = latitude;
            this.location = location;
        }
    }

    private void updateLocation(Location location) {
        lastLocation.set(location);
    }
}
