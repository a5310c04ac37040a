// Stand-in for HMS Push (com.huawei.hms:push, proprietary, not served), written from the app's
// callers.
package com.huawei.hms.push;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

/**
 * Service that receives the push token. Without HMS Core nothing sends one; a start intent with a
 * String extra "device_token" is passed to onNewToken(token, extras), which by default calls
 * onNewToken(token). The service cannot be bound.
 */
public class HmsMessageService extends Service {

    /** Extra of a start intent that carries a new push token. */
    public static final String EXTRA_TOKEN = "device_token";

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && intent.hasExtra(EXTRA_TOKEN)) {
            onNewToken(intent.getStringExtra(EXTRA_TOKEN), intent.getExtras());
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    public void onNewToken(String token) {
    }

    public void onNewToken(String token, Bundle bundle) {
        onNewToken(token);
    }
}
