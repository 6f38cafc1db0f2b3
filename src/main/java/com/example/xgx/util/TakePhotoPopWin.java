package com.example.xgx.util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.example.xgx.alaparking.R;

/**
 * The carport window at the bottom of the map: street name, free carports, distance and the
 * "到这去" button, whose texts and click the caller sets.
 */
public class TakePhotoPopWin extends PopupWindow {

    public TakePhotoPopWin(Context mContext) {
        super(LayoutInflater.from(mContext).inflate(R.layout.layout_carport_popupwindow, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
        setAnimationStyle(R.style.popupwindow_animation);
    }
}
