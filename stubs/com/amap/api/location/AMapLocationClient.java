package com.amap.api.location;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.List;

/**
 * Stand-in for the AMap SDK (map renderer, location device and navigation page), which cannot run here.
 * Reads the newest last known fix of Android's LocationManager at the option's interval and the
 * district from Android's Geocoder ("" when it has none); errorCode 12 when there is no fix.
 */
public class AMapLocationClient {
    private final Context context;
    private final Geocoder geocoder;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private final Runnable locate = new Runnable() {
        @Override
        public void run() {
            if (listener != null) {
                listener.onLocationChanged(locate());
            }
            if (!option.isOnceLocation()) {
                handler.postDelayed(this, option.getInterval());
            }
        }
    };

    public AMapLocationClient(Context context) {
        this.context = context;
        this.geocoder = new Geocoder(context);
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        handler.removeCallbacks(locate);
        handler.post(locate);
    }

    public void onDestroy() {
        handler.removeCallbacks(locate);
        listener = null;
    }

    @SuppressLint("MissingPermission")
    private AMapLocation locate() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location fix = null;
        // Unlike the real AMap client, which performs its own positioning, this stub only picks
        // the newest last known fix among Android's enabled providers, so a fix exists only if a
        // test has set one.
        for (String provider : manager.getProviders(true)) {
            Location last = manager.getLastKnownLocation(provider);
            if (last != null && (fix == null || last.getTime() > fix.getTime())) {
                fix = last;
            }
        }
        if (fix == null) {
            return new AMapLocation(12, 0, 0, null);
        }
        String district = "";
        if (option.isNeedAddress()) {
            try {
                List<Address> addresses = geocoder.getFromLocation(fix.getLatitude(), fix.getLongitude(), 1);
                if (addresses != null && !addresses.isEmpty() && addresses.get(0).getSubLocality() != null) {
                    district = addresses.get(0).getSubLocality();
                }
            } catch (IOException e) {
                // no address service: the fix comes without a district
            }
        }
        return new AMapLocation(0, fix.getLatitude(), fix.getLongitude(), district);
    }
}
