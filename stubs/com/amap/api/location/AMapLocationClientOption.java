package com.amap.api.location;

/**
 * Stand-in for the AMap SDK (map renderer, location device and navigation page), which cannot run here.
 * Keeps the settings that the stand-in client uses (interval, once, address); the others tune
 * the vendor's positioning, which is not here, and are accepted as they are.
 */
public class AMapLocationClientOption {
    public enum AMapLocationMode { Hight_Accuracy }

    private long interval = 2000;
    private boolean onceLocation;
    private boolean needAddress = true;

    public AMapLocationClientOption setLocationMode(AMapLocationMode mode) {
        return this;
    }

    public AMapLocationClientOption setGpsFirst(boolean gpsFirst) {
        return this;
    }

    public void setHttpTimeOut(long timeout) {
    }

    public AMapLocationClientOption setInterval(long interval) {
        this.interval = interval;
        return this;
    }

    public AMapLocationClientOption setNeedAddress(boolean needAddress) {
        this.needAddress = needAddress;
        return this;
    }

    public AMapLocationClientOption setOnceLocation(boolean onceLocation) {
        this.onceLocation = onceLocation;
        return this;
    }

    public void setOnceLocationLatest(boolean latest) {
    }

    public void setSensorEnable(boolean sensorEnable) {
    }

    public void setWifiScan(boolean wifiScan) {
    }

    long getInterval() {
        return interval;
    }

    boolean isOnceLocation() {
        return onceLocation;
    }

    boolean isNeedAddress() {
        return needAddress;
    }
}
