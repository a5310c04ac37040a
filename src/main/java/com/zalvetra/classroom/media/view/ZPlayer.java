/*
 * Plays one lesson video at a time through a MediaPlayer that play creates and that the next play
 * or onDestroy releases; it draws on a SurfaceView whose surface can appear and disappear on its
 * own. Playback moves through the STATE_ constants: play prepares in the background, start and
 * pause record the wanted outcome in targetPlaying, and the prepared callback seeks to
 * seekWhenPrepared and starts if that flag is set. A main-looper handler runs the half-second
 * progress tick, the delayed hiding of the controls and the deferred sizing of the surface. Full
 * screen swaps this view's layout size and the window flag, restoring a saved portrait size
 * afterwards. The hosting screen calls onPause, onResume, onDestroy, onConfigurationChanged and
 * onBackPressed to keep playback and orientation in step.
 */
package com.zalvetra.classroom.media.view;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import com.zalvetra.classroom.R;
import com.zalvetra.classroom.utils.DebugUtil;
import com.zalvetra.classroom.utils.NetUtil;

import java.util.Locale;

/**
 * The lessons' video player view: a MediaPlayer drawing on a SurfaceView, with title bar,
 * play/pause, seek bar, definition switch, sleep timer and full-screen toggle. It reports
 * completion, info, errors, network changes and full-screen changes to the listeners the screen
 * sets. Positions and durations are in milliseconds.
 */
public class ZPlayer extends FrameLayout implements SurfaceHolder.Callback {

    private static final String TAG = "ZPlayer";

    /**
     * Playback states kept in state. MediaPlayer calls go through only in PREPARED, PLAYING,
     * PAUSED and COMPLETED (see isInPlaybackState). In ERROR, start opens the address again.
     */
    private static final int STATE_ERROR = -1;
    private static final int STATE_IDLE = 0;
    private static final int STATE_PREPARING = 1;
    private static final int STATE_PREPARED = 2;
    private static final int STATE_PLAYING = 3;
    private static final int STATE_PAUSED = 4;
    private static final int STATE_COMPLETED = 5;

    /**
     * Seek bar resolution: a position maps to a share of the duration from 0 to 1000, so on a
     * 10-minute video each step is 600 ms.
     */
    private static final int SEEK_MAX = 1000;
    /**
     * Milliseconds the bars stay up after showControls while playing. PROGRESS_INTERVAL is how
     * often the seek bar and time refresh.
     */
    private static final long CONTROL_HIDE_DELAY = 3000;
    private static final long PROGRESS_INTERVAL = 500;
    /** Sleep timer choices in seconds, cycled by the timer button; 0 switches it off. */
    private static final long[] TIMINGS = {0, 30 * 60, 60 * 60};

    /** Network state callbacks, delivered while setNetChangeListener(true) is on. */
    public interface OnNetChangeListener {
        void onWifi();

        void onMobile();

        /** The connection was lost while the player was watching. */
        void onDisConnect();

        /** There was no connection when watching started. */
        void onNoAvailable();
    }

    /** Receives the sleep timer chosen in the player, in seconds (0 when it is switched off). */
    public interface OnTimingListener {
        void onTiming(long timing);
    }

    /** MediaPlayer info codes, such as buffering start and end. */
    public interface OnInfoListener {
        void onInfo(int what, int extra);
    }

    /** MediaPlayer error codes; the player shows its own retry hint as well. */
    public interface OnErrorListener {
        void onError(int what, int extra);
    }

    /** Called when the player enters or leaves full screen. */
    public interface OnFullScreenListener {
        void onFullScreen(boolean fullScreen);
    }

    /**
     * When true the screen leaves playback running across its pause and resume, so the sound goes
     * on in the background; toggled by the player's background button.
     */
    public boolean isBackstagePlay;

    private final Activity activity;
    /**
     * All posting goes to the main looper, so ticks, hiding and rescaling run on the thread that
     * may touch the views.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    private FrameLayout surfaceContainer;
    private SurfaceView surfaceView;
    private SurfaceHolder surfaceHolder;
    private View topBar;
    private View bottomBar;
    private TextView tvTitle;
    private TextView tvTiming;
    private TextView tvBackstage;
    private ImageView ivPlay;
    private ImageView ivCenterPlay;
    private TextView tvCurrent;
    private SeekBar seekBar;
    private TextView tvDuration;
    private TextView tvDefinition;
    private TextView tvFullScreen;
    private ProgressBar loading;
    private TextView tvStatus;

    private MediaPlayer mediaPlayer;
    /** Written on the main thread, read from any thread (the screens' progress savers). */
    private volatile int state = STATE_IDLE;
    /**
     * Last known position in ms. Other threads and error retries fall back on it, because the
     * MediaPlayer is read only on the main thread and only in a playback state.
     */
    private volatile int cachedPosition;
    private volatile int duration;
    /**
     * What the user last asked for. start sets it; pause, completion and errors clear it.
     * onPrepared starts playback only when it is true, so a start made during preparation is
     * remembered.
     */
    private boolean targetPlaying;
    /**
     * Position to apply once the video is prepared, because it cannot be seeked before then.
     * onPrepared resets it to 0.
     */
    private int seekWhenPrepared;
    /**
     * Set by onPause when playback was running or about to run, so onResume restarts only what the
     * pause interrupted.
     */
    private boolean resumeOnResume;
    /**
     * True while the user drags the seek bar. updateProgress then leaves the bar and the time
     * alone, so the tick does not pull the thumb back.
     */
    private boolean trackingTouch;
    private int videoWidth;
    private int videoHeight;

