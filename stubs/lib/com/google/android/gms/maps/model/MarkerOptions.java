/*
 * Stand-in for com.google.android.gms.maps.model.MarkerOptions (Google Maps; not served in a
 * usable form, see LatLng). The builder MapPin fills (title, position, icon); the map stand-in
 * reads the title back, which is what it shows.
 */
package com.google.android.gms.maps.model;

public class MarkerOptions {

    private String title;
    private LatLng position;
    private BitmapDescriptor icon;

    public MarkerOptions() {
    }

    public MarkerOptions title(String title) {
        this.title = title;
        return this;
    }

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    public String getTitle() {
        return title;
    }
}
