/*
 * Plays a CC live stream with a four-page tab pager beneath it and keeps a status banner and an
 * online count up to date. initView finds the views, moves the tab pages into the pager and
 * registers this activity with DWLiveCoreHandler for state and room callbacks. initData fills the
 * header from the intent and asks the presenter for the count settings. Room callbacks are posted
 * to the root view, and a Timer thread drives the virtual count through the main-thread handler.
 * The counter starts only once both the presenter's answer and a playing signal have arrived, in
 * either order.
 */
package com.zalvetra.classroom.ui.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.bokecc.livemodule.live.DWLiveCoreHandler;
import com.bokecc.livemodule.live.DWLiveRoomListener;
import com.bokecc.livemodule.live.DWLiveStateListener;
import com.bokecc.livemodule.live.chat.KeyboardHeightProvider;
import com.bokecc.livemodule.live.chat.LiveChatPatternComponent;
import com.bokecc.livemodule.live.chat.barrage.BarrageLayout;
import com.bokecc.livemodule.live.doc.LiveDocComponent;
import com.bokecc.livemodule.live.room.LiveRoomLayout;
import com.bokecc.livemodule.live.video.LiveVideoView;
import com.bokecc.sdk.mobile.live.DWLive;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zalvetra.classroom.R;
import com.zalvetra.classroom.base.BaseMVPActivity;
import com.zalvetra.classroom.bean.LiveOnlineNumber;
import com.zalvetra.classroom.customView.CustomDialog;
import com.zalvetra.classroom.mvp.presenter.LiveCCPortraitPresenter;
import com.zalvetra.classroom.mvp.view.LiveCCPortraitView;
import com.zalvetra.classroom.utils.DebugUtil;
import com.zalvetra.classroom.utils.UMShare;
import com.umeng.socialize.UMShareAPI;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * CC live room with document (room pattern 0): the stream plays at the top under the barrage and
 * room layers, with tabs below for the introduction, questions, chat and the document. It shows
 * the room state and, like the portrait room, an online count padded with a growing virtual number.
 */
public class LiveCCDocActivity extends BaseMVPActivity<LiveCCPortraitView, LiveCCPortraitPresenter> implements LiveCCPortraitView, DWLiveStateListener, DWLiveRoomListener {

    private static final String TAG = "LiveCCDocActivity";
    /**
     * Pager positions. They must match the order in which initPages adds the pages, since
     * pageOfTag and tagOfPage map the radio tags onto them.
     */
    private static final int PAGE_INTRO = 0;
    private static final int PAGE_QA = 1;
    private static final int PAGE_CHAT = 2;
    private static final int PAGE_DOC = 3;

    @BindView(R.id.rl_pc_live_top_layout)
    RelativeLayout mLiveTopLayout;
    @BindView(R.id.ll_pc_live_msg_layout)
    LinearLayout mLiveMsgLayout;
    @BindView(R.id.rl_video_container)
    RelativeLayout mLiveVideoContainer;
    @BindView(R.id.live_barrage)
    BarrageLayout mLiveBarrage;
    @BindView(R.id.live_doc_view)
    LiveDocComponent mLiveDocView;
    @BindView(R.id.live_doc_state)
    LinearLayout mLiveDocState;
    @BindView(R.id.tv_live_state)
    TextView mTvLiveState;
    @BindView(R.id.live_room_layout)
    LiveRoomLayout mLiveRoomLayout;
    @BindView(R.id.live_portrait_container_viewpager)
    ViewPager mViewPager;
    @BindView(R.id.rg_infos_tag)
    RadioGroup mRadioGroup;
    @BindView(R.id.live_portrait_info_intro)
    RadioButton mIntroTag;
    @BindView(R.id.live_portrait_info_qa)
    RadioButton mQaTag;
    @BindView(R.id.live_portrait_info_chat)
    RadioButton mChatTag;
    @BindView(R.id.live_portrait_info_document)
    RadioButton mDocTag;

