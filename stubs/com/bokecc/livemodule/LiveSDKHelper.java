package com.bokecc.livemodule;

import android.app.Application;

/**
 * Stand-in for the CC live module's set-up helper (vendor SDK, not served): initSDK is accepted
 * so the app can start; the live rooms use the other live stand-ins.
 */
public class LiveSDKHelper {

    public static void initSDK(Application application) {
    }
}
