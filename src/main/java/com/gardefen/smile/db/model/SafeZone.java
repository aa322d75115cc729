package com.gardefen.smile.db.model;

/**
 * A place where alarms stay silent. The coordinates are set when the zone is created and read as
 * double, so they must not be null. address is only shown; nothing in the app sets it.
 */
public class SafeZone extends Base {
    private String name;
    private String address;
    private Double latitude;
    private Double longitude;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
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
}
