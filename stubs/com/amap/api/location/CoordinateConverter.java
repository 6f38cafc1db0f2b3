package com.amap.api.location;

import android.content.Context;

/**
 * Stand-in for the AMap SDK (map renderer, location device and navigation page), which cannot run here.
 * Converts Baidu (BD-09) coordinates to the map's GCJ-02 ones.
 */
public class CoordinateConverter {
    public enum CoordType { BAIDU }

    private static final double X_PI = Math.PI * 3000.0 / 180.0;
    private DPoint point;

    public CoordinateConverter(Context context) {
    }

    public CoordinateConverter from(CoordType type) {
        return this;
    }

    public CoordinateConverter coord(DPoint point) {
        this.point = point;
        return this;
    }

    public DPoint convert() throws Exception {
        if (point == null) {
            throw new IllegalArgumentException("no coordinate to convert");
        }
        double x = point.getLongitude() - 0.0065;
        double y = point.getLatitude() - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * X_PI);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * X_PI);
        return new DPoint(z * Math.sin(theta), z * Math.cos(theta));
    }
}
