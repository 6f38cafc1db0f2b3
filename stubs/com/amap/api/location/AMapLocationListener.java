package com.amap.api.location;

/**
 * Stand-in for the AMap SDK (map renderer, location device and navigation page), which cannot run here.
 */
public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
