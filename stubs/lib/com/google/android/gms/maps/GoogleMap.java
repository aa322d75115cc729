/*
 * Stand-in for com.google.android.gms.maps.GoogleMap (Google Maps; play-services-maps 17 and
 * later are AndroidX and the renderer lives in Google Play services, which does not run here).
 * The map of one MapView, with what CustomMapView calls: markers, their click listener and the
 * map type. Each marker is shown by the MapView as a labelled view.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

public class GoogleMap {

    public static final int MAP_TYPE_NORMAL = 1;
    public static final int MAP_TYPE_SATELLITE = 2;

    private final MapView mapView;
    private int mapType = MAP_TYPE_NORMAL;
    private OnMarkerClickListener onMarkerClickListener;

    GoogleMap(MapView mapView) {
        this.mapView = mapView;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        mapView.showMarker(marker);
        return marker;
    }

    /**
     * Removes every marker.
     */
    public void clear() {
        mapView.removeMarkers();
    }

    public void setMapType(int mapType) {
        this.mapType = mapType;
    }

    public int getMapType() {
        return mapType;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        this.onMarkerClickListener = listener;
    }

    void onMarkerClicked(Marker marker) {
        if (onMarkerClickListener != null) {
            onMarkerClickListener.onMarkerClick(marker);
        }
    }

    public interface OnMarkerClickListener {

        /**
         * Returns true when the click is consumed; this stand-in has no default behaviour to skip.
         */
        boolean onMarkerClick(Marker marker);
    }
}
