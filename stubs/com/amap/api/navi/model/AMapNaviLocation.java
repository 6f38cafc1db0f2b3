package com.amap.api.navi.model;

/**
 * Stand-in for the AMap SDK (map renderer, location device and navigation page), which cannot run here.
 * A location during navigation; the stand-in navigation page reports none.
 */
public class AMapNaviLocation {
}