    private String url;
    private String tpUrl;
    private String highUrl;
    private String superUrl;
    private boolean isLocal;
    private boolean showCenterControl;
    private boolean fullScreenOnly;
    private boolean isFullScreen;
    private boolean share;
    /**
     * Default scale type; setScaleType turns null back into it.
     */
    private String scaleType = "fitParent";
    private int playerWidth;
    private int playerHeight;
    /**
     * portraitWidth and portraitHeight keep the layout's size from before any change.
     * savePortraitSize captures them once, and they are used when full screen ends and setPlayerWH
     * gave no value for that side.
     */
    private boolean portraitSizeSaved;
    private int portraitWidth;
    private int portraitHeight;
    /**
     * Index into TIMINGS, starting at the off choice.
     */
    private int timingIndex;

    private Runnable completeListener;
    private OnInfoListener infoListener;
    private OnErrorListener errorListener;
    private OnFullScreenListener fullScreenListener;
    private OnNetChangeListener netChangeListener;
    private OnTimingListener timingListener;
    private PlayerClickListener playerClickListener;
    private BroadcastReceiver netReceiver;

    /**
     * Refreshes the bar and the time, then schedules itself again only while playing, so pause,
     * completion and errors end the loop without having to remove it.
     */
    private final Runnable progressTick = new Runnable() {
        @Override
        public void run() {
            updateProgress();
            if (state == STATE_PLAYING) {
                handler.postDelayed(this, PROGRESS_INTERVAL);
            }
        }
    };

    /**
     * Posted by showControls after CONTROL_HIDE_DELAY, and run directly by toggleControls.
     */
    private final Runnable hideControls = new Runnable() {
        @Override
        public void run() {
            topBar.setVisibility(GONE);
            bottomBar.setVisibility(GONE);
        }
    };

    public ZPlayer(Context context) {
        this(context, null);
    }

