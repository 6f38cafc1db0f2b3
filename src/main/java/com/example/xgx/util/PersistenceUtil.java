/*
 * Reads and writes strings in private SharedPreferences files named per call; a missing key reads
 * as an empty string, and apply updates the value in memory at once while writing to disk later.
 */
package com.example.xgx.util;

import android.content.Context;

/**
 * Keeps small values in SharedPreferences, one preferences file per name.
 */
public class PersistenceUtil {
    /**
     * Kept for the object's lifetime; callers pass their activity.
     */
    private Context context;

    public PersistenceUtil(Context context) {
        this.context = context;
    }

    public String getPersistenceString(String file, String key) {
        return context.getSharedPreferences(file, Context.MODE_PRIVATE).getString(key, "");
    }

    public void setPersistenceString(String file, String key, String value) {
        context.getSharedPreferences(file, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}