    /**
     * Views the binding does not hold, looked up in initView; those on the tab pages must be found
     * before the pages leave the window for the pager.
     */
    private LiveVideoView liveVideoView;
    private LiveChatPatternComponent liveChatPatternComponent;
    private TextView tvLiveTitle;
    private TextView tvPeople;
    private ImageView ivShare;
    private ImageView ivTeacher;
    private TextView tvTeacher;
    private TextView tvIntroName;
    private TextView tvLiveTime;
    private TextView tvChatInput;

    private final List<View> pages = new ArrayList<>();
    private KeyboardHeightProvider keyboardHeightProvider;
    private View mRoot;

    private String liveName;
    private int liveId;
    private boolean isOpen;
    private int onlineCount;
    /**
     * A single timer serves the activity's whole lifetime. starNumber schedules a fresh task on it
     * each time, and onDestroy cancels it.
     */
    private final Timer timer = new Timer();
    private TimerTask numberTask;
    /**
     * Counter settings from the presenter. This stays null until showOnlineNumber accepts an
     * answer, which is why onPlaying only reaches starNumber after isNIHasNub is set.
     */
    private LiveOnlineNumber.InfoBean numberInfo;
    /**
     * realNumber comes from the room and virtualNumber from the timer curve; the header shows
     * their sum.
     */
    private int realNumber;
    private int virtualNumber;
    /**
     * Seconds along the server's curve. It starts at the server's current second and is never
     * reset, so a restarted counter resumes where it stopped.
     */
    private int mCurTime;
    /** The counter needs both: the server allows it, and the stream is playing. */
    private boolean isNIHasNub = false;
    private boolean isPLAYING = false;

    /**
     * Posted with a delay from onResume and removed again in onPause.
     */
    private final Runnable startVideo = new Runnable() {
        @Override
        public void run() {
            liveVideoView.start();
        }
    };

