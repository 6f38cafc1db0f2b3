package com.amap.api.location;

/**
 * Stand-in for the AMap SDK (map renderer, location device and navigation page), which cannot run here.
 */
public class DPoint {
    private final double latitude;
    private final double longitude;

    public DPoint(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
