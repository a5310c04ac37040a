// Stand-in for the CC live demo module (com.bokecc.livemodule, source not present), written from
// the app's callers.
package com.bokecc.livemodule.live;

import android.os.Handler;
import android.os.Looper;

import com.bokecc.sdk.mobile.live.DWLive;

/**
 * Holds the state and room listeners of the open live room and passes room events to them on the
 * main thread. With no CC server the only event is the stream state reported by the room's video
 * view.
 */
public class DWLiveCoreHandler {

    private static DWLiveCoreHandler instance;

    private DWLiveStateListener stateListener;
    private DWLiveRoomListener roomListener;
    private Handler mainHandler;

    private DWLiveCoreHandler() {
    }

    public static synchronized DWLiveCoreHandler getInstance() {
        if (instance == null) {
            instance = new DWLiveCoreHandler();
        }
        return instance;
    }

    public void setDWLiveStateListener(DWLiveStateListener listener) {
        this.stateListener = listener;
    }

    public void setDwLiveRoomListener(DWLiveRoomListener listener) {
        this.roomListener = listener;
    }

    /**
     * Posts the stream state to the state listener registered at the time of delivery.
     */
    public void notifyLiveStatus(final DWLive.PlayStatus status) {
        handler().post(new Runnable() {
            @Override
            public void run() {
                DWLiveStateListener listener = stateListener;
                if (listener != null) {
                    listener.onLiveStatus(status);
                }
            }
        });
    }

    /**
     * Drops the listeners and any undelivered event, so the finished room's screen is not kept
     * alive; the next room registers its own.
     */
    public void destroy() {
        stateListener = null;
        roomListener = null;
        if (mainHandler != null) {
            mainHandler.removeCallbacksAndMessages(null);
        }
    }

    private Handler handler() {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        return mainHandler;
    }
}
