/*
 * Saves and reads single values in a private SharedPreferences file, by default the one named
 * FILE_NAME. The typed put or get call is chosen from the runtime class name of the value or
 * default passed in. The overloads taking a file name use another file, while clearAll and
 * clearKey work only on the default file.
 */
package com.zalvetra.classroom.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 数据存储相关的工具类
 */

public class SharedPreferencesUtil {

    private static String FILE_NAME = "TGBulder";

    /**
     * 存储
     */
    public static void setParam(Context context, String key, Object object) {
        setParam(context, FILE_NAME, key, object);
    }


    public static void setParam(Context context, String file, String key, Object object) {

        // Only String, Integer, Boolean, Float and Long are written; any other type, such as
        // Double, falls through and apply commits an empty edit. A null object throws
        // NullPointerException here.
        String type = object.getClass().getSimpleName();

        SharedPreferences sharedPreferences = context.getSharedPreferences(file, Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = sharedPreferences.edit();

        if ("String".equals(type)) {
            editor.putString(key, (String) object);
        } else if ("Integer".equals(type)) {
            editor.putInt(key, (Integer) object);
        } else if ("Boolean".equals(type)) {
            editor.putBoolean(key, (Boolean) object);
        } else if ("Float".equals(type)) {
            editor.putFloat(key, (Float) object);
        } else if ("Long".equals(type)) {
            editor.putLong(key, (Long) object);
        }
        // apply writes to disk in the background, while the clear methods below use commit, which
        // waits for the write.
        editor.apply();
    }

    public static Object getParam(Context context, String key, Object object) {

        return getParam(context, FILE_NAME, key, object);
    }


    public static Object getParam(Context context, String file, String key, Object object) {

        // The default's type picks the getter, so it must match the stored type, or the platform
        // getter throws ClassCastException; an unsupported default type returns null rather than
        // the default.
        String type = object.getClass().getSimpleName();

        SharedPreferences sharedPreferences = context.getSharedPreferences(file, Context.MODE_PRIVATE);

        if ("String".equals(type)) {
            return sharedPreferences.getString(key, (String) object);
        } else if ("Integer".equals(type)) {
            return sharedPreferences.getInt(key, (Integer) object);
        } else if ("Boolean".equals(type)) {
            return sharedPreferences.getBoolean(key, (Boolean) object);
        } else if ("Float".equals(type)) {
            return sharedPreferences.getFloat(key, (Float) object);
        } else if ("Long".equals(type)) {
            return sharedPreferences.getLong(key, (Long) object);
        }
        return null;
    }

    public static void clearAll(Context context) {

        SharedPreferences sharedPreferences = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.clear();
        editor.commit();
    }

    public static void clearKey(Context context, String key) {

        SharedPreferences sharedPreferences = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.remove(key);
        editor.commit();
    }
}
