/*
 * Stand-in for com.google.android.gms.maps.MapView (Google Maps; play-services-maps 17 and later
 * are AndroidX and the map renderer lives in Google Play services, which does not run here).
 *
 * A plain view in place of the rendered map: a FrameLayout that lists each marker as a TextView
 * labelled with the marker's title. Tapping a label calls the map's marker click listener. The
 * map type is kept by its GoogleMap. getMapAsync calls back on the main looper, as the real view
 * does once its map is ready.
 */
package com.google.android.gms.maps;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.maps.model.Marker;

public class MapView extends FrameLayout {

    private final GoogleMap map;
    private final LinearLayout markerViews;

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        map = new GoogleMap(this);
        markerViews = new LinearLayout(context);
        markerViews.setOrientation(LinearLayout.VERTICAL);
        addView(markerViews, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void getMapAsync(final OnMapReadyCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onMapReady(map);
            }
        });
    }

    void showMarker(final Marker marker) {
        TextView label = new TextView(getContext());
        label.setText(marker.getTitle());
        label.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                map.onMarkerClicked(marker);
            }
        });
        markerViews.addView(label);
    }

    void removeMarkers() {
        markerViews.removeAllViews();
    }
}
