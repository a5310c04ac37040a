/*
 * Runs a portrait live-video room with chat, a floating bubble animation and an online count that
 * adds a computed virtual figure to the real one. Setup reads the title, id, online cap and
 * teacher image from the intent, asks the presenter for online-number settings, and registers the
 * activity as state and room listener with the live core handler. Playback starts one second after
 * each resume and stops on pause. A cover layout is hidden once rendering starts or the status
 * turns PLAYING. One Timer drives the bubble task and the counting task, and both post messages to
 * a main-thread Handler that updates the views.
 */
package com.zalvetra.classroom.ui.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bokecc.livemodule.live.DWLiveCoreHandler;
import com.bokecc.livemodule.live.DWLiveRoomListener;
import com.bokecc.livemodule.live.DWLiveStateListener;
import com.bokecc.livemodule.live.chat.KeyboardHeightProvider;
import com.bokecc.livemodule.live.chat.LiveChatPatternComponent;
import com.bokecc.livemodule.live.video.LiveVideoView;
import com.bokecc.sdk.mobile.live.DWLive;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zalvetra.classroom.R;
import com.zalvetra.classroom.base.BaseMVPActivity;
import com.zalvetra.classroom.bean.LiveOnlineNumber;
import com.zalvetra.classroom.customView.BubbleView;
import com.zalvetra.classroom.customView.CustomDialog;
import com.zalvetra.classroom.mvp.presenter.LiveCCPortraitPresenter;
import com.zalvetra.classroom.mvp.view.LiveCCPortraitView;
import com.zalvetra.classroom.utils.DebugUtil;
import com.zalvetra.classroom.utils.UMShare;
import com.zalvetra.classroom.utils.startusBarUtils.StatusBarCompat;
import com.umeng.socialize.UMShareAPI;

