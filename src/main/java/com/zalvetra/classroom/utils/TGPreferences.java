/*
 * A static wrapper over one private SharedPreferences file, looked up on every call through
 * StubApplication's static context. StubApplication.mContext must therefore be set before any get
 * or set. Writes use apply, which updates the in-memory values at once and saves to disk in the
 * background.
 */
package com.zalvetra.classroom.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.zalvetra.classroom.application.StubApplication;

/**
 * The app's SharedPreferences file. Missing strings read as "", missing numbers as 0 and missing
 * flags as false unless a default is given.
 */
public class TGPreferences {
    private static final String PREFERENCES_NAME = "tg_preferences";

    private static SharedPreferences preferences() {
        // Android caches SharedPreferences per file name, so the repeated lookup returns the same
        // object each time.
        return StubApplication.mContext.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    public static void setStringValue(String key, String value) {
        // apply reports no failure, but a later get in this process already sees the new value.
        preferences().edit().putString(key, value).apply();
    }

    public static String getStringValue(String key) {
        return preferences().getString(key, "");
    }

    public static void setIntegerValue(String key, int value) {
        preferences().edit().putInt(key, value).apply();
    }

    public static int getIntegerValue(String key) {
        return preferences().getInt(key, 0);
    }

    public static int getIntegerValueDefault(String key, int defaultValue) {
        return preferences().getInt(key, defaultValue);
    }

    public static void setBooleanValue(String key, boolean value) {
        preferences().edit().putBoolean(key, value).apply();
    }

    public static boolean getBooleangerValue(String key) {
        return preferences().getBoolean(key, false);
    }

    public static boolean getBooleangerValue(String key, boolean defaultValue) {
        return preferences().getBoolean(key, defaultValue);
    }

    /** Whether the one-time hint under this key has been shown. */
    public static boolean getIsFirstMyClass(String key) {
        // Uses the same file and default as getBooleangerValue, so its keys must not clash with
        // other boolean flags.
        return preferences().getBoolean(key, false);
    }

    public static void putIsFirstMyClass(String key, boolean value) {
        preferences().edit().putBoolean(key, value).apply();
    }
}
