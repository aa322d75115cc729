/*
 * Stand-in for com.google.android.gms.maps.model.LatLng (Google Maps). play-services-maps 17 and
 * later are AndroidX, and the map renderer lives in Google Play services, which does not run
 * here, so the maps classes the app uses are written here from its callers (MapPin, SmileModel,
 * SilenceManager, CustomMapView).
 */
package com.google.android.gms.maps.model;

public class LatLng {

    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    /**
     * The form of the real class, for example "lat/lng: (48.2,16.37)".
     */
    @Override
    public String toString() {
        return "lat/lng: (" + latitude + "," + longitude + ")";
    }
}
