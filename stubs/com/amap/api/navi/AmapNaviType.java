package com.amap.api.navi;

/**
 * Stand-in for the AMap SDK (map renderer, location device and navigation page), which cannot run here.
 */
public enum AmapNaviType {
    DRIVER
}
