/*
 * Stand-in for com.google.android.gms.maps.OnMapReadyCallback (Google Maps; play-services-maps 17
 * and later are AndroidX and the renderer lives in Google Play services, which does not run
 * here). Called back by MapView.getMapAsync.
 */
package com.google.android.gms.maps;

public interface OnMapReadyCallback {

    void onMapReady(GoogleMap googleMap);
}
