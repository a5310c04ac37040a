package com.zalvetra.classroom.application;

import android.app.Application;
import android.content.Context;

/**
 * The application. Holds the application context for code without one of its own, and the
 * values the start-up config (api/config) hands out.
 */
public class StubApplication extends Application {
    public static Context mContext;
    /** CDN base that lesson paths are appended to for playing. */
    public static String aliCdn;
    /** Base that lesson paths are appended to for downloading. */
    public static String downLoad;
    /** Set once the user has agreed to download over mobile data in this process. */
    public static boolean no_wifi_download;

    @Override
    public void onCreate() {
        super.onCreate();
        mContext = getApplicationContext();
    }
}
