// Stand-in for the Gensee player SDK (com.gensee, proprietary, not served), written from the
// app's callers.
package com.gensee.utils;

import android.util.Log;

/**
 * Debug logging under the tag "GenseeLog" unless a tag is given.
 */
public class GenseeLog {

    private static final String TAG = "GenseeLog";

    public static void d(String message) {
        Log.d(TAG, String.valueOf(message));
    }

    public static void d(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }
}
