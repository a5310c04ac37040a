// Stand-in for the CC live demo module (com.bokecc.livemodule, source not present), written from
// the app's callers.
package com.bokecc.livemodule.live.video;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.bokecc.livemodule.live.DWLiveCoreHandler;
import com.bokecc.sdk.mobile.live.DWLive;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * Video area of the live room. The stand-in has no stream to play: start reports the room as
 * not yet playing (PREPARING) to the state listener, so the screen keeps its waiting state, and no
 * frame is ever rendered, so the info listener is not called.
 */
public class LiveVideoView extends FrameLayout {

    /**
     * Player events of the video area, e.g. {@link IMediaPlayer#MEDIA_INFO_VIDEO_RENDERING_START}.
     */
    public interface OnInfoListener {
        boolean onInfo(IMediaPlayer mediaPlayer, int what, int extra);
    }

    private int videoMode;
    private OnInfoListener infoListener;
    private boolean started;

    public LiveVideoView(Context context) {
        super(context);
    }

    public LiveVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LiveVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setVideoMode(int videoMode) {
        this.videoMode = videoMode;
    }

    public void setPlayInfo(OnInfoListener listener) {
        this.infoListener = listener;
    }

    public void start() {
        started = true;
        DWLiveCoreHandler.getInstance().notifyLiveStatus(DWLive.PlayStatus.PREPARING);
    }

    public void stop() {
        started = false;
    }

    /**
     * Ends the room: stops and lets go of the room listeners held by {@link DWLiveCoreHandler}.
     */
    public void destroy() {
        stop();
        infoListener = null;
        DWLiveCoreHandler.getInstance().destroy();
    }
}
