/*
 * Stand-in for com.google.android.gms.maps.model.Marker (Google Maps; not served in a usable
 * form, see LatLng). A marker placed on the map by GoogleMap.addMarker, with the title it was
 * added with.
 */
package com.google.android.gms.maps.model;

public class Marker {

    private final String title;

    /**
     * Made by GoogleMap.addMarker only.
     */
    public Marker(MarkerOptions options) {
        this.title = options.getTitle();
    }

    public String getTitle() {
        return title;
    }
}
