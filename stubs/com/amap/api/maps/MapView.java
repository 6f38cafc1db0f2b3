/*
 * The lifecycle calls that drive the real map's rendering do nothing here, and onDestroy only
 * removes the marker icons; no tiles are drawn, and the camera only places those icons.
 */
package com.amap.api.maps;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;

/**
 * Stand-in for the AMap SDK (map renderer, location device and navigation page), which cannot run here.
 * Draws no tiles: it places each marker's icon where a Web Mercator map at the camera's centre
 * and zoom would put it.
 */
public class MapView extends FrameLayout {
    private final AMap map = new AMap(this);
    private LatLng center = new LatLng(0, 0);
    private float zoom = 10;

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AMap getMap() {
        return map;
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onDestroy() {
        removeAllViews();
    }

    void moveTo(LatLng target, float zoom) {
        center = target;
        this.zoom = zoom;
        requestLayout();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        double pixelsPerDegree = 256 * Math.pow(2, zoom) / 360;
        for (int i = 0; i < getChildCount(); i++) {
            View icon = getChildAt(i);
            LatLng position = ((Marker) icon.getTag()).getPosition();
            if (position == null) {
                continue;
            }
            int x = (right - left) / 2 + (int) ((position.longitude - center.longitude) * pixelsPerDegree)
                    - icon.getMeasuredWidth() / 2;
            int y = (bottom - top) / 2 - (int) ((mercator(position.latitude) - mercator(center.latitude)) * pixelsPerDegree)
                    - icon.getMeasuredHeight();
            icon.layout(x, y, x + icon.getMeasuredWidth(), y + icon.getMeasuredHeight());
        }
    }

    private static double mercator(double latitude) {
        return Math.toDegrees(Math.log(Math.tan(Math.PI / 4 + Math.toRadians(latitude) / 2)));
    }
}
