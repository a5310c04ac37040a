// Stand-in for the CC live SDK (com.bokecc, proprietary, not served), written from the app's
// callers.
package com.bokecc.sdk.mobile.live.replay;

import android.os.SystemClock;

/**
 * Player of the logged-in replay, started by {@link DWLiveReplay#start(DWReplayPlayer)}. There is
 * no CC server behind this stand-in, so no stream: once started it reports prepared, and from then
 * on its position advances with the clock (from 0, or from where seekTo puts it) until it is
 * released. No frame is drawn, and the replay's length is unknown (0).
 */
public class DWReplayPlayer {

    /** Called on the main thread once the replay can play. */
    public interface OnPreparedListener {
        void onPrepared(DWReplayPlayer player);
    }

    private OnPreparedListener preparedListener;
    private boolean playing;
    private boolean released;
    /** The position in ms at the clock time {@link #since} (SystemClock.elapsedRealtime). */
    private long position;
    private long since;

    public void setOnPreparedListener(OnPreparedListener listener) {
        this.preparedListener = listener;
    }

    /** Called by DWLiveReplay when the replay starts; a released player stays stopped. */
    void prepared() {
        if (released) {
            return;
        }
        playing = true;
        since = SystemClock.elapsedRealtime();
        if (preparedListener != null) {
            preparedListener.onPrepared(this);
        }
    }

    public void seekTo(long msec) {
        position = msec;
        since = SystemClock.elapsedRealtime();
    }

    public long getCurrentPosition() {
        return playing ? position + SystemClock.elapsedRealtime() - since : position;
    }

    public long getDuration() {
        return 0;
    }

    /** Stops the replay where it is; the player is not started again. */
    public void release() {
        position = getCurrentPosition();
        playing = false;
        released = true;
        preparedListener = null;
    }
}
