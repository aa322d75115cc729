/*
 * Stand-in for com.google.android.gms.maps.model.BitmapDescriptorFactory (Google Maps; not served
 * in a usable form, see LatLng). Only fromResource, which MapPin calls.
 */
package com.google.android.gms.maps.model;

public class BitmapDescriptorFactory {

    private BitmapDescriptorFactory() {
    }

    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor(resourceId);
    }
}
