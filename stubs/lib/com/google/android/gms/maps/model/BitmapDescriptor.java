/*
 * Stand-in for com.google.android.gms.maps.model.BitmapDescriptor (Google Maps; not served in a
 * usable form, see LatLng). An opaque marker image, made by BitmapDescriptorFactory; here it only
 * keeps the drawable resource it was made from.
 */
package com.google.android.gms.maps.model;

public class BitmapDescriptor {

    final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }
}
