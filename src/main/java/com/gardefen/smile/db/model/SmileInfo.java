package com.gardefen.smile.db.model;

import java.util.Date;

/**
 * Last known state of the smile with the same identifier. Location and battery stay null until a
 * value is known.
 */
public class SmileInfo extends Base {
    private String identifier;
    private Double latitude;
    private Double longitude;
    private Double battery;
    /**
     * Name of the phone connected to the smile, or null when none is.
     */
    private String connectedDevice;
    private Date connected;
    private Date disconnected;

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public Double getBattery() {
        return battery;
    }

    public void setBattery(Double battery) {
        this.battery = battery;
    }

    public String getConnectedDevice() {
        return connectedDevice;
    }

    public void setConnectedDevice(String connectedDevice) {
        this.connectedDevice = connectedDevice;
    }

    public void setConnected(Date connected) {
        this.connected = connected;
    }

    public void setDisconnected(Date disconnected) {
        this.disconnected = disconnected;
    }
}
