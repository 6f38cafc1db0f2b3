package com.amap.api.maps.model;

/**
 * Stand-in for the AMap SDK (map renderer, location device and navigation page), which cannot run here.
 * The style of the device's blue dot, which the stand-in map does not draw.
 */
public class MyLocationStyle {
    public MyLocationStyle myLocationType(int type) {
        return this;
    }

    public MyLocationStyle interval(long interval) {
        return this;
    }

    public MyLocationStyle strokeColor(int color) {
        return this;
    }

    public MyLocationStyle radiusFillColor(int color) {
        return this;
    }
}