    public ZPlayer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZPlayer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Can be null when the view is built from a context with no activity behind it; each
        // activity call below checks for that.
        activity = findActivity(context);
        LayoutInflater.from(context).inflate(R.layout.view_zplayer, this, true);
        initViews();
    }

    /**
     * Unwraps ContextWrapper layers, such as themed wrappers, until an Activity turns up, and
     * returns null when the chain ends without one.
     */
    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    private void initViews() {
        surfaceContainer = findViewById(R.id.zplayer_surface_container);
        surfaceView = findViewById(R.id.zplayer_surface);
        topBar = findViewById(R.id.zplayer_top_bar);
        bottomBar = findViewById(R.id.zplayer_bottom_bar);
        tvTitle = findViewById(R.id.zplayer_title);
        tvTiming = findViewById(R.id.zplayer_timing);
        tvBackstage = findViewById(R.id.zplayer_backstage);
        ivPlay = findViewById(R.id.zplayer_play);
        ivCenterPlay = findViewById(R.id.zplayer_center_play);
        tvCurrent = findViewById(R.id.zplayer_current);
        seekBar = findViewById(R.id.zplayer_seekbar);
        tvDuration = findViewById(R.id.zplayer_duration);
        tvDefinition = findViewById(R.id.zplayer_definition);
        tvFullScreen = findViewById(R.id.zplayer_full_screen);
        loading = findViewById(R.id.zplayer_loading);
        tvStatus = findViewById(R.id.zplayer_status);

        // The view receives the surface's lifecycle, so the MediaPlayer's display follows the
        // surface being created and destroyed.
        surfaceView.getHolder().addCallback(this);
        seekBar.setMax(SEEK_MAX);

        OnClickListener clicks = new OnClickListener() {
            @Override
            public void onClick(View v) {
                int id = v.getId();
                if (id == R.id.zplayer_surface_container) {
                    toggleControls();
                } else if (id == R.id.zplayer_play || id == R.id.zplayer_center_play) {
                    // Both play buttons toggle. showControls afterwards restarts or cancels the
                    // hide timer to match the new state.
                    if (isPlaying()) {
                        pause();
                    } else {
                        start();
                    }
                    showControls();
                } else if (id == R.id.zplayer_back) {
                    // The view's own back button leaves full screen first; the activity's back
                    // runs only when that did nothing.
                    if (!onBackPressed() && activity != null) {
                        activity.onBackPressed();
                    }
                } else if (id == R.id.zplayer_full_screen) {
                    toggleFullScreen();
                } else if (id == R.id.zplayer_definition) {
                    switchDefinition();
                } else if (id == R.id.zplayer_timing) {
                    switchTiming();
                } else if (id == R.id.zplayer_backstage) {
                    isBackstagePlay = !isBackstagePlay;
                    updateBackstageLabel();
                    showControls();
                } else if (id == R.id.zplayer_status) {
                    // Tapping the error hint opens the same address again at the last position.
                    start();
                }
            }
        };
        surfaceContainer.setOnClickListener(clicks);
        ivPlay.setOnClickListener(clicks);
        ivCenterPlay.setOnClickListener(clicks);
        findViewById(R.id.zplayer_back).setOnClickListener(clicks);
        tvFullScreen.setOnClickListener(clicks);
        tvDefinition.setOnClickListener(clicks);
        tvTiming.setOnClickListener(clicks);
        tvBackstage.setOnClickListener(clicks);
        tvStatus.setOnClickListener(clicks);

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                // Only drags by the user update the time live; progress set by updateProgress is
                // not echoed. Example: duration 600000 and progress 250 show 150000 ms, 02:30. The
                // long cast keeps duration times 1000 from overflowing int for videos longer than
                // about 36 minutes.
                if (fromUser && duration > 0) {
                    tvCurrent.setText(formatTime((int) ((long) duration * progress / SEEK_MAX)));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
                // Cancels auto-hide so the bars cannot vanish under the finger.
                trackingTouch = true;
                handler.removeCallbacks(hideControls);
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
                trackingTouch = false;
                // The seek happens only when the finger lifts and only with a known duration, so
                // drags on an unprepared video are ignored.
                if (duration > 0) {
                    seekTo((int) ((long) duration * bar.getProgress() / SEEK_MAX), true);
                }
            }
        });

        surfaceContainer.addOnLayoutChangeListener(new OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                       int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // Only width or height changes rescale the surface; a pure move keeps the same
                // size.
                if (right - left != oldRight - oldLeft || bottom - top != oldBottom - oldTop) {
                    // Posted: changing the surface's size inside a layout pass would be ignored.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            applyScale();
                        }
                    });
                }
            }
        });

        // Brings the labels and icons in line with the starting field values before any setter
        // runs.
        updateBackstageLabel();
        updateDefinitionLabel();
        updatePlayIcons();
    }

    //******************************** settings (chainable) ********************************//

    /** A live stream has no seek bar or times. */
    public ZPlayer setLive(boolean live) {
        // Hides only the seek bar and the two times; playback itself is unchanged.
        int visibility = live ? GONE : VISIBLE;
        seekBar.setVisibility(visibility);
        tvCurrent.setVisibility(visibility);
        tvDuration.setVisibility(visibility);
        return this;
    }

    /** Shows the large play button in the middle while not playing. */
    public ZPlayer setShowCenterControl(boolean show) {
        showCenterControl = show;
        updatePlayIcons();
        return this;
    }

    /** Starts or stops watching the connection for the OnNetChangeListener. */
    public ZPlayer setNetChangeListener(boolean watch) {
        // Registering twice does nothing, and unregistering while not watching does nothing
        // either.
        if (watch) {
            registerNetReceiver();
        } else {
            unregisterNetReceiver();
        }
        return this;
    }

    public ZPlayer setOnNetChangeListener(OnNetChangeListener listener) {
        netChangeListener = listener;
        return this;
    }

    /**
     * How the picture fills the player: "fitParent" (whole picture, kept ratio), "fillParent"
     * (filled, kept ratio, cropped), "wrapContent" (own size, at most the player), "fitXY"
     * (stretched), "16:9" or "4:3" (fitted at that ratio).
     */
    public ZPlayer setScaleType(String scaleType) {
        // A string that is none of the named types falls through the checks in applyScale and
        // behaves like fitParent.
        this.scaleType = scaleType == null ? "fitParent" : scaleType;
        applyScale();
        return this;
    }

    /** Shows the sleep timer button; the screen receives the chosen time and runs the countdown. */
    public ZPlayer setOnTimming(OnTimingListener listener) {
        timingListener = listener;
        // The button shows only when there is a listener, because the player runs no countdown
        // itself.
        tvTiming.setVisibility(listener == null ? GONE : VISIBLE);
        return this;
    }

    /**
     * A full-screen-only player turns the screen to landscape, fills it and has no full-screen
     * button; back then leaves the screen instead of full screen.
     */
    public ZPlayer setFullScreenOnly(boolean fullScreenOnly) {
        this.fullScreenOnly = fullScreenOnly;
        tvFullScreen.setVisibility(fullScreenOnly ? GONE : VISIBLE);
        if (fullScreenOnly && activity != null) {
            // Turned to landscape and then sized to fill the screen. With false, the size follows
            // the current orientation instead.
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        }
        applyFullScreen(fullScreenOnly || isLandscape());
        return this;
    }

    /**
     * The screen's handler for a tapped lesson. The player is given no lesson list, so it keeps
     * the handler without calling it.
     */
    public ZPlayer setPlayerClickListener(PlayerClickListener listener) {
        playerClickListener = listener;
        return this;
    }

    /** Whether the screen offers sharing for this video; the player has no share control. */
    public ZPlayer setShare(boolean share) {
        this.share = share;
        return this;
    }

    /**
     * Size of the player outside full screen in pixels; 0 keeps the layout's value for that side.
     */
    public ZPlayer setPlayerWH(int width, int height) {
        // Kept so that applyFullScreen can restore them later. They are applied now only outside
        // full screen, after the layout's own size has been saved the first time.
        playerWidth = width;
        playerHeight = height;
        if (!isFullScreen) {
            ViewGroup.LayoutParams lp = getLayoutParams();
            if (lp != null) {
                savePortraitSize(lp);
                if (width > 0) {
                    lp.width = width;
                }
                if (height > 0) {
                    lp.height = height;
                }
                setLayoutParams(lp);
            }
        }
        return this;
    }

    /** Run on the main thread when the video plays to its end. */
    public ZPlayer onComplete(Runnable callback) {
        completeListener = callback;
        return this;
    }

    public ZPlayer onInfo(OnInfoListener listener) {
        infoListener = listener;
        return this;
    }

    public ZPlayer onError(OnErrorListener listener) {
        errorListener = listener;
        return this;
    }

    public ZPlayer setOnFullScreenListener(OnFullScreenListener listener) {
        fullScreenListener = listener;
        return this;
    }

    public ZPlayer setTitle(String title) {
        tvTitle.setText(title);
        return this;
    }

    /** A local file needs no network and has only one definition. */
    public ZPlayer setIsLocal(boolean local) {
        isLocal = local;
        updateDefinitionLabel();
        return this;
    }

    /** The address being played; it marks which definition is current. */
    public ZPlayer setUrl(String url) {
        this.url = url;
        updateDefinitionLabel();
        return this;
    }

    /** Standard definition address (标清). */
    public ZPlayer setTpUrl(String tpUrl) {
        this.tpUrl = tpUrl;
        updateDefinitionLabel();
        return this;
    }

    /** High definition address (高清). */
    public ZPlayer setHighUrl(String highUrl) {
        this.highUrl = highUrl;
        updateDefinitionLabel();
        return this;
    }

    /** Super definition address (超清). */
    public ZPlayer setSuperURL(String superUrl) {
        this.superUrl = superUrl;
        updateDefinitionLabel();
        return this;
    }

    //******************************** playback ********************************//

    /**
     * Opens the address (a URL or a local file path) and prepares it; playback starts at
     * positionMs once start has been called.
     */
    public void play(String playUrl, int positionMs) {
        // Each call replaces the previous player. Releasing it first makes its pending callbacks
        // fail the mp == mediaPlayer checks.
        url = playUrl;
        updateDefinitionLabel();
        releasePlayer();
        duration = 0;
        // Negative positions clamp to 0. The same value is shown at once and applied later by
        // onPrepared.
        cachedPosition = Math.max(0, positionMs);
        seekWhenPrepared = cachedPosition;
        videoWidth = 0;
        videoHeight = 0;
        updateProgress();
        tvDuration.setText(formatTime(0));
        tvStatus.setVisibility(GONE);

        // An empty address shows a hint that cannot be tapped and sets the error state; start then
        // has no address to open and does nothing.
        if (TextUtils.isEmpty(playUrl)) {
            state = STATE_ERROR;
            targetPlaying = false;
            showStatus(getContext().getString(R.string.zplayer_no_url), false);
            return;
        }
        // Reports a missing connection only while network watching is on and a listener is set;
        // playback is still attempted.
        if (!isLocal && netReceiver != null && netChangeListener != null
                && !NetUtil.isNetworkConnected(getContext())) {
            netChangeListener.onNoAvailable();
        }

        MediaPlayer player = new MediaPlayer();
        player.setAudioStreamType(AudioManager.STREAM_MUSIC);
        player.setOnPreparedListener(preparedListener);
        player.setOnCompletionListener(completionListener);
        player.setOnErrorListener(mediaErrorListener);
        player.setOnInfoListener(mediaInfoListener);
        player.setOnBufferingUpdateListener(bufferingListener);
        player.setOnVideoSizeChangedListener(sizeListener);
        try {
            Uri uri = Uri.parse(playUrl);
            // An address without a scheme, such as a plain file path, uses the path overload;
            // anything with a scheme is resolved through the context, which also covers content
            // and file URIs.
            if (uri.getScheme() == null) {
                player.setDataSource(playUrl);
            } else {
                player.setDataSource(getContext(), uri);
            }
            // With no surface yet, surfaceCreated attaches the display later.
            if (surfaceHolder != null) {
                player.setDisplay(surfaceHolder);
            }
            // The field is set only after the data source is accepted, so the catch finds either
            // this player or null here.
            mediaPlayer = player;
            state = STATE_PREPARING;
            loading.setVisibility(VISIBLE);
            updatePlayIcons();
            // Preparation runs in the background and continues in preparedListener or
            // mediaErrorListener.
            player.prepareAsync();
        } catch (Exception e) {
            DebugUtil.e(TAG, "play " + playUrl + ": " + e);
            player.release();
            if (mediaPlayer == player) {
                mediaPlayer = null;
            }
            // A failure to open takes the same path as playback errors: the retry hint and the
            // error listener.
            handleError(MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        }
    }

    /**
     * Plays, or plays as soon as the video is prepared. After an error it opens the same address
     * again at the last position.
     */
    public void start() {
        // Set first, so that a replay after an error, or a video still being prepared, starts as
        // soon as onPrepared runs.
        targetPlaying = true;
        if (state == STATE_ERROR && !TextUtils.isEmpty(url)) {
            play(url, cachedPosition);
            return;
        }
        if (isInPlaybackState() && state != STATE_PLAYING) {
            mediaPlayer.start();
            state = STATE_PLAYING;
            tvStatus.setVisibility(GONE);
            setKeepScreenOn(true);
            // Removing first keeps a single tick loop even if one is still queued.
            handler.removeCallbacks(progressTick);
            handler.post(progressTick);
            updatePlayIcons();
        }
    }

    public void pause() {
        // Cleared even when not playing, so a pause during preparation keeps onPrepared from
        // starting playback.
        targetPlaying = false;
        if (state == STATE_PLAYING) {
            mediaPlayer.pause();
            state = STATE_PAUSED;
            // Cached so that other threads and later retries see where playback stopped.
            cachedPosition = mediaPlayer.getCurrentPosition();
            setKeepScreenOn(false);
            updatePlayIcons();
        }
    }

    /** Moves to positionMs, now or once prepared, and shows the controls if asked. */
    public void seekTo(int positionMs, boolean showControls) {
        // Before preparation the position waits in seekWhenPrepared. cachedPosition is updated
        // either way, so the bar jumps at once.
        int position = Math.max(0, positionMs);
        if (isInPlaybackState()) {
            mediaPlayer.seekTo(position);
        } else {
            seekWhenPrepared = position;
        }
        cachedPosition = position;
        updateProgress();
        if (showControls) {
            showControls();
        }
    }

    /** Safe from any thread. */
    public boolean isPlaying() {
        return state == STATE_PLAYING;
    }

    /** Current position in ms; other threads get the value last read on the main thread. */
    public int getCurrentPosition() {
        // The MediaPlayer is queried only on the main thread and in a playback state; elsewhere,
        // including while preparing and after an error, the cached value is returned.
        if (Looper.myLooper() == Looper.getMainLooper() && isInPlaybackState()) {
            cachedPosition = mediaPlayer.getCurrentPosition();
        }
        return cachedPosition;
    }

    /** Duration in ms, 0 until prepared (and for live streams). */
    public int getDuration() {
        return duration;
    }

    //******************************** screen lifecycle ********************************//

    public void onPause() {
        // Resume later if the video was playing now, or was preparing after start had been asked
        // for.
        resumeOnResume = state == STATE_PLAYING || (targetPlaying && state == STATE_PREPARING);
        // Refreshes cachedPosition even when the pause below does nothing, for example in the
        // completed state.
        getCurrentPosition();
        pause();
    }

    public void onResume() {
        if (resumeOnResume) {
            // Cleared before start, so a second onResume without a pause in between does not
            // restart.
            resumeOnResume = false;
            start();
        }
    }

    public void onDestroy() {
        // Caches the last position before the player goes, so getCurrentPosition still answers
        // afterwards. Dropping every posted runnable keeps ticks and rescaling off the released
        // player.
        getCurrentPosition();
        handler.removeCallbacksAndMessages(null);
        releasePlayer();
        unregisterNetReceiver();
    }

    /** Forwarded by the screen on rotation: landscape is full screen. */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // A full-screen-only player stays full whatever the orientation.
        if (!fullScreenOnly) {
            applyFullScreen(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE);
        }
    }

    /** Leaves full screen and returns true, or returns false when the screen should handle back. */
    public boolean onBackPressed() {
        // A full-screen-only player returns false here, so back leaves the screen.
        if (isFullScreen && !fullScreenOnly) {
            if (activity != null) {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
            applyFullScreen(false);
            return true;
        }
        return false;
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops pending hiding and the network receiver when the view leaves the window; the
        // player itself keeps running until onDestroy.
        handler.removeCallbacks(hideControls);
        unregisterNetReceiver();
        super.onDetachedFromWindow();
    }

    //******************************** surface ********************************//

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Attaches the new surface to an existing player; play attaches it to players created
        // later.
        surfaceHolder = holder;
        if (mediaPlayer != null) {
            mediaPlayer.setDisplay(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        surfaceHolder = null;
        // The player keeps running without a picture, which is what background play needs.
        if (mediaPlayer != null) {
            mediaPlayer.setDisplay(null);
        }
    }

    //******************************** MediaPlayer callbacks ********************************//

    private final MediaPlayer.OnPreparedListener preparedListener = new MediaPlayer.OnPreparedListener() {
        @Override
        public void onPrepared(MediaPlayer mp) {
            // Ignores callbacks from a player that play or releasePlayer has since replaced.
            if (mp != mediaPlayer) {
                return;
            }
            state = STATE_PREPARED;
            // A negative duration (none available) becomes 0, which turns off seek drags and bar
            // progress.
            duration = Math.max(0, mp.getDuration());
            tvDuration.setText(formatTime(duration));
            videoWidth = mp.getVideoWidth();
            videoHeight = mp.getVideoHeight();
            applyScale();
            loading.setVisibility(GONE);
            // Applies a position asked for before preparation; for example play(url, 90000) starts
            // at 01:30.
            if (seekWhenPrepared > 0) {
                mp.seekTo(seekWhenPrepared);
            }
            seekWhenPrepared = 0;
            updateProgress();
            // Starts only if start was asked for; otherwise the prepared video waits with the
            // controls shown.
            if (targetPlaying) {
                start();
            } else {
                updatePlayIcons();
                showControls();
            }
        }
    };

    private final MediaPlayer.OnCompletionListener completionListener = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mp) {
            // Completion is skipped in the error state, because the error path has already
            // reported.
            if (mp != mediaPlayer || state == STATE_ERROR) {
                return;
            }
            state = STATE_COMPLETED;
            targetPlaying = false;
            // Setting the position to the duration puts the bar at 1000 and makes the time equal
            // the duration.
            cachedPosition = duration;
            setKeepScreenOn(false);
            updateProgress();
            updatePlayIcons();
            showControls();
            if (completeListener != null) {
                completeListener.run();
            }
        }
    };

    private final MediaPlayer.OnErrorListener mediaErrorListener = new MediaPlayer.OnErrorListener() {
        @Override
        public boolean onError(MediaPlayer mp, int what, int extra) {
            if (mp == mediaPlayer) {
                handleError(what, extra);
            }
            // Handled here, so the player does not also report completion.
            return true;
        }
    };

    private final MediaPlayer.OnInfoListener mediaInfoListener = new MediaPlayer.OnInfoListener() {
        @Override
        public boolean onInfo(MediaPlayer mp, int what, int extra) {
            // The start of buffering shows the spinner; the end of buffering or the first rendered
            // frame hides it. Every code is then passed on to infoListener.
            if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
                loading.setVisibility(VISIBLE);
            } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END
                    || what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                loading.setVisibility(GONE);
            }
            if (infoListener != null) {
                infoListener.onInfo(what, extra);
            }
            // Reports the info as not handled.
            return false;
        }
    };

    private final MediaPlayer.OnBufferingUpdateListener bufferingListener = new MediaPlayer.OnBufferingUpdateListener() {
        @Override
        public void onBufferingUpdate(MediaPlayer mp, int percent) {
            // percent runs from 0 to 100 and the bar from 0 to 1000, so 40 percent shows as 400.
            seekBar.setSecondaryProgress(percent * SEEK_MAX / 100);
        }
    };

    private final MediaPlayer.OnVideoSizeChangedListener sizeListener = new MediaPlayer.OnVideoSizeChangedListener() {
        @Override
        public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
            // Rescales whenever the video reports a new size.
            videoWidth = width;
            videoHeight = height;
            applyScale();
        }
    };

    private void handleError(int what, int extra) {
        DebugUtil.e(TAG, "error what=" + what + " extra=" + extra + " url=" + url);
        // The position is not read here: the player is in its error state. The last one read
        // while playing stays in cachedPosition, so a retry resumes there.
        state = STATE_ERROR;
        // Clearing targetPlaying stops a later prepare from starting by itself. The retry hint
        // calls start, which opens the address again.
        targetPlaying = false;
        setKeepScreenOn(false);
        handler.removeCallbacks(progressTick);
        loading.setVisibility(GONE);
        updatePlayIcons();
        showStatus(getContext().getString(R.string.zplayer_error), true);
        if (errorListener != null) {
            errorListener.onError(what, extra);
        }
    }

    //******************************** internals ********************************//

    private boolean isInPlaybackState() {
        // IDLE, PREPARING and ERROR are excluded, so seekTo, start and getCurrentPosition reach
        // the MediaPlayer only in the states listed.
        return mediaPlayer != null && (state == STATE_PREPARED || state == STATE_PLAYING
                || state == STATE_PAUSED || state == STATE_COMPLETED);
    }

    private void releasePlayer() {
        handler.removeCallbacks(progressTick);
        if (mediaPlayer != null) {
            // The field is cleared before reset and release, so any callback from this player
            // fails the identity checks.
            MediaPlayer player = mediaPlayer;
            mediaPlayer = null;
            player.reset();
            player.release();
        }
        state = STATE_IDLE;
        setKeepScreenOn(false);
        loading.setVisibility(GONE);
        updatePlayIcons();
    }

    private void updateProgress() {
        int position = getCurrentPosition();
        if (!trackingTouch) {
            // Maps ms to the bar's scale of 0 to 1000: 150000 of 600000 gives 250. With no
            // duration the bar sits at 0.
            seekBar.setProgress(duration > 0 ? (int) ((long) position * SEEK_MAX / duration) : 0);
            tvCurrent.setText(formatTime(position));
        }
    }

    private void updatePlayIcons() {
        boolean playing = state == STATE_PLAYING;
        ivPlay.setImageResource(playing ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
        // The center button appears only when enabled and while not playing, not preparing and not
        // in error; in error the status hint is shown instead.
        boolean center = showCenterControl && !playing && state != STATE_PREPARING && state != STATE_ERROR;
        ivCenterPlay.setVisibility(center ? VISIBLE : GONE);
    }

    private void showStatus(String text, boolean retry) {
        tvStatus.setText(text);
        // Only error hints can be tapped to retry; the no-address hint cannot.
        tvStatus.setClickable(retry);
        tvStatus.setVisibility(VISIBLE);
    }

    private void toggleControls() {
        // The bottom bar's visibility stands for both bars.
        if (bottomBar.getVisibility() == VISIBLE) {
            handler.removeCallbacks(hideControls);
            hideControls.run();
        } else {
            showControls();
        }
    }

    private void showControls() {
        topBar.setVisibility(VISIBLE);
        bottomBar.setVisibility(VISIBLE);
        handler.removeCallbacks(hideControls);
        // Controls stay up while not playing, so pause, the end and errors remain reachable.
        if (state == STATE_PLAYING) {
            handler.postDelayed(hideControls, CONTROL_HIDE_DELAY);
        }
    }

    /** Standard, high and super definition, in that order. */
    private String[] definitionUrls() {
        return new String[]{tpUrl, highUrl, superUrl};
    }

    /**
     * Index of the definition whose address equals url, or -1 when url matches none of them.
     */
    private int currentDefinition() {
        String[] urls = definitionUrls();
        for (int i = 0; i < urls.length; i++) {
            if (!TextUtils.isEmpty(urls[i]) && urls[i].equals(url)) {
                return i;
            }
        }
        return -1;
    }

    private void updateDefinitionLabel() {
        if (tvDefinition == null) {
            return;
        }
        // Counts the definitions that have an address. The switch shows only for network playback
        // with at least two.
        int available = 0;
        for (String u : definitionUrls()) {
            if (!TextUtils.isEmpty(u)) {
                available++;
            }
        }
        int current = currentDefinition();
        // A url that matches no definition shows the standard label.
        tvDefinition.setText(definitionLabel(current < 0 ? 0 : current));
        tvDefinition.setVisibility(!isLocal && available > 1 ? VISIBLE : GONE);
    }

    private String definitionLabel(int index) {
        switch (index) {
            case 1:
                return getContext().getString(R.string.zplayer_definition_high);
            case 2:
                return getContext().getString(R.string.zplayer_definition_super);
            default:
                return getContext().getString(R.string.zplayer_definition_tp);
        }
    }

    /** Moves to the next definition that has an address, keeping the position and play state. */
    private void switchDefinition() {
        String[] urls = definitionUrls();
        int current = currentDefinition();
        for (int step = 1; step <= urls.length; step++) {
            // Walks the definitions after the current one in order, wrapping around. With no
            // current match it starts after standard, giving high, super, standard. Example: url
            // is high and super is empty, so step 2 picks standard.
            int next = (Math.max(current, 0) + step) % urls.length;
            // An address equal to url is skipped, so duplicate addresses do not open the same
            // video again.
            if (!TextUtils.isEmpty(urls[next]) && !urls[next].equals(url)) {
                // Captured before play, which releases the player and resets the state.
                boolean wasPlaying = state == STATE_PLAYING || targetPlaying;
                int position = getCurrentPosition();
                play(urls[next], position);
                if (wasPlaying) {
                    start();
                }
                showControls();
                return;
            }
        }
    }

    private void switchTiming() {
        // Cycles through off, 30 and 60 minutes: index 1 gives 1800 seconds and a label of 30.
        timingIndex = (timingIndex + 1) % TIMINGS.length;
        long timing = TIMINGS[timingIndex];
        if (timing == 0) {
            tvTiming.setText(R.string.zplayer_timing);
        } else {
            tvTiming.setText(getContext().getString(R.string.zplayer_timing_minutes, (int) (timing / 60)));
        }
        if (timingListener != null) {
            // The listener gets seconds; 0 means the timer was switched off.
            timingListener.onTiming(timing);
        }
        showControls();
    }

    private void updateBackstageLabel() {
        tvBackstage.setTextColor(getResources().getColor(isBackstagePlay ? R.color.zplayer_accent : R.color.zplayer_text));
    }

    private boolean isLandscape() {
        return getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    private void toggleFullScreen() {
        if (fullScreenOnly) {
            return;
        }
        // If the screen forwards the rotation this request causes, the second applyFullScreen call
        // with the same value notifies no listener.
        boolean toFull = !isFullScreen;
        if (activity != null) {
            activity.setRequestedOrientation(toFull
                    ? ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                    : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        applyFullScreen(toFull);
        showControls();
    }

    private void savePortraitSize(ViewGroup.LayoutParams lp) {
        // Only the first call records a size, so values already overwritten by full screen or
        // setPlayerWH are never taken for the portrait size.
        if (!portraitSizeSaved) {
            portraitSizeSaved = true;
            portraitWidth = lp.width;
            portraitHeight = lp.height;
        }
    }

    /** Fills the screen or goes back to the size from the layout or setPlayerWH. */
    private void applyFullScreen(boolean full) {
        ViewGroup.LayoutParams lp = getLayoutParams();
        if (lp != null) {
            savePortraitSize(lp);
            if (full) {
                lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
                lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
            } else {
                // Sizes from setPlayerWH win; a side given as 0 falls back to the saved layout
                // size.
                lp.width = playerWidth > 0 ? playerWidth : portraitWidth;
                lp.height = playerHeight > 0 ? playerHeight : portraitHeight;
            }
            setLayoutParams(lp);
        }
        if (activity != null) {
            if (full) {
                activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            } else if (!fullScreenOnly) {
                activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }
        }
        tvFullScreen.setText(full ? R.string.zplayer_exit_full_screen : R.string.zplayer_full_screen);
        // Listeners hear only real changes, not repeated calls with the same value.
        boolean changed = full != isFullScreen;
        isFullScreen = full;
        if (changed && fullScreenListener != null) {
            fullScreenListener.onFullScreen(full);
        }
    }

    /** Sizes the surface inside the container for the scale type and the video's size. */
    private void applyScale() {
        int containerWidth = surfaceContainer.getWidth();
        int containerHeight = surfaceContainer.getHeight();
        // Before the first layout the container has no size; the layout listener calls this again
        // once it has one.
        if (containerWidth == 0 || containerHeight == 0) {
            return;
        }
        float ratio;
        // The ratio is a forced 16:9 or 4:3, else the video's own, else 0 while the size is
        // unknown, which leaves the surface filling the container.
        if ("16:9".equals(scaleType)) {
            ratio = 16f / 9f;
        } else if ("4:3".equals(scaleType)) {
            ratio = 4f / 3f;
        } else if (videoWidth > 0 && videoHeight > 0) {
            ratio = (float) videoWidth / videoHeight;
        } else {
            ratio = 0;
        }
        int width = containerWidth;
        int height = containerHeight;
        if (ratio > 0 && !"fitXY".equals(scaleType)) {
            float containerRatio = (float) containerWidth / containerHeight;
            boolean fill = "fillParent".equals(scaleType);
            // Fit uses the container's tighter side; fill flips the choice and overflows. Example:
            // a 1080x720 container (ratio 1.5) and a 16:9 video give 1080x607 with fitParent, and
            // 1280x720 with the sides cropped with fillParent.
            if ((containerRatio > ratio) != fill) {
                width = (int) (containerHeight * ratio);
            } else {
                height = (int) (containerWidth / ratio);
            }
            // wrapContent uses the video's own size when it is narrower than the fitted width, so
            // a 640x360 video stays 640x360.
            if ("wrapContent".equals(scaleType) && videoWidth > 0 && videoWidth < width) {
                width = videoWidth;
                height = videoHeight;
            }
        }
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) surfaceView.getLayoutParams();
        // Layout params are set only when the size changes, which avoids a new layout pass on
        // every call.
        if (lp.width != width || lp.height != height) {
            lp.width = width;
            lp.height = height;
            lp.gravity = Gravity.CENTER;
            surfaceView.setLayoutParams(lp);
        }
    }

    private void registerNetReceiver() {
        // Already watching, so nothing more is registered.
        if (netReceiver != null) {
            return;
        }
        netReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Local files ignore network changes.
                if (netChangeListener == null || isLocal) {
                    return;
                }
                switch (NetUtil.getNetWorkState(context)) {
                    case NetUtil.NETWORK_WIFI:
                        netChangeListener.onWifi();
                        break;
                    case NetUtil.NETWORK_MOBILE:
                        netChangeListener.onMobile();
                        break;
                    default:
                        // The sticky first report tells the state at registration.
                        if (isInitialStickyBroadcast()) {
                            netChangeListener.onNoAvailable();
                        } else {
                            netChangeListener.onDisConnect();
                        }
                        break;
                }
            }
        };
        // Registered on the view's context; removed by setNetChangeListener(false),
        // onDetachedFromWindow or onDestroy.
        getContext().registerReceiver(netReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    private void unregisterNetReceiver() {
        if (netReceiver != null) {
            try {
                getContext().unregisterReceiver(netReceiver);
            } catch (IllegalArgumentException ignored) {
                // Already unregistered.
            }
            // Cleared so that registerNetReceiver can register again later.
            netReceiver = null;
        }
    }

    private static String formatTime(int ms) {
        // Example: 3725000 ms shows as 1:02:05, 65000 ms as 01:05, and negative values as 00:00.
        int totalSeconds = Math.max(0, ms) / 1000;
        int hours = totalSeconds / 3600;
        int minutes = totalSeconds / 60 % 60;
        int seconds = totalSeconds % 60;
        if (hours > 0) {
            return String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format(Locale.US, "%02d:%02d", minutes, seconds);
    }
}
