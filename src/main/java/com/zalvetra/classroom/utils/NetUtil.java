/*
 * Maps the active network reported by ConnectivityManager to one of three int codes.
 * isNetworkConnected is getNetWorkState with the no-connection code ruled out.
 */
package com.zalvetra.classroom.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * The kind of network the device is on.
 */
public class NetUtil {
    public static final int NETWORK_NONE = -1;
    public static final int NETWORK_MOBILE = 0;
    public static final int NETWORK_WIFI = 1;

    /** 1 on WIFI, 0 on mobile data, -1 with no connection. */
    public static int getNetWorkState(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service is treated like having no active network.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return NETWORK_NONE;
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return NETWORK_WIFI;
        }
        // Any connected type other than WIFI, such as mobile or ethernet, counts as mobile.
        return NETWORK_MOBILE;
    }

    public static boolean isNetworkConnected(Context context) {
        return getNetWorkState(context) != NETWORK_NONE;
    }
}
