/*
 * Unlike the real AMap, which draws markers and the location dot on its own rendered map, markers
 * here are plain views on the MapView, and the location style and layer calls do nothing.
 */
package com.amap.api.maps;

import android.view.View;
import android.widget.ImageView;

import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;

/**
 * Stand-in for the AMap SDK (map renderer, location device and navigation page), which cannot run here.
 * Each marker is a clickable icon on the MapView that calls the marker-click listener.
 */
public class AMap {
    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    private final MapView mapView;
    private OnMarkerClickListener onMarkerClickListener;

    AMap(MapView mapView) {
        this.mapView = mapView;
    }

    public void moveCamera(CameraUpdate update) {
        mapView.moveTo(update.target, update.zoom);
    }

    public void setMyLocationStyle(MyLocationStyle style) {
    }

    public void setMyLocationEnabled(boolean enabled) {
    }

    public void clear() {
        mapView.removeAllViews();
    }

    public Marker addMarker(MarkerOptions options) {
        final Marker marker = new Marker(options);
        ImageView icon = new ImageView(mapView.getContext());
        icon.setImageResource(options.getIcon().getResourceId());
        icon.setTag(marker);
        icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onMarkerClickListener != null) {
                    onMarkerClickListener.onMarkerClick(marker);
                }
            }
        });
        mapView.addView(icon);
        return marker;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        onMarkerClickListener = listener;
    }
}
