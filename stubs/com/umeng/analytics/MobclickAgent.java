package com.umeng.analytics;

import android.content.Context;

/**
 * Stand-in for Umeng analytics (vendor, not served): page and session events are accepted and
 * dropped; nothing is sent anywhere.
 */
public class MobclickAgent {

    public enum EScenarioType {
        E_UM_NORMAL
    }

    public static void setDebugMode(boolean debug) {
    }

    public static void enableEncrypt(boolean encrypt) {
    }

    public static void setCatchUncaughtExceptions(boolean catchExceptions) {
    }

    public static void setScenarioType(Context context, EScenarioType type) {
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    public static void onPageStart(String page) {
    }

    public static void onPageEnd(String page) {
    }
}
