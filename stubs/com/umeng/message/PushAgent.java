package com.umeng.message;

import android.content.Context;

/**
 * Stand-in for the Umeng push SDK, which needs native libraries and the vendor's server: there is no push service here.
 * Keeps its settings; register() always reports onFailure.
 */
public class PushAgent {
    private static PushAgent instance;
    private int displayNotificationNumber;
    private int[] noDisturbMode;
    private int muteDurationSeconds;

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent();
        }
        return instance;
    }

    public void setDisplayNotificationNumber(int number) {
        displayNotificationNumber = number;
    }

    public void setNoDisturbMode(int startHour, int startMinute, int endHour, int endMinute) {
        noDisturbMode = new int[]{startHour, startMinute, endHour, endMinute};
    }

    public void setMuteDurationSeconds(int seconds) {
        muteDurationSeconds = seconds;
    }

    public void register(IUmengRegisterCallback callback) {
        callback.onFailure("-1", "no push service");
    }
}
