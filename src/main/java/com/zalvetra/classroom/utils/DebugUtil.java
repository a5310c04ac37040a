/*
 * Wraps android.util.Log at four levels behind the public, non-final DEBUG flag. Each call reads
 * the flag afresh, so turning it off at run time silences every later call.
 */
package com.zalvetra.classroom.utils;

import android.util.Log;

/**
 * Log output, written only while DEBUG is on.
 */
public class DebugUtil {
    public static boolean DEBUG = true;

    public static void d(String tag, String msg) {
        if (DEBUG) {
            // String.valueOf turns a null msg into the text "null" before it reaches Log.
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void i(String tag, String msg) {
        if (DEBUG) {
            Log.i(tag, String.valueOf(msg));
        }
    }

    public static void w(String tag, String msg) {
        if (DEBUG) {
            Log.w(tag, String.valueOf(msg));
        }
    }

    public static void e(String tag, String msg) {
        if (DEBUG) {
            Log.e(tag, String.valueOf(msg));
        }
    }
}
