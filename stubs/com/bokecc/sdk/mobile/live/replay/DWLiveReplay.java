// Stand-in for the CC live SDK (com.bokecc, proprietary, not served), written from the app's
// callers.
package com.bokecc.sdk.mobile.live.replay;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.bokecc.sdk.mobile.live.Exception.DWLiveException;
import com.bokecc.sdk.mobile.live.pojo.TemplateInfo;
import com.bokecc.sdk.mobile.live.replay.pojo.ReplayLoginInfo;

/**
 * Replay login. There is no CC server behind this stand-in: startLogin checks that room id, user
 * id and viewer name are given and reports onLogin, otherwise onException, posted to the main
 * thread like the live login. After a successful login, start plays that replay in a
 * {@link DWReplayPlayer} (no stream: it reports prepared and its position follows the clock).
 */
public class DWLiveReplay {

    private static DWLiveReplay instance;

    private DWLiveReplayLoginListener loginListener;
    private ReplayLoginInfo loginInfo;
    /** The parameters of the last successful login; null while none has succeeded. */
    private ReplayLoginInfo loggedIn;
    private Handler mainHandler;

    private DWLiveReplay() {
    }

    public static synchronized DWLiveReplay getInstance() {
        if (instance == null) {
            instance = new DWLiveReplay();
        }
        return instance;
    }

    public void setLoginParams(DWLiveReplayLoginListener listener, ReplayLoginInfo info) {
        this.loginListener = listener;
        this.loginInfo = info;
    }

    /**
     * Uses the parameters of the last setLoginParams call; without a listener nothing is reported.
     */
    public void startLogin() {
        final DWLiveReplayLoginListener listener = loginListener;
        final ReplayLoginInfo info = loginInfo;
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
                loggedIn = missing == null ? info : null;
                if (missing != null) {
                    listener.onException(new DWLiveException("Replay login failed: " + missing + " is empty"));
                } else {
                    listener.onLogin(new TemplateInfo());
                }
            }
        });
    }

    /**
     * Starts the replay of the last successful login in the player, which reports prepared on the
     * main thread; without a successful login nothing starts.
     */
    public void start(final DWReplayPlayer player) {
        if (loggedIn == null) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                player.prepared();
            }
        });
    }

    private static String missingValue(ReplayLoginInfo info) {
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
