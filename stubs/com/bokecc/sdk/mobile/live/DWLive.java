// Stand-in for the CC live SDK (com.bokecc, proprietary, not served), written from the app's
// callers.
package com.bokecc.sdk.mobile.live;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.bokecc.sdk.mobile.live.Exception.DWLiveException;
import com.bokecc.sdk.mobile.live.pojo.LoginInfo;
import com.bokecc.sdk.mobile.live.pojo.PublishInfo;
import com.bokecc.sdk.mobile.live.pojo.RoomInfo;
import com.bokecc.sdk.mobile.live.pojo.TemplateInfo;
import com.bokecc.sdk.mobile.live.pojo.Viewer;

/**
 * Live-room login. There is no CC server behind this stand-in: startLogin checks that room id,
 * user id and viewer name are given and reports onLogin, otherwise onException. The result is
 * posted to the main thread, because the app's listeners update views and start activities
 * directly.
 */
public class DWLive {

    /** Stream state reported to the room's state listener. */
    public enum PlayStatus {
        PLAYING,
        PREPARING
    }

    private static DWLive instance;

    private DWLiveLoginListener loginListener;
    private LoginInfo loginInfo;
    private Handler mainHandler;

    private DWLive() {
    }

    public static synchronized DWLive getInstance() {
        if (instance == null) {
            instance = new DWLive();
        }
        return instance;
    }

    public void setDWLiveLoginParams(DWLiveLoginListener listener, LoginInfo info) {
        this.loginListener = listener;
        this.loginInfo = info;
    }

    /**
     * Uses the parameters of the last setDWLiveLoginParams call; without a listener nothing is
     * reported.
     */
    public void startLogin() {
        final DWLiveLoginListener listener = loginListener;
        final LoginInfo info = loginInfo;
        if (listener == null) {
            return;
        }
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                String missing = missingValue(info);
                if (missing != null) {
                    listener.onException(new DWLiveException("Login failed: " + missing + " is empty"));
                } else {
                    listener.onLogin(new TemplateInfo(), new Viewer(), new RoomInfo(), new PublishInfo());
                }
            }
        });
    }

    private static String missingValue(LoginInfo info) {
        if (info == null) {
            return "login info";
        }
        if (TextUtils.isEmpty(info.getRoomId())) {
            return "room id";
        }
        if (TextUtils.isEmpty(info.getUserId())) {
            return "user id";
        }
        if (TextUtils.isEmpty(info.getViewerName())) {
            return "viewer name";
        }
        return null;
    }
}