    /** Timer ticks post code 1 here, so the count is shown on the main thread. */
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The two ints are added before the suffix is appended, so 120 real and 30 virtual
            // show as 150 followed by the suffix. The null check covers a message arriving before
            // the view lookup.
            if (msg.what == 1 && tvPeople != null) {
                tvPeople.setText(realNumber + virtualNumber + "人在线");
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_live_cc_doc;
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
    protected boolean isHasFragment() {
        return false;
    }

    @Override
    protected void initView() {
        // The content root serves as the queue that moves room callbacks and the playing signal
        // onto the main thread.
        mRoot = getWindow().getDecorView().findViewById(android.R.id.content);
        liveVideoView = findViewById(R.id.live_video_view);
        liveChatPatternComponent = findViewById(R.id.live_chat);
        tvLiveTitle = findViewById(R.id.tv_live_title);
        tvPeople = findViewById(R.id.tv_people);
        ivShare = findViewById(R.id.iv_share);
        ivTeacher = findViewById(R.id.iv_live_head_portrait);
        tvTeacher = findViewById(R.id.tv_live_teacher);
        tvIntroName = findViewById(R.id.tv_live_intro_name);
        tvLiveTime = findViewById(R.id.tv_live_time);
        tvChatInput = findViewById(R.id.tv_chat_input);
        liveVideoView.setVideoMode(1);
        initPages();

        keyboardHeightProvider = new KeyboardHeightProvider(this);
        // The provider measures against the window, so it starts once the window is laid out.
        mRoot.post(new Runnable() {
            @Override
            public void run() {
                keyboardHeightProvider.start();
            }
        });
        // Registered last, once every view that the callbacks touch has been found.
        DWLiveCoreHandler.getInstance().setDWLiveStateListener(this);
        DWLiveCoreHandler.getInstance().setDwLiveRoomListener(this);
    }

    /**
     * The four tab pages are declared in the layout (so the binding finds the document views) and
     * are moved from their hidden holder into the pager here.
     */
    private void initPages() {
        ViewGroup holder = findViewById(R.id.live_pages_holder);
        pages.add(findViewById(R.id.live_page_intro));
        pages.add(findViewById(R.id.live_page_qa));
        pages.add(findViewById(R.id.live_page_chat));
        // The document component comes from the binding rather than a lookup, and it sits last to
        // match PAGE_DOC.
        pages.add(mLiveDocView);
        // The pages must be detached from the holder before the pager can add them, because a view
        // that already has a parent cannot be added to another.
        holder.removeAllViews();
        // With four pages, a limit of three keeps every page attached wherever the pager stands,
        // so destroyItem does not normally detach them.
        mViewPager.setOffscreenPageLimit(pages.size() - 1);
        mViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // Pages are reused rather than inflated, and the view itself is the page key,
                // which is why isViewFromObject compares identity.
                View page = pages.get(position);
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
    }

    @Override
    protected void initListener() {
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                int page = pageOfTag(checkedId);
                // Skipping the page that is already current stops the tag listener and the page
                // listener from calling each other in a loop.
                if (page >= 0 && mViewPager.getCurrentItem() != page) {
                    mViewPager.setCurrentItem(page, true);
                }
            }
        });
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                RadioButton tag = tagOfPage(position);
                // Same guard from the other side: a tag that is already checked is left alone.
                if (!tag.isChecked()) {
                    tag.setChecked(true);
                }
            }
        });
        liveVideoView.setPlayInfo(new LiveVideoView.OnInfoListener() {
            @Override
            public boolean onInfo(IMediaPlayer iMediaPlayer, int what, int extra) {
                // The first rendered frame counts as PLAYING.
                if (what == IMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                    // Posted to the main-thread queue, like the room callbacks, so onPlaying
                    // always runs there.
                    mRoot.post(new Runnable() {
                        @Override
                        public void run() {
                            onPlaying();
                        }
                    });
                }
                return false;
            }
        });
        View.OnClickListener clicks = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.tv_chat_input) {
                    liveChatPatternComponent.showInput();
                } else if (v.getId() == R.id.iv_share) {
                    UMShare umShare = new UMShare(LiveCCDocActivity.this);
                    // This is reachable only for open classes, since initData hides the share
                    // button otherwise.
                    umShare.share("https://m.classroom.example/share/kt_download.html", getResources().getString(R.string.title_share), getResources().getString(R.string.title_description_living));
                } else {
                    // The only other view registered here is the back arrow, which goes through
                    // the leave confirmation.
                    onBackPressed();
                }
            }
        };
        findViewById(R.id.iv_back).setOnClickListener(clicks);
        ivShare.setOnClickListener(clicks);
        tvChatInput.setOnClickListener(clicks);
    }

    /**
     * Maps a radio id to its pager position. It returns -1 for any id that is not one of the four
     * tags, for example when the group is cleared, and the pager is then left where it is.
     */
    private int pageOfTag(int checkedId) {
        if (checkedId == R.id.live_portrait_info_intro) {
            return PAGE_INTRO;
        } else if (checkedId == R.id.live_portrait_info_qa) {
            return PAGE_QA;
        } else if (checkedId == R.id.live_portrait_info_chat) {
            return PAGE_CHAT;
        } else if (checkedId == R.id.live_portrait_info_document) {
            return PAGE_DOC;
        }
        return -1;
    }

    /**
     * Any position other than the first three falls back to the document tag.
     */
    private RadioButton tagOfPage(int page) {
        switch (page) {
            case PAGE_INTRO:
                return mIntroTag;
            case PAGE_QA:
                return mQaTag;
            case PAGE_CHAT:
                return mChatTag;
            default:
                return mDocTag;
        }
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        liveName = intent.getStringExtra("LiveName");
        // A missing LiveId or OnlineCount reads as 0. With an OnlineCount of 0, the counter jumps
        // straight to the server's current number on its first tick.
        liveId = intent.getIntExtra("LiveId", 0);
        onlineCount = intent.getIntExtra("OnlineCount", 0);
        isOpen = intent.getBooleanExtra("isOpen", false);
        String liveTime = intent.getStringExtra("LiveTime");
        String teacherName = intent.getStringExtra("TeacherName");
        String teacherImage = intent.getStringExtra("TeacherImage");

        tvLiveTitle.setText(liveName);
        tvIntroName.setText(liveName);
        // An empty or missing value leaves the label blank rather than showing a bare prefix.
        tvTeacher.setText(TextUtils.isEmpty(teacherName) ? "" : "主讲老师：" + teacherName);
        tvLiveTime.setText(TextUtils.isEmpty(liveTime) ? "" : "直播时间：" + liveTime);
        RequestOptions options = new RequestOptions();
        // The default head image is shown while loading and when loading fails, and the result is
        // cropped to a circle.
        options.error(R.drawable.live_player_head_def).placeholder(R.drawable.live_player_head_def).circleCrop();
        Glide.with(mContext).load(teacherImage).apply(options).into(ivTeacher);
        // Only open classes are shared.
        ivShare.setVisibility(isOpen ? View.VISIBLE : View.GONE);

        showState("准备中，请您耐心等待..");
        // Both the tag and the pager are set so they agree from the start, and the pager jumps to
        // the document page without animation.
        mDocTag.setChecked(true);
        mViewPager.setCurrentItem(PAGE_DOC, false);

        // The answer decides in showOnlineNumber whether the count is shown at all.
        p.getOnlineNumber(liveId);
    }

    /**
     * Shows the banner over the document area; onPlaying is what hides it again.
     */
    private void showState(String text) {
        mTvLiveState.setText(text);
        mLiveDocState.setVisibility(View.VISIBLE);
    }

    /**
     * Reached from the first rendered frame and from a PLAYING status, so it may run more than
     * once. starNumber cancels any running task before it schedules a new one, so repeated calls
     * do not stack counters.
     */
    private void onPlaying() {
        mLiveDocState.setVisibility(View.GONE);
        isPLAYING = true;
        if (isNIHasNub) {
            starNumber();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with clearObserver in onPause, so the chat component only hears keyboard heights
        // while the screen is visible.
        keyboardHeightProvider.addKeyboardHeightObserver(liveChatPatternComponent);
        // As in the portrait room the stream starts a second after resume; pausing within that
        // second cancels the start.
        mRoot.postDelayed(startVideo, 1000);
    }

    @Override
    protected void onPause() {
        super.onPause();
        mRoot.removeCallbacks(startVideo);
        keyboardHeightProvider.clearObserver();
        // Playback stops on every pause, and the next resume starts it again through startVideo.
        liveVideoView.stop();
    }

    @Override
    public void onBackPressed() {
        // An open chat input closes first.
        if (liveChatPatternComponent != null && liveChatPatternComponent.onBackPressed()) {
            return;
        }
        // Otherwise, leaving asks for confirmation first, and only the OK button finishes the
        // activity.
        Dialog dialog = new CustomDialog.Builder(this, 2)
                .setBody("确认是否离开？")
                .setCancleText("取消")
                .setOKText("确认")
                .setOkOnClickListener(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        finish();
                    }
                })
                .creatDialog();
        dialog.show();
    }

    @Override
    protected void onDestroy() {
        // The counter task and the timer are stopped first, then any pending count messages are
        // dropped.
        keyboardHeightProvider.close();
        stopNumber();
        timer.cancel();
        liveVideoView.destroy();
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
        UMShareAPI.get(this).release();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results so the share library can complete a share that went through another
        // app.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    //******************************** room callbacks (any thread) ********************************//

    @Override
    public void onLiveStatus(final DWLive.PlayStatus status) {
        DebugUtil.e(TAG, "onLiveStatus" + status.name());
        mRoot.post(new Runnable() {
            @Override
            public void run() {
                // Any status other than PLAYING brings the waiting banner back.
                if (status == DWLive.PlayStatus.PLAYING) {
                    onPlaying();
                } else {
                    showState("准备中，请您耐心等待..");
                }
            }
        });
    }

    @Override
    public void onStreamEnd(boolean finish) {
        DebugUtil.e(TAG, "onStreamEnd" + finish);
        mRoot.post(new Runnable() {
            @Override
            public void run() {
                // Only the banner text changes here, to the end-of-stream message.
                showState("直播结束啦，稍后可访问到\n直播回放哦!");
            }
        });
    }

    @Override
    public void onSwitchVideoDoc(final boolean main) {
        // When the teacher makes the document the main view, its tab is brought forward.
        if (!main) {
            mRoot.post(new Runnable() {
                @Override
                public void run() {
                    mViewPager.setCurrentItem(PAGE_DOC, true);
                }
            });
        }
    }

    @Override
    public void showRoomTitle(final String title) {
        // The room's title is used only when the intent brought no name, and an empty title is
        // ignored.
        if (TextUtils.isEmpty(liveName) && !TextUtils.isEmpty(title)) {
            mRoot.post(new Runnable() {
                @Override
                public void run() {
                    tvLiveTitle.setText(title);
                }
            });
        }
    }

    @Override
    public void showRoomUserNum(int realNumber) {
        // Written from the room callback and read on the main thread when the handler redraws the
        // count.
        this.realNumber = realNumber;
        // Redraws at once instead of waiting for a timer tick, which may no longer be running.
        handler.sendEmptyMessage(1);
    }

    @Override
    public void onKickOut() {
        mRoot.post(new Runnable() {
            @Override
            public void run() {
                // Only an OK text is set, and pressing it finishes the activity.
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

    //******************************** online count ********************************//

    @Override
    public void showOnlineNumber(LiveOnlineNumber onlineNumber) {
        // A missing info block, or isShowPerson being false, leaves the counter off and the count
        // view as the layout has it.
        if (onlineNumber.getInfo() != null && onlineNumber.getInfo().isShowPerson()) {
            isNIHasNub = true;
            numberInfo = onlineNumber.getInfo();
            // The curve resumes at the server's current second instead of at zero.
            mCurTime = numberInfo.getCurTime();
            tvPeople.setVisibility(View.VISIBLE);
            // If the stream is already playing, the counter starts now; otherwise onPlaying starts
            // it later.
            if (isPLAYING) {
                starNumber();
            }
        }
    }

    /**
     * Each second the virtual number follows the server's curve: accelerating up to the top time,
     * then slowing toward the person cap; once the intent's count, the cap or the total time is
     * reached it takes the server's current number and stops.
     */
    private void starNumber() {
        // Cancelling first guarantees there is one task at a time when playback and the
        // presenter's answer both trigger this.
        stopNumber();
        numberTask = new TimerTask() {
            @Override
            public void run() {
                // The curve runs only while the number is below the intent's count and below the
                // person cap, and before the total time is reached. Failing any one of these ends
                // it.
                if (virtualNumber < onlineCount && virtualNumber < numberInfo.getPerson() && mCurTime < numberInfo.getTotalTime()) {
                    if (mCurTime <= numberInfo.getTopTime()) {
                        // For example, an acceleration of 2 at second 3 gives 2 * 3 * 3 / 2 = 9.
                        virtualNumber = (int) (numberInfo.getAcceSpeed() * mCurTime * mCurTime / 2);
                    } else {
                        // With a total of 100, current second 90, a cap of 500 and a slowing of 1,
                        // left is 10 and the number is 500 - 10 * 10 * 1 / 2 = 450. It reaches the
                        // cap as left nears zero.
                        int left = numberInfo.getTotalTime() - mCurTime;
                        virtualNumber = (int) (numberInfo.getPerson() - left * left * numberInfo.getModerSpeed() / 2);
                    }
                    mCurTime += 1;
                } else {
                    // The final value is the server's current number, whatever the curve had
                    // reached.
                    virtualNumber = (int) numberInfo.getCurNumber();
                    stopNumber();
                }
                // Every tick, including the last, posts a redraw, so the timer thread never
                // touches the view itself.
                handler.sendEmptyMessage(1);
            }
        };
        // The first tick runs at once, then one follows each second.
        timer.schedule(numberTask, 0, 1000);
    }

    private void stopNumber() {
        // Does nothing when no task is running. Cancelling only the task leaves the timer usable
        // for the next starNumber.
        if (numberTask != null) {
            numberTask.cancel();
            numberTask = null;
        }
    }
}
