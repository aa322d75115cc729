/*
 * Holds an observable title, icon resource id and position for a map pin, and converts them into
 * Google Maps MarkerOptions.
 */
package com.gardefen.smile.model;

import android.databinding.ObservableField;

import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

public class MapPin {

    public ObservableField<String> title = new ObservableField<>();
    public ObservableField<Integer> iconResourceId = new ObservableField<>();
    public ObservableField<LatLng> location = new ObservableField<>();

    /**
     * Returns null while no position is set; title and icon are read at call time, and an unset
     * icon id throws when it is unboxed.
     */
    public MarkerOptions createInitialMarkerOptions() {

        if (location.get() == null)
            return null;

        return new MarkerOptions().title(title.get()).position(location.get()).icon(BitmapDescriptorFactory.fromResource(iconResourceId.get()));
    }
}
