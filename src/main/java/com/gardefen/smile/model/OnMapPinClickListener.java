/*
 * Callback interface that receives a MapPin through onMapPinClicked.
 */
package com.gardefen.smile.model;

public interface OnMapPinClickListener {

    void onMapPinClicked(MapPin mapPin);
}
