package com.amap.api.navi;

import com.amap.api.maps.model.Poi;

import java.util.List;

/**
 * Stand-in for the AMap SDK (map renderer, location device and navigation page), which cannot run here.
 */
public class AmapNaviParams {
    private final Poi end;

    public AmapNaviParams(Poi start, List<Poi> ways, Poi end, AmapNaviType type) {
        this.end = end;
    }

    public Poi getEnd() {
        return end;
    }
}
