package com.gardefen.smile.views;

import android.content.Context;
import android.databinding.Observable;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableList;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.gardefen.smile.model.MapPin;
import com.gardefen.smile.model.OnMapPinClickListener;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * A map that shows one marker per pin that has a location, and follows the pin list and each
 * pin's fields. Pins and map type given before the map is ready are applied once it is.
 */
public class CustomMapView extends MapView {

    private GoogleMap googleMap;
    private ObservableArrayList<MapPin> pins;
    private int mapType;
    private OnMapPinClickListener onMapPinClickListener;
    /**
     * The pin behind each marker on the map, for the click listener.
     */
    private HashMap<Marker, MapPin> markerPins = new HashMap<>();
    /**
     * The pins whose fields this view follows: a pin that gets its location later then appears.
     */
    private ArrayList<MapPin> observedPins = new ArrayList<>();
    private Handler handler = new Handler(Looper.getMainLooper());

    public CustomMapView(Context context, AttributeSet attrs) {
        super(context, attrs);

        getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(GoogleMap map) {
                googleMap = map;
                googleMap.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {
                    @Override
                    public boolean onMarkerClick(Marker marker) {
                        MapPin pin = markerPins.get(marker);
                        if (pin != null && onMapPinClickListener != null) {
                            onMapPinClickListener.onMapPinClicked(pin);
                        }
                        return true;
                    }
                });
                setMapType(mapType);
                drawPins();
            }
        });
    }

    /**
     * A null list clears the map.
     */
    public void setPins(ObservableArrayList<MapPin> pins) {
        if (this.pins != pins) {
            if (this.pins != null) {
                this.pins.removeOnListChangedCallback(pinsChangedCallback);
            }
            this.pins = pins;
            if (this.pins != null) {
                this.pins.addOnListChangedCallback(pinsChangedCallback);
            }
        }
        followPins();
    }

    /**
     * 0 is the standard map, 1 satellite.
     */
    public void setMapType(int mapType) {
        this.mapType = mapType;
        if (googleMap != null) {
            googleMap.setMapType(mapType == 1 ? GoogleMap.MAP_TYPE_SATELLITE : GoogleMap.MAP_TYPE_NORMAL);
        }
    }

    public void setOnMapPinClickListener(OnMapPinClickListener onMapPinClickListener) {
        this.onMapPinClickListener = onMapPinClickListener;
    }

    private void drawPins() {
        if (googleMap == null) {
            return;
        }

        googleMap.clear();
        markerPins.clear();
        if (pins == null) {
            return;
        }
        for (MapPin pin : pins) {
            // null while the pin has no location yet
            MarkerOptions markerOptions = pin.createInitialMarkerOptions();
            if (markerOptions != null) {
                markerPins.put(googleMap.addMarker(markerOptions), pin);
            }
        }
    }

    /**
     * Moves the field callbacks to the pins now in the list, then redraws.
     */
    private void followPins() {
        for (MapPin pin : observedPins) {
            pin.location.removeOnPropertyChangedCallback(pinChangedCallback);
            pin.title.removeOnPropertyChangedCallback(pinChangedCallback);
            pin.iconResourceId.removeOnPropertyChangedCallback(pinChangedCallback);
        }
        observedPins.clear();
        if (pins != null) {
            for (MapPin pin : pins) {
                pin.location.addOnPropertyChangedCallback(pinChangedCallback);
                pin.title.addOnPropertyChangedCallback(pinChangedCallback);
                pin.iconResourceId.addOnPropertyChangedCallback(pinChangedCallback);
                observedPins.add(pin);
            }
        }
        drawPins();
    }

    private Runnable redrawPins = new Runnable() {
        @Override
        public void run() {
            drawPins();
        }
    };

    /**
     * SmileModel sets a pin's location, title and icon one after another, and a pin with a
     * location but no icon cannot make its marker. So the redraw is posted, once, to run after
     * all of them are set.
     */
    private Observable.OnPropertyChangedCallback pinChangedCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            handler.removeCallbacks(redrawPins);
            handler.post(redrawPins);
        }
    };

    /**
     * Any change to the list redraws every marker.
     */
    private ObservableList.OnListChangedCallback<ObservableList<MapPin>> pinsChangedCallback = new ObservableList.OnListChangedCallback<ObservableList<MapPin>>() {
        @Override
        public void onChanged(ObservableList<MapPin> sender) {
            followPins();
        }

        @Override
        public void onItemRangeChanged(ObservableList<MapPin> sender, int positionStart, int itemCount) {
            followPins();
        }

        @Override
        public void onItemRangeInserted(ObservableList<MapPin> sender, int positionStart, int itemCount) {
            followPins();
        }

        @Override
        public void onItemRangeMoved(ObservableList<MapPin> sender, int fromPosition, int toPosition, int itemCount) {
            followPins();
        }

        @Override
        public void onItemRangeRemoved(ObservableList<MapPin> sender, int positionStart, int itemCount) {
            followPins();
        }
    };
}
