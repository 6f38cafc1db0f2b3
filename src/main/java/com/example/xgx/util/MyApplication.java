/*
 * Runs process-wide start-up: it records the app's version code in a static field, registers the
 * device with the Umeng push service and keeps the returned token in a static field, then asks for
 * phone-state, storage and camera permissions. Both static values are read through the static
 * getters, so they are only as current as these steps and callbacks make them.
 */
package com.example.xgx.util;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;

import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpListener;
import com.mylhyl.acp.AcpOptions;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;

import java.util.List;

public class MyApplication extends Application {
    private Context context;
    /**
     * Stays 0 if the package lookup fails.
     */
    private static int versionCode;
    /**
     * Null until push registration succeeds, and stays null on failure because onFailure does
     * nothing.
     */
    public static String deviceT;

    public static String getDeviceT() {
        return deviceT;
    }

    public static void setDeviceT(String deviceT) {
        MyApplication.deviceT = deviceT;
    }

    public static int getVersionCode() {
        return versionCode;
    }

    public static void setVersionCode(int versionCode) {
        MyApplication.versionCode = versionCode;
    }


    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        // Reading the version code needs no permission.
        try {
            versionCode = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        PushAgent mPushAgent = PushAgent.getInstance(this);
        mPushAgent.setDisplayNotificationNumber(0);
        mPushAgent.setNoDisturbMode(0, 0, 0, 0);
        mPushAgent.setMuteDurationSeconds(1);
         /*注册Umeng平台*/
        mPushAgent.register(new IUmengRegisterCallback() {
                    @Override
                    public void onSuccess(final String deviceToken) {
                        deviceT = deviceToken;
                    }
                    @Override
                    public void onFailure(String s, String s1) {

                    }
                });
        // Both permission callbacks are empty, so a denial changes nothing here; code that needs
        // these permissions has to check for them itself.
        Acp.getInstance(this).request(new AcpOptions.Builder()
                .setPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                .build()
                , new AcpListener() {
                    @Override
                    public void onGranted() {
                    }
                    @Override
                    public void onDenied(List<String> permissions) {

                    }
                });


    }


}