import java.util.Timer;
import java.util.TimerTask;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class LiveCCPortraitActivity extends BaseMVPActivity<LiveCCPortraitView, LiveCCPortraitPresenter> implements LiveCCPortraitView, DWLiveStateListener, DWLiveRoomListener {

    private static final String TAG = "LiveCCPortraitActivity";
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.iv_live_head_portrait_def)
    ImageView ivLiveHeadPortraitDef;
    @BindView(R.id.tv_live_title_def)
    TextView tvLiveTitleDef;
    @BindView(R.id.iv_smile)
    ImageView ivSmile;
    @BindView(R.id.iv_like)
    ImageView ivLike;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.tv_people)
    TextView tvPeople;
    @BindView(R.id.bubble)
    BubbleView bubbleView;
    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    @BindView(R.id.live_video_view)
    LiveVideoView liveVideoView;
    @BindView(R.id.live_chat)
    LiveChatPatternComponent liveChatPatternComponent;
    @BindView(R.id.iv_live_head_portrait)
    ImageView ivLiveHeadPortrait;
    @BindView(R.id.tv_live_title)
    TextView tvLiveTitle;
    @BindView(R.id.layout_default)
    RelativeLayout layoutDefault;
    @BindView(R.id.tv_def_state)
    TextView tvDefState;


    private String liveName;
    private int liveId;
    /**
     * One Timer thread is shared by the bubble task and the number task, which are cancelled one
     * at a time.
     */
    private Timer timer = new Timer();
    private TimerTask bubbleTask;
    private View mRoot;
    private KeyboardHeightProvider keyboardHeightProvider;
    /**
     * Comes from the intent; the virtual figure only grows while it stays below this value.
     */
    private int onlineCount;
    /**
     * The displayed count is always realNumber plus virtualNumber.
     */
    private int realNumber;
    private int virtualNumber;
    private TimerTask numberTask;
    private final Runnable startVideoRunnable = new Runnable() {
        @Override
        public void run() {
            liveVideoView.start();
        }
    };
    private LiveOnlineNumber.InfoBean numberInfo;
    /**
     * Step counter for the virtual-count curve; it starts at the server's current time and
     * advances by one on each one-second tick.
     */
    private int mCurTime;
    boolean isFirstResume = true;
    /**
     * Built while the activity is being constructed on the main thread, so messages sent from the
     * Timer thread are handled there. Message 0 plays one bubble and message 1 refreshes the
     * count.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0://气泡动画
                    if (bubbleView != null) {
                        bubbleView.startAnimation(bubbleView.getWidth(), bubbleView.getHeight());
                    }
                    break;
                case 1://虚拟人数
                    if (tvPeople != null) {
                        // Both ints are added before the text is appended, so 12 real plus 30
                        // virtual shows as 42.
                        tvPeople.setText(realNumber + virtualNumber + "人在线");
                    }
                    break;
                default:
                    break;
            }
        }
    };


    @Override
    protected int getLayoutId() {
        return R.layout.activity_live_cc_portrait;
    }

    @Override
    protected LiveCCPortraitPresenter initPresenter() {
        return new LiveCCPortraitPresenter();
    }

    @Override
    protected void preInit() {
    }

    @Override
    protected boolean isRegisterEventBus() {
        return false;
    }

    @Override
    protected void setStatusBarColor() {
        StatusBarCompat.translucentStatusBar(this);
    }

    @Override
    protected boolean isHasFragment() {
        return false;
    }

    @Override
    protected void initView() {
        // The content view serves as the anchor for posted runnables and for the layout listener.
        mRoot = getWindow().getDecorView().findViewById(android.R.id.content);
        bubbleView.setDefaultDrawableList();
        startBubble();
        liveVideoView.setVideoMode(1);
        //键盘弹框设置
        keyboardHeightProvider = new KeyboardHeightProvider(this);
        // Runs after every layout pass and moves the chat above the soft keyboard.
        mRoot.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                keyboardHeightProvider.start();
                if (liveChatPatternComponent != null) {
                    Rect rect = new Rect();
                    getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);

                    // The real screen height minus the bottom of the visible frame. For example,
                    // 2340 minus 1500 with the keyboard up gives an 840 px margin, which drops
                    // back to the system-bar gap once the keyboard closes.
                    int heightDiff = getScreenHeight() - rect.bottom;
                    // Only a changed gap lays the chat out again: asking on every pass would lay
                    // the window out again without end.
                    if (((ViewGroup.MarginLayoutParams) liveChatPatternComponent.getLayoutParams()).bottomMargin == heightDiff) {
                        return;
                    }
                    // The margin is only set for RelativeLayout and LinearLayout params; other
                    // parent types keep their old margin.
                    if (liveChatPatternComponent.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
                        ((RelativeLayout.LayoutParams) liveChatPatternComponent.getLayoutParams()).setMargins(0, 0, 0, heightDiff);
                    } else if (liveChatPatternComponent.getLayoutParams() instanceof LinearLayout.LayoutParams) {
                        ((LinearLayout.LayoutParams) liveChatPatternComponent.getLayoutParams()).setMargins(0, 0, 0, heightDiff);
                    }

                    liveChatPatternComponent.requestLayout();
                }
            }

            // getRealMetrics includes the system bars, so the gap also counts a navigation bar
            // when one is present.
            private int getScreenHeight() {
                WindowManager wm = getWindowManager();
                DisplayMetrics outMetrics = new DisplayMetrics();
                wm.getDefaultDisplay().getRealMetrics(outMetrics);

                return outMetrics.heightPixels;
            }
        });
        // From here on, the live core reports stream state, room user counts and kick-outs to this
        // activity.
        DWLiveCoreHandler.getInstance().setDWLiveStateListener(this);
        DWLiveCoreHandler.getInstance().setDwLiveRoomListener(this);
    }

    @Override
    protected void initListener() {
        liveVideoView.setPlayInfo(new LiveVideoView.OnInfoListener() {
            @Override
            public boolean onInfo(IMediaPlayer iMediaPlayer, int what, int extra) {
                // The first rendered frame has the same effect as a PLAYING status; whichever
                // arrives first starts the counter if it is enabled.
                if (what == IMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                    layoutDefault.setVisibility(View.GONE);
                    isPLAYING = true;
                    if (isNIHasNub) {
                        starNumber();
                    }
                }
                return false;
            }
        });
    }

    @Override
    protected void initData() {
        // Missing extras default to 0. An onlineCount of 0 makes the first counting tick jump
        // straight to the server's current number.
        Intent intent = getIntent();
        liveName = intent.getStringExtra("LiveName");
        liveId = intent.getIntExtra("LiveId", 0);
        onlineCount = intent.getIntExtra("OnlineCount", 0);
        String teacherImage = intent.getStringExtra("TeacherImage");

        tvLiveTitle.setText(liveName);
        tvLiveTitleDef.setText(liveName);
        RequestOptions options = new RequestOptions();
        // Both avatars share one set of options: circle-cropped, with the same drawable used as
        // placeholder and on error.
        options.error(R.drawable.icon_live_head_def_big).placeholder(R.drawable.icon_live_head_def_big).circleCrop();
        Glide.with(mContext).load(teacherImage).apply(options).into(ivLiveHeadPortrait);
        Glide.with(mContext).load(teacherImage).apply(options).into(ivLiveHeadPortraitDef);


        // The answer arrives asynchronously in showOnlineNumber.
        p.getOnlineNumber(liveId);
    }

    @Override
    public void showRoomTitle(String title) {

    }

    @OnClick({R.id.iv_back, R.id.iv_close, R.id.tv_edit, R.id.iv_smile, R.id.iv_like, R.id.iv_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Back and close both go through onBackPressed, so leaving always asks for
            // confirmation first.
            case R.id.iv_back:
            case R.id.iv_close:
                onBackPressed();
                break;
            case R.id.iv_share:
                UMShare umShare = new UMShare(LiveCCPortraitActivity.this);
                // Shares a fixed download page, using the share title and live description strings
                // as its text.
                umShare.share("https://m.classroom.example/share/kt_download.html", getResources().getString(R.string.title_share),getResources().getString(R.string.title_description_living));
                break;
            // A tap plays one extra bubble on top of the timed ones.
            case R.id.iv_like:
                bubbleView.startAnimation(bubbleView.getWidth(), bubbleView.getHeight());
                break;
            case R.id.iv_smile:
            case R.id.tv_edit:
                liveChatPatternComponent.showInput();
                break;
            default:
                break;
        }
    }

    private void startBubble() {
        bubbleTask = new TimerTask() {
            @Override
            public void run() {
                handler.sendEmptyMessage(0);
            }
        };
        // The first bubble plays at once and another follows every 700 ms until the task is
        // cancelled in onDestroy.
        timer.schedule(bubbleTask, 0, 700);
    }

    private void stopBubble() {
        if (bubbleTask != null) {
            bubbleTask.cancel();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Keyboard height changes reach the chat only between resume and pause.
        keyboardHeightProvider.addKeyboardHeightObserver(liveChatPatternComponent);
        // Playback starts a second after resume; a pause within that second drops the pending
        // start.
        mRoot.postDelayed(startVideoRunnable, 1000);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pause removes the keyboard observer, cancels any pending start and stops playback,
        // undoing what onResume did.
        keyboardHeightProvider.clearObserver();
        mRoot.removeCallbacks(startVideoRunnable);
        liveVideoView.stop();
    }

    @Override
    public void onBackPressed() {
        //键盘没有弹出则响应返回事件
        if (liveChatPatternComponent != null && liveChatPatternComponent.onBackPressed()) {
            return;
        }
        //结束界面
        Dialog dialog = new CustomDialog.Builder(this, 2)
                .setBody("确认是否离开？")
                .setCancleText("取消")
                .setOKText("确认")
                .setOkOnClickListener(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // finish comes before dismiss here, while the kick-out dialog dismisses
                        // first.
                        finish();
                        dialog.dismiss();
                    }
                })
                .creatDialog();
        dialog.show();
    }

    @Override
    protected void onDestroy() {
        // Both timer tasks stop and queued handler messages are dropped before super.onDestroy, so
        // no bubble or count update is handled after teardown.
        keyboardHeightProvider.close();
        stopBubble();
        stopNumber();
        liveVideoView.destroy();
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
        // The share API is released last, after the base class has finished its own teardown.
        UMShareAPI.get(this).release();
    }

    @Override
    public void onSwitchVideoDoc(boolean main) {

    }

    @Override
    public void onStreamEnd(final boolean finish) {
        DebugUtil.e(TAG, "onStreamEnd" + finish);
        // The changes are posted to the root view so they run on the main thread. The cover shows
        // only the end-of-stream text, with the avatar and title hidden.
        mRoot.post(new Runnable() {
            @Override
            public void run() {
                layoutDefault.setVisibility(View.VISIBLE);
                ivLiveHeadPortraitDef.setVisibility(View.GONE);
                tvLiveTitleDef.setVisibility(View.GONE);
                tvDefState.setText("直播结束啦，稍后可访问到\n直播回放哦!");
            }
        });
    }

    @Override
    public void onLiveStatus(final DWLive.PlayStatus status) {
        DebugUtil.e(TAG, "onLiveStatus" + status.name());
        mRoot.post(new Runnable() {
            @Override
            public void run() {
                // Any status other than PLAYING brings the cover back with the waiting text but
                // leaves the counting task running.
                if (status == DWLive.PlayStatus.PLAYING) {
                    layoutDefault.setVisibility(View.GONE);
                    isPLAYING = true;
                    if (isNIHasNub) {
                        starNumber();
                    }
                } else {
                    layoutDefault.setVisibility(View.VISIBLE);
                    tvDefState.setText("准备中，请您耐心等待..");
                }
            }
        });
    }

    @Override
    public void showRoomUserNum(int realNumber) {
        // The field is stored at once and the posted runnable reads it when it runs, so it always
        // shows the latest real count.
        this.realNumber = realNumber;
        mRoot.post(new Runnable() {
            @Override
            public void run() {
                tvPeople.setText(LiveCCPortraitActivity.this.realNumber + virtualNumber + "人在线");
            }
        });
    }

    @Override
    public void onKickOut() {
        mRoot.post(new Runnable() {
            @Override
            public void run() {
                // This dialog has only an OK button, and leaving the room is its only action.
                Dialog dialog = new CustomDialog.Builder(mContext, 1)
                        .setBody("您已被踢出直播间！")
                        .setOKText("退出直播")
                        .setOkOnClickListener(new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                finish();
                            }
                        }).creatDialog();
                dialog.show();
            }
        });
    }

    @Override
    public void onEvent(String user) {

    }

    /**
     * The counter starts only when both flags are true, and whichever event sets the second one
     * starts it. Neither flag is ever reset to false.
     */
    private boolean isNIHasNub = false; //在线人数是否显示
    private boolean isPLAYING = false;  //是否正在直播
    @Override
    public void showOnlineNumber(LiveOnlineNumber onlineNumber) {
        // When the count is not meant to be shown, nothing is set up here and tvPeople keeps its
        // layout visibility.
        if (onlineNumber.getInfo().isShowPerson()) {
            isNIHasNub = true;
            numberInfo = onlineNumber.getInfo();
            // Starting from the server's current time lets the curve resume partway through rather
            // than from zero.
            mCurTime = numberInfo.getCurTime();
            tvPeople.setVisibility(View.VISIBLE);
            DebugUtil.e(TAG, "showOnlineNumber");
            if (isPLAYING) {
                starNumber();
            }
        }
    }

    private void starNumber() {
        // Any earlier task is cancelled first, so only one counting task runs at a time. mCurTime
        // is not reset, so a restart continues along the curve.
        stopNumber();
        numberTask = new TimerTask() {
            @Override
            public void run() {
                // The curve keeps growing while it is below both the intent cap and the configured
                // person count and time is still under the total. Otherwise it snaps to the
                // server's current number.
                if (virtualNumber < onlineCount && virtualNumber < numberInfo.getPerson() && mCurTime < numberInfo.getTotalTime()) {
                    if (mCurTime <= numberInfo.getTopTime()) {
                        // Acceleration phase, a·t²/2: with a speed of 2 at t = 5 this gives 25,
                        // and the cast truncates any fraction.
                        virtualNumber = (int) (numberInfo.getAcceSpeed() * mCurTime * mCurTime / 2);
                    } else {
                        // Deceleration phase approaching the person count. With person 1000, total
                        // 60, t 50 and speed 2, it gives 1000 − 10²·2/2 = 900.
                        virtualNumber = (int) (numberInfo.getPerson() - ((numberInfo.getTotalTime() - mCurTime) * (numberInfo.getTotalTime() - mCurTime) * numberInfo.getModerSpeed()) / 2);
                    }
                    mCurTime += 1;
                } else {
                    // The final value is set and this task cancels itself, but the message below
                    // still goes out so the final figure is displayed.
                    virtualNumber = (int) numberInfo.getCurNumber();
                    stopNumber();
                }
                handler.sendEmptyMessage(1);
                DebugUtil.e(TAG, "virtualNumber = " + virtualNumber);
            }
        };
        // The first tick runs at once and the rest follow every 1000 ms, one curve step each.
        timer.schedule(numberTask, 0, 1000);
    }

    private void stopNumber() {
        if (numberTask != null) {
            // Cancelling an already cancelled task has no effect, so this is harmless from
            // onDestroy or a restart.
            numberTask.cancel();
        }
    }

}
