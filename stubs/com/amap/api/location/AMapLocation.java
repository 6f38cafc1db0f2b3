package com.amap.api.location;

/**
 * Stand-in for the AMap SDK (map renderer, location device and navigation page), which cannot run here.
 * One location fix: errorCode 0 with coordinates and district, or non-zero when there is no fix.
 */
public class AMapLocation {
    private final int errorCode;
    private final double latitude;
    private final double longitude;
    private final String district;

    public AMapLocation(int errorCode, double latitude, double longitude, String district) {
        this.errorCode = errorCode;
        this.latitude = latitude;
        this.longitude = longitude;
        this.district = district;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getDistrict() {
        return district;
    }
}
