package com.amap.api.maps.model;

/**
 * Stand-in for the AMap SDK (map renderer, location device and navigation page), which cannot run here.
 * A marker icon: an image resource of the app.
 */
public class BitmapDescriptor {
    final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }

    public int getResourceId() {
        return resourceId;
    }
}
