/*
 * Runs a live classroom screen: it joins a live session through the player SDK using parameters
 * from the starting Intent, shows the shared document and the teacher video in a large frame and a
 * draggable small frame that can be swapped, and lets the student chat, ask questions, answer roll
 * calls and take audio or video calls. Player and listener callbacks are turned into Message
 * objects for mHandler, which updates the chat and question lists, the viewer count and the
 * dialogs on the thread that built the activity. Gestures on the video area change volume and
 * brightness or toggle the title buttons, and orientation changes switch between a portrait layout
 * with the chat panel and an immersive landscape layout. Leaving, removal or an error shows a
 * dialog that finishes the activity, and the end of a live can open a feedback popup while no
 * feedback has been recorded for it.
 */
package com.zalvetra.classroom.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.gensee.common.ServiceType;
import com.gensee.entity.BroadCastMsg;
import com.gensee.entity.ChatMsg;
import com.gensee.entity.InitParam;
import com.gensee.entity.LiveInfo;
import com.gensee.entity.PayInfo;
import com.gensee.entity.PingEntity;
import com.gensee.entity.RewardResult;
import com.gensee.player.OnChatListener;
import com.gensee.player.OnPlayListener;
import com.gensee.player.OnQaListener;
import com.gensee.player.Player;
import com.gensee.routine.UserInfo;
import com.gensee.taskret.OnTaskRet;
import com.gensee.utils.GenseeLog;
import com.gensee.view.GSDocViewGx;
import com.gensee.view.GSVideoView;
import com.gensee.view.LocalTextureVideoView;
import com.zalvetra.classroom.R;
import com.zalvetra.classroom.adapter.ChatAdapter;
import com.zalvetra.classroom.adapter.QuestionAdapter;
import com.zalvetra.classroom.base.BaseMVPActivity;
import com.zalvetra.classroom.bean.BaseResult;
import com.zalvetra.classroom.bean.ChatItemBeen;
import com.zalvetra.classroom.bean.ClassFeedbackRequest;
import com.zalvetra.classroom.bean.MobileRequest;
import com.zalvetra.classroom.bean.MultipleResult;
import com.zalvetra.classroom.bean.QuestionItemBean;
import com.zalvetra.classroom.customView.CustomDialog;
import com.zalvetra.classroom.customView.EmotionKeyBoard.EmotionEditText;
import com.zalvetra.classroom.customView.EmotionKeyBoard.EmotionUtils;
import com.zalvetra.classroom.customView.FeedBackPopupWindow;
import com.zalvetra.classroom.customView.InviteDialog;
import com.zalvetra.classroom.customView.LoadingDialog;
import com.zalvetra.classroom.customView.OnLinePopupWindpw;
import com.zalvetra.classroom.http.Urls;
import com.zalvetra.classroom.mvp.presenter.LivePresenter;
import com.zalvetra.classroom.mvp.view.LiveView;
import com.zalvetra.classroom.utils.CallingStateListener;
import com.zalvetra.classroom.utils.DebugUtil;
import com.zalvetra.classroom.utils.TGConfig;
import com.zalvetra.classroom.utils.UMShare;
import com.umeng.socialize.UMShareAPI;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

/**
 * Serves as the LiveView for its presenter and as the OnPlayListener passed to Player.join, so
 * session events arrive in the on... methods below, many of which are left empty.
 */
public class LiveActivity extends BaseMVPActivity<LiveView, LivePresenter> implements LiveView, OnPlayListener {

    private static final String TAG = "LiveActivity";
    @BindView(R.id.rl_chat_question)
    RelativeLayout rl_chat_question;
    @BindView(R.id.rg_tab)
    RadioGroup rg_tab;
    @BindView(R.id.iv_guide_mask)
    ImageView iv_guide_mask;
    @BindView(R.id.ll_char)
    LinearLayout ll_char;
    @BindView(R.id.ll_question)
    LinearLayout ll_question;
    @BindView(R.id.et_question)
    EditText etQuestion;
    @BindView(R.id.list_view_chat)
    ListView listViewChat;
    @BindView(R.id.list_view_question)
    ListView listViewQuestion;
    @BindView(R.id.layout_min)
    FrameLayout layoutMin;                     // 小视频窗口
    @BindView(R.id.layout_max)
    FrameLayout layoutMax;                     // 透明窗口显示在最上层
    @BindView(R.id.iv_default_back)
    ImageView ivDefaultBack;                    // 结束按钮
    @BindView(R.id.iv_default_guigui)
    ImageView ivDefaultGuiGui;
    @BindView(R.id.default_guigui)
    RelativeLayout defautlGuiGUi;               // 初始化加载动画
    @BindView(R.id.btn_share)
    ImageView btnShare;                          // 分享
    @BindView(R.id.tv_default_message)
    TextView tvDefaultMessage;                   // 选择间默认显示说明
    @BindView(R.id.live_collect_data)
    ImageView liveCollectData;                  // 数据统计和公告
    @BindView(R.id.live_collect_data_rl)
    RelativeLayout liveCollectDataRl;           // 数据统计背景
    @BindView(R.id.live_collect_close)
    ImageView liveCollectClose;                 // 关闭数据统计和公告
    @BindView(R.id.emotion_edit_text)
    EmotionEditText emotionEditText;
    @BindView(R.id.gs_video_view)
    GSVideoView gsVideoView;                  // 视频显示窗口
    @BindView(R.id.gs_doc_view)
    GSDocViewGx gsDocView;                    // 部分图片显示窗口
    @BindView(R.id.btn_back)
    ImageView btnBack;                        // 标题栏返回按钮
    @BindView(R.id.btn_full)
    ImageView btnFull;                        // 全屏操作间
    @BindView(R.id.btn_change)
    ImageView btnChange;                       // 交换操作间
    @BindView(R.id.btnCloseLocalVideo)
    ImageView btnCloseLocalVideo;              // 挂断视频通话
    @BindView(R.id.locVideoGroup)
    FrameLayout locVideoGroup;                 // 本地视频区域
    @BindView(R.id.localvideoview)
    LocalTextureVideoView localVideoViewEx;    // 本地视频窗口
    @BindView(R.id.view_min)
    View viewMin;
    @BindView(R.id.app_video_brightness)
    TextView videoBrightness;
    @BindView(R.id.app_video_volume)
    TextView videoVolume;
    @BindView(R.id.app_video_volume_icon)
    ImageView videoVolumeIcon;
    @BindView(R.id.app_video_brightness_box)
    LinearLayout videoBrightnessBox;
    @BindView(R.id.app_video_volume_box)
    LinearLayout videoVolumeBox;
    @BindView(R.id.tv_students)
    TextView tv_students;                     // 显示直播人数
    @BindView(R.id.view_super_player_center)
    RelativeLayout viewSuperPlayerCenter;       // 用来监测各种手势
    private AudioManager audioManager;
    /**
     * Backing list for the chat ListView; rows are appended only inside mHandler.handleMessage,
     * each followed by notifyDataSetChanged.
     */
    private List<ChatItemBeen> cDatas;
    private ChatAdapter cAdapter;
    /**
     * Backing list for the question ListView, filled the same way as cDatas through the question
     * message cases.
     */
    private List<QuestionItemBean> qDatas;
    private QuestionAdapter qAdapter;
    /**
     * True while the document view sits in layoutMax and the video view in layoutMin; changeView
     * flips it after each swap.
     */
    private boolean isJiangyiInMax = true;
    /**
     * -1 means no base brightness has been read for the current swipe; onBrightnessSlide reads the
     * window value on the first move and endGesture resets it.
     */
    private float brightness = -1;
    /**
     * -1 means no base volume has been read for the current swipe; onVolumeSlide reads the music
     * stream on the first move and endGesture resets it.
     */
    private int volume = -1;
    private long newPosition = -1;
    private int mMaxVolume;                  // 设备最大音量
    /**
     * Stays 0 until showLiveMultiple stores the value from the presenter reply, so a roster count
     * that arrives before that is displayed as 0人.
     */
    private int mMultiple;                   // 直播真实数据需要乘以的倍数
    private CallingStateListener mCallingStateListener;      //电话监听管理类
    private String probeID = "YOUR_PROBE_ID";

    /**
     * Turns vertical swipes on the video area into volume or brightness changes and single taps
     * into showing or hiding the title buttons; a gesture's direction and screen side are fixed on
     * its first scroll event.
     */
    public class PlayerGestureListener extends GestureDetector.SimpleOnGestureListener {

        private boolean firstTouch;   //按下屏幕时的第一次事件
        private boolean volumeControl;//是否调节音量（按在屏幕右半侧）
        private boolean toSeek;       //是否为横向滑动

        @Override
        public boolean onDown(MotionEvent e) {
            // Re-arms the per-gesture decision so the next onScroll picks direction and side
            // afresh.
            firstTouch = true;
            return super.onDown(e);
        }

        /**
         * 滑动
         */
        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // Travel is measured from the gesture's start point e1, not from the previous event,
            // so y is the total movement since touch-down and is positive when the finger moves
            // up.
            float mOldX = e1.getX(), mOldY = e1.getY();
            float y = mOldY - e2.getY();
            float x = e2.getX();
            if (firstTouch) {
                // Decided once per gesture: a first move with |distanceX| >= |distanceY| marks the
                // whole swipe as horizontal, and a start point right of the screen's horizontal
                // middle selects volume instead of brightness.
                toSeek = Math.abs(distanceX) >= Math.abs(distanceY);
                volumeControl = mOldX > mContext.getResources().getDisplayMetrics().widthPixels * 0.5f;
                firstTouch = false;
            }
            // A horizontal swipe changes nothing; a vertical one uses percent = y over the big
            // frame's height, e.g. 106 px upward on a 212 px frame gives 0.5, and applies it to
            // volume or brightness.
            if (toSeek) {
                //滑动中，不改变播放进度
            } else {
                // 右侧音量，左侧亮度
                float percent = y / layoutMax.getHeight();
                if (volumeControl) {
                    onVolumeSlide(percent);
                } else {
                    onBrightnessSlide(percent);
                }
            }
            return super.onScroll(e1, e2, distanceX, distanceY);
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            // isShowing true means the buttons are visible, so a tap hides them; otherwise the tap
            // shows them and restarts the 3 s fade-out, removing any pending one so only the
            // latest timer runs.
            if (isShowing) {
                setScreenButtonVisibility(true);
            } else {
                setScreenButtonVisibility(false);
                mHandler.removeMessages(HANDlER.MESSAGE_FADE_OUT);
                mHandler.sendMessageDelayed(mHandler.obtainMessage(HANDlER.MESSAGE_FADE_OUT), 3000);
            }
            return true;
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            return true;
        }

    }

    /**
     * True while the title buttons are visible; setScreenButtonVisibility keeps it in step with
     * the views.
     */
    private boolean isShowing;

    /**
     * what codes for mHandler messages; each sender fills arg1 or obj the way the matching case in
     * handleMessage reads it.
     */
    interface HANDlER {
        int USERINCREASE = 1;
        int USERDECREASE = 2;
        int USERUPDATE = 3;
        int SUCCESSJOIN = 4;
        int SUCCESSLEAVE = 5;
        int CACHING = 6;
        int CACHING_END = 7;
        int RECONNECTING = 8;
        int MESSAGE_SHOW_PROGRESS = 9;
        int MESSAGE_FADE_OUT = 10;
        int MESSAGE_SEEK_NEW_POSITION = 11;
        int MESSAGE_HIDE_CENTER_BOX = 12;
        int MESSAGE_RESTART_PLAY = 13;
        int MESSAGE_CHAT_SEND_SECCESS = 14; //发送聊天消息成功
        int MESSAGE_CHAT_NEW = 15;          //接收聊天消息
        int MESSAGE_SHOU_RENSHU = 16;       //直播或回放人数获取
        int MESSAGE_ONROLLCALL = 17;
        int MESSAGE_ONINVITE = 18;
        int MESSAGE_QUESTION_SEND_SECCESS = 19;
        int MESSAGE_QUESTION_NEW = 20;
    }

    /**
     * Written from the chat and Q&A listener callbacks and read before sending; either the
     * personal flag or the room flag alone blocks sending.
     */
    private boolean isChatMute = false;
    private boolean isChatRoomMute = false;
    private boolean isQaMute = false;
    private boolean isQaRoomMute = false;
    private Player mPlayer;
    /**
     * Built with the no-argument constructor while the activity is created, so it runs on that
     * thread's Looper; player callbacks post here so list, text and dialog updates happen on that
     * thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case HANDlER.SUCCESSJOIN:
                    // Join succeeded: the loading animation container is hidden, and the guide
                    // mask appears only while the stored first-visit flag is set, which is then
                    // cleared.
                    defautlGuiGUi.setVisibility(View.GONE);
                    if (TGConfig.getIsFirstToLive()) {
                        iv_guide_mask.setVisibility(View.VISIBLE);
                        TGConfig.setIsFirstToLive(false);
                    }
                    // The stored phone number goes out with the player's own user id for this
                    // session and the liveId from the Intent, and only when a phone number is
                    // stored.
                    String userPhone = TGConfig.getUserPhone();
                    long userId = mPlayer.getSelfInfo().getUserId();
                    if (!TextUtils.isEmpty(userPhone)) {
                        p.sendUserPhone(new MobileRequest(userPhone, userId + "", liveId));
                    }
                    // Closes any reconnecting tip still showing from an earlier RECONNECTING
                    // message.
                    showTip(false, "");
                    break;

                case HANDlER.SUCCESSLEAVE:
                    outDialog();
                    break;
                case HANDlER.CACHING_END:
                    showTip(false, "");
                    break;
                case HANDlER.RECONNECTING:
                    // The progress tip stays up until SUCCESSJOIN, CACHING_END or onErr calls
                    // showTip(false, "").
                    showTip(true, "正在重连...");
                    break;
                case HANDlER.MESSAGE_FADE_OUT:
                    // Fired 3 s after start or after a tap that showed the buttons; passing true
                    // hides them.
                    setScreenButtonVisibility(true);
                    break;
                case HANDlER.MESSAGE_HIDE_CENTER_BOX:
                    // Posted 500 ms after a gesture ends to hide both level boxes.
                    videoVolumeBox.setVisibility(View.GONE);
                    videoBrightnessBox.setVisibility(View.GONE);
                    break;
                case HANDlER.MESSAGE_CHAT_SEND_SECCESS:
                    // Local echo of a chat the player accepted; chats from others arrive as
                    // MESSAGE_CHAT_NEW and are handled the same way.
                    ChatItemBeen itemBeen = (ChatItemBeen) msg.obj;
                    cDatas.add(itemBeen);
                    cAdapter.notifyDataSetChanged();
                    break;
                case HANDlER.MESSAGE_CHAT_NEW:
                    ChatItemBeen itemBeen1 = (ChatItemBeen) msg.obj;
                    cDatas.add(itemBeen1);
                    cAdapter.notifyDataSetChanged();
                    break;
                // arg1 is the roster total from onRosterTotal; e.g. 120 with mMultiple 3 displays
                // 360人.
                case HANDlER.MESSAGE_SHOU_RENSHU:
                    //需要乘以的一个倍数
                    tv_students.setText((msg.arg1 * mMultiple) + "人");
                    break;
                case HANDlER.MESSAGE_ONROLLCALL:  //点名
                    // arg1 is the countdown length in seconds from onRollcall.
                    showOnRollCallDialog(msg.arg1);
                    break;
                case HANDlER.MESSAGE_ONINVITE:  //音视频通话邀请
                    // arg1 is the invite type and obj the boxed open/close flag from onInvite.
                    postInvite(msg.arg1, (boolean) msg.obj);
                    break;
                case HANDlER.MESSAGE_QUESTION_SEND_SECCESS:
                    // Local copy of a question just sent by question(); questions pushed by the
                    // session arrive as MESSAGE_QUESTION_NEW.
                    QuestionItemBean data1 = (QuestionItemBean) msg.obj;
                    qDatas.add(data1);
                    qAdapter.notifyDataSetChanged();
                    break;
                case HANDlER.MESSAGE_QUESTION_NEW:
                    QuestionItemBean data = (QuestionItemBean) msg.obj;
                    qDatas.add(data);
                    qAdapter.notifyDataSetChanged();
                    break;
            }
            super.handleMessage(msg);
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_live;
    }

    @Override
    protected LivePresenter initPresenter() {
        return new LivePresenter();
    }

    @Override
    protected void initView() {

        // The loading animation keeps running until SUCCESSJOIN hides its container.
        defautlGuiGUi.setVisibility(View.VISIBLE);
        AnimationDrawable animationDrawable = (AnimationDrawable) ivDefaultGuiGui.getDrawable();
        animationDrawable.start();

        // The music stream's maximum is the scale onVolumeSlide maps swipe fractions onto.
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        mMaxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        final GestureDetector gestureDetector = new GestureDetector(this,
                new PlayerGestureListener());

        // Made clickable so the view receives the full touch stream the gesture detector needs.
        viewSuperPlayerCenter.setClickable(true);
        viewSuperPlayerCenter.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // An event the detector consumes, such as the ACTION_UP of a single tap, returns
                // here, so endGesture runs only for touches the detector leaves unconsumed.
                if (gestureDetector.onTouchEvent(event)) {
                    return true;
                }

                // 处理手势结束
                switch (event.getAction() & MotionEvent.ACTION_MASK) {
                    case MotionEvent.ACTION_UP:
                        // Resets the cached volume and brightness bases and schedules hiding of
                        // the level boxes.
                        endGesture();
                        break;
                }

                return false;
            }

        });

        gsDocView.setBackgroundColor(Color.parseColor("#32405c"));
        gsDocView.showAdaptView();
        gsVideoView.setBackgroundColor(Color.parseColor("#32405c"));
        gsVideoView.setRenderMode(GSVideoView.RenderMode.RM_ADPT_XY);
        gsVideoView.renderDefault();

        // The adapters keep these list objects, so later adds in mHandler need only
        // notifyDataSetChanged.
        cDatas = new ArrayList<>();
        cAdapter = new ChatAdapter(cDatas, this);
        listViewChat.setAdapter(cAdapter);

        qDatas = new ArrayList<>();
        qAdapter = new QuestionAdapter(qDatas, this);
        listViewQuestion.setAdapter(qAdapter);

        // 浮动功能
        viewMin.setOnTouchListener(shopCarSettleTouch);

        // Any touch on the guide mask hides it and is consumed, so it does not reach the views
        // beneath.
        iv_guide_mask.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                iv_guide_mask.setVisibility(View.GONE);
                return true;
            }
        });

        // Order matters: the player must exist before initInitParam joins, and initDatas must fill
        // Domain/Num/Code/serviceType before the join. The presenter call runs after initDatas
        // so it uses the real liveId.
        initPlayer();
        initDatas();
        //获取直播倍数
        p.getLiveMultiple(liveId);
        initInitParam();
        // Buttons start visible, and the delayed MESSAGE_FADE_OUT hides them 3 s later.
        isShowing = true;
        mHandler.sendMessageDelayed(mHandler.obtainMessage(HANDlER.MESSAGE_FADE_OUT), 3000);
        // Chat input wiring and the phone-state listener are set up after the player exists, since
        // their callbacks call into mPlayer.
        initEmotionMainFragment();
        registerCallingListener();
    }

    @Override
    protected boolean isHasFragment() {
        return false;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return false;
    }

    /**
     * Join parameters and live details copied from the starting Intent by initDatas.
     */
    private String Code;
    private String Domain;
    private String Num;
    private String serviceType;
    private String mNickName;
    private String mWebUrl;
    private String liveName;
    private String liveTime;
    private String teacherName;
    /**
     * 0 when the Intent carries no LiveId.
     */
    private int liveId;
    private boolean isOpen;
    /**
     * True once feedback for this live is stored or has been offered; exitDialog and onLeave
     * reason 4 skip toFeedBack while it is set.
     */
    private boolean isFeeded;
    /**
     * Epoch milliseconds compared with System.currentTimeMillis in exitDialog; 0 means no end time
     * was parsed.
     */
    private long endTime;

    /**
     * Copies the join parameters and display data from the Intent, then shows the statistics bar
     * and viewer count only when isOpen is true.
     */
    private void initDatas() {
        Intent intent = getIntent();
        Code = intent.getStringExtra("Code");
        Domain = intent.getStringExtra("Domain");
        Num = intent.getStringExtra("Num");
        serviceType = intent.getStringExtra("ServiceType");
        mNickName = intent.getStringExtra("NickName");
        mWebUrl = intent.getStringExtra("WebUrl");
        liveName = intent.getStringExtra("LiveName");
        isOpen = intent.getBooleanExtra("isOpen", false);
        liveTime = intent.getStringExtra("LiveTime");
        liveId = intent.getIntExtra("LiveId", 0);
        teacherName = intent.getStringExtra("TeacherName");

        // A missing or non-numeric EndTime makes parseLong throw NumberFormatException, which is
        // caught, so endTime keeps 0.
        String endTimeString = intent.getStringExtra("EndTime");
        try {
            endTime = Long.parseLong(endTimeString);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        // Read per liveId, so it has to run after liveId is set above.
        isFeeded = TGConfig.getIsFeedBack(liveId);

        if (isOpen) {
            liveCollectDataRl.setVisibility(View.VISIBLE);
            tv_students.setVisibility(View.VISIBLE);
        } else {
            liveCollectDataRl.setVisibility(View.GONE);
            tv_students.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initData() {

    }

    /**
     * Creates the Player and binds the video, document and local camera views before initInitParam
     * joins, then installs the chat and Q&A listeners.
     */
    private void initPlayer() {
        mPlayer = new Player();
        mPlayer.setGSVideoView(gsVideoView);
        mPlayer.setGSDocViewGx(gsDocView);
        mPlayer.setLocalVideoView(localVideoViewEx);

        mPlayer.setOnChatListener(new OnChatListener() {

            @Override
            public void onPublish(boolean arg0) {
            }

            @Override
            public void onChatWithPerson(ChatMsg msg) {
                msg.getId();
                msg.getSenderId();
                msg.getSender();
                msg.getSenderRole();
                msg.getContent();
                msg.getRichText();
                msg.getChatId();
            }

            @Override
            public void onChatcensor(String arg0, String arg1) {
            }

            // Public chat from the session: sender and plain content are wrapped in a ChatItemBeen
            // and passed to mHandler as MESSAGE_CHAT_NEW; the rich text is only logged.
            @Override
            public void onChatWithPublic(ChatMsg msg) {
                msg.getId();
                msg.getSenderId();
                String sender = msg.getSender();
                msg.getSenderRole();
                String content = msg.getContent();
                String richText = msg.getRichText();
                msg.getChatId();
                DebugUtil.i("表情", sender + "*******" + content + "*******" + richText);

                Message message = new Message();
                message.obj = new ChatItemBeen(sender, content);
                message.what = HANDlER.MESSAGE_CHAT_NEW;   //回调不在主线程，交给handler更新列表
                mHandler.sendMessage(message);
            }

            // Personal and room mute states are kept separately and both are checked in sendChat.
            @Override
            public void onMute(boolean mute) {
                isChatMute = mute;
            }

            @Override
            public void onReconnection() {
            }

            @Override
            public void onRoomMute(boolean roommute) {
                isChatRoomMute = roommute;
            }

            @Override
            public void onStuPriChat(boolean arg0) {
            }

        });
        mPlayer.setOnQaListener(new OnQaListener() {

            // Every Q&A callback, new question or answer alike, is wrapped with all its fields and
            // appended as a new row; rows with the same id are not replaced.
            @Override
            public void onQa(String id, String topic, String questioner,
                             String questionerPic, String answer, String answerer,
                             int replyId, int isOpen, long time, boolean isRead) {
                QuestionItemBean data = new QuestionItemBean(id, topic, questioner, questionerPic, answer, answerer, replyId, isOpen, time, isRead);
                DebugUtil.d(TAG, data.toString());
                Message message = new Message();
                message.obj = data;
                message.what = HANDlER.MESSAGE_QUESTION_NEW;
                mHandler.sendMessage(message);
            }

            // Personal and room Q&A mute states are both checked in question().
            @Override
            public void onQaMute(boolean arg0) {
                isQaMute = arg0;
            }

            @Override
            public void onRoomMute(boolean arg0) {
                isQaRoomMute = arg0;
            }

        });
    }

    /**
     * Builds the join parameters from the Intent values; a ServiceType of exactly "webcast"
     * selects WEBCAST and any other value TRAINING. The result of join arrives in onJoin, with
     * this activity as listener.
     */
    public void initInitParam() {
        //init参数 直播
        InitParam initParam = new InitParam();
        initParam.setDomain(Domain);
        initParam.setLiveId(Num);
        if (serviceType.equals("webcast")) {
            initParam.setServiceType(ServiceType.WEBCAST);
        } else {
            initParam.setServiceType(ServiceType.TRAINING);
        }
        initParam.setJoinPwd(Code);
        initParam.setNickName(mNickName);
        mPlayer.join(getApplicationContext(), initParam, this);
    }

    /**
     * At most one roll-call countdown exists: showOnRollCallDialog cancels the old one before
     * starting another, and rollcallAck cancels it when an answer is sent.
     */
    private CountDownTimer onRollCallTimer;

    /**
     * Watches the phone state; when a call starts ringing while an audio or video call is open,
     * everything is hung up, which closes mic and camera.
     */
    private void registerCallingListener() {
        mCallingStateListener = new CallingStateListener(mContext);
        mCallingStateListener.setOnCallStateChangedListener(new CallingStateListener.OnCallStateChangedListener() {
            @Override
            public void onCallStateChanged(int state, String incomingNumber) {
                DebugUtil.i(TAG, "状态值：" + state + "，手机号：" + incomingNumber);
                if (state == TelephonyManager.CALL_STATE_RINGING) {
                    if (isAudioOpen || isVideoOpen) {
                        Toast.makeText(mContext, "天龟音、视频通话已中断", Toast.LENGTH_SHORT).show();
                        hangup(HANGUP_ALL);
                    }
                }
            }
        });
        mCallingStateListener.startListener();
    }

    /**
     * Hooks the emotion input to the chat list: sending builds the chat string, opening the
     * emotion panel hides the statistics bar and closing it shows the bar again, and the hand-up
     * button forwards to the player.
     */
    public void initEmotionMainFragment() {
        emotionEditText.bindToContent(listViewChat);
        emotionEditText.setEmotionEditTextListerner(new EmotionEditText.EmotionEditTextListerner() {
            @Override
            public void onSend(String content) {
                // The sent content carries the user's head portrait between "#start" and "#end" in
                // front of the emotion-encoded text, which is also passed on its own as the second
                // ChatMsg argument.
                String appendTGString = EmotionUtils.getSendEmotionString(content);
                String textInfo = "#start" + TGConfig.getMyHeadPortrait() + "#end" + appendTGString;
                sendChat(textInfo, appendTGString);
            }

            @Override
            public void onEmotionShow(boolean isShow) {
                if (isShow) {
                    liveCollectDataRl.setVisibility(View.GONE);
                } else {
                    liveCollectDataRl.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void handup(boolean isHandup) {
                mPlayer.handUp(isHandup, null);
            }
        });
    }

    /**
     * Checks the mute flags before emptiness, then sends with a fresh UUID as message id; the row
     * is added locally only when the task callback reports success, while the input closes at
     * once.
     */
    private void sendChat(String content, String appendTGContent) {
        // 自己不能发聊天,管理员设置了禁言或者直播间禁言
        if (isChatMute || isChatRoomMute) {
            Toast.makeText(this, "管理员已经开启禁言", Toast.LENGTH_SHORT).show();
            emotionEditText.hideAllInput();
            return;
        }
        if (TextUtils.isEmpty(content)) {
            Toast.makeText(this, "聊天内容不能为空", Toast.LENGTH_SHORT).show();
            return;
        }

        DebugUtil.i("表情", content);
        String id = UUID.randomUUID().toString();
        ChatMsg msg = new ChatMsg(content, appendTGContent, 0, id);
        mPlayer.chatToPublic(msg, new OnTaskRet() {

            @Override
            public void onTaskRet(boolean b, int i, String s) {
                DebugUtil.i(TAG, "b = " + b + "; i = " + i + "; s = " + s);
                // b is the task's success flag; a failed send is only logged.
                if (b) {
                    Message message = new Message();
                    message.obj = new ChatItemBeen(mNickName, content);
                    message.what = HANDlER.MESSAGE_CHAT_SEND_SECCESS;
                    mHandler.sendMessage(message);
                }
            }
        });
        emotionEditText.hideAllInput();

    }

    /**
     * Unlike chat, the question row is added locally right after sending without waiting for any
     * result, and the field is cleared before the call.
     */
    public void question() {
        String questionContent = etQuestion.getText().toString().trim();
        // 自己不能提问,管理员设置了禁言或者直播间禁言
        if (isQaMute || isQaRoomMute) {
            Toast.makeText(this, "管理员已经开启禁言", Toast.LENGTH_SHORT).show();
            return;
        }

        if (TextUtils.isEmpty(questionContent)) {
            Toast.makeText(this, "提问内容不能为空哦", Toast.LENGTH_SHORT).show();
            return;
        }
        String qaId = UUID.randomUUID().toString();
        etQuestion.setText("");
        mPlayer.question(qaId, questionContent);
        Message message = new Message();
        // The local row uses the stored nickname with no picture or answer and zero reply id,
        // openness and time.
        QuestionItemBean data = new QuestionItemBean(qaId, questionContent, TGConfig.getNickName(), null, null, null, 0, 0, 0, false);
        message.obj = data;
        message.what = HANDlER.MESSAGE_QUESTION_SEND_SECCESS;
        mHandler.sendMessage(message);
    }

    @Override
    protected void initListener() {
        // Picking a tab slides its panel in and slides the other panel out.
        rg_tab.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.tab_chat:
                        showChatControl(true);
                        showQuestionControl(false);
                        break;
                    case R.id.tab_question:
                        showChatControl(false);
                        showQuestionControl(true);
                        break;
                }
            }
        });
    }

    /**
     * Slides ll_char by its own width, from -100% to 0 when shown and from 0 to -100% when hidden;
     * visibility is set first, then the 500 ms animation is attached.
     */
    private void showChatControl(boolean b) {
        TranslateAnimation animation;
        if (b) {
            animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, -1.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f);
            animation.setDuration(500);
            ll_char.setVisibility(View.VISIBLE);
            ll_char.setAnimation(animation);
        } else {
            animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, -1.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f);
            animation.setDuration(500);
            ll_char.setVisibility(View.GONE);
            ll_char.setAnimation(animation);
        }
    }

    /**
     * Mirror of showChatControl on the right side, using +100% offsets instead of -100%.
     */
    private void showQuestionControl(boolean b) {
        TranslateAnimation animation;
        if (b) {
            animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f);
            animation.setDuration(500);
            ll_question.setVisibility(View.VISIBLE);
            ll_question.setAnimation(animation);
        } else {
            animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f);
            animation.setDuration(500);
            ll_question.setVisibility(View.GONE);
            ll_question.setAnimation(animation);
        }
    }

    /**
     * On each ACTION_DOWN outside the emotion input, the keyboard and panels close; the event is
     * dispatched normally either way.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = emotionEditText;
            if (isShouldHideKeyboard(v, ev)) {
                emotionEditText.hideAllInput();
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    // 点击位置在输入框区域之外时才收起键盘
    private boolean isShouldHideKeyboard(View v, MotionEvent event) {
        // Applies only when the view is a FrameLayout; null or any other view returns false and
        // keeps the input open. The bounds are exclusive, so a touch exactly on an edge counts as
        // outside.
        if (v != null && (v instanceof FrameLayout)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                // 点击的是输入框区域，保留点击EditText的事件
                return false;
            } else {
                return true;
            }
        }
        return false;
    }

    //显示提示
    private void showTip(final boolean show, final String txt) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (show) {
                    startProgressDialog(txt, true);
                } else {
                    LoadingDialog.cancelLoading();
                }
            }
        });
    }

    /**
     * Join result: 6 posts SUCCESSJOIN, and every other code shows a finishing error dialog with
     * the matching text, or with the raw number for codes not listed.
     */
    @Override
    public void onJoin(int nRet) {
        switch (nRet) {
            case 6: // 加入成功
                mHandler.sendEmptyMessage(HANDlER.SUCCESSJOIN);
                break;
            case 7:
            case 8:
                showErrorMsg("连接失败");
                break;
            case 10:
                showErrorMsg("连接服务器失败");
                break;
            case 11:
                showErrorMsg("直播还未开始");
                break;
            case 12:
                showErrorMsg("人数已满");
                break;
            default:
                showErrorMsg("加入返回错误" + nRet);
                break;
        }
    }

    /**
     * Builds the dialog on the UI thread; both the OK button and the first Back press dismiss it
     * and finish the activity.
     */
    private void showErrorMsg(final String errorMsg) {
        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                new CustomDialog.Builder(mContext, 1).setBody(errorMsg).setOKText("确定").setOkOnClickListener(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                        finish();
                    }
                }).setOnKeyListener(new DialogInterface.OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                        // getRepeatCount() == 0 ignores auto-repeat from a held Back key;
                        // returning false leaves the key to default handling.
                        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                            dialog.dismiss();
                            finish();
                        }
                        return false;
                    }
                }).creatDialog().show();


            }
        });
    }

    /**
     * Builds its dialog directly without runOnUiThread; it is reached only through mHandler's
     * SUCCESSLEAVE case, and confirming finishes the activity.
     */
    private void outDialog() {
        new CustomDialog.Builder(this, 1).setBody("你已经被踢出").setOKText("确认").setOkOnClickListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                finish();
                dialogInterface.dismiss();
            }
        }).creatDialog().show();
    }

    /**
     * Shows the sign-in dialog with a countdown of the given seconds; pressing sign-in
     * acknowledges true, and reaching zero dismisses the dialog and acknowledges false.
     */
    private void showOnRollCallDialog(final int seconds) {
        {
            final Dialog dialog = new Dialog(mContext, R.style.Dialog);
            View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_sign_in, null);
            final TextView tv_time_out = (TextView) view.findViewById(R.id.tv_time_out);
            TextView btn_sign_in = (TextView) view.findViewById(R.id.btn_sign_in);
            btn_sign_in.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    rollcallAck(true);
                }
            });
            dialog.setContentView(view);
            dialog.show();
            // Cancelling a previous timer keeps an earlier roll call from sending its own timeout
            // answer later.
            if (onRollCallTimer != null) {
                onRollCallTimer.cancel();
                onRollCallTimer = null;
            }
            // Ticks every second and shows the remaining time as mm:ss, e.g. 65 000 remaining
            // milliseconds format as 01:05.
            onRollCallTimer = new CountDownTimer(seconds * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    SimpleDateFormat sdf = new SimpleDateFormat("mm:ss");
                    String time = sdf.format(millisUntilFinished);
                    tv_time_out.setText(time);
                }

                @Override
                public void onFinish() {
                    dialog.dismiss();
                    rollcallAck(false);
                }
            };
            onRollCallTimer.start();
        }
    }

    /**
     * Cancels the countdown first so a pressed button and the timeout cannot both answer, then
     * reports the answer to the player.
     */
    private void rollcallAck(final boolean isAccept) {
        if (onRollCallTimer != null) {
            onRollCallTimer.cancel();
            onRollCallTimer = null;
        }
        mPlayer.rollCallAck(isAccept, new OnTaskRet() {
            @Override
            public void onTaskRet(boolean b, int i, String s) {
                DebugUtil.i(TAG, s + b + isAccept);
                // Only an accepted sign-in shows the success dialog, posted through mHandler so it
                // is built on the handler's thread.
                if (isAccept) {
                    // The runnable shows the dialog, posts itself again after 2000 ms, and on that
                    // second run dismisses the dialog and stops.
                    mHandler.post(new Runnable() {
                        private boolean isShow = false;
                        private Dialog dialog;

                        @Override
                        public void run() {
                            if (!isShow) {
                                dialog = new Dialog(mContext, R.style.Dialog);
                                dialog.setContentView(R.layout.dialog_sign_in_succeed);
                                dialog.show();
                                mHandler.postDelayed(this, 2000);
                                isShow = true;
                            } else {
                                dialog.dismiss();
                                mHandler.removeCallbacks(this);
                                isShow = false;
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Both invite dialogs are created lazily and set to null by dialogAudioDismiss or
     * dialogVideoDismiss, so the next invite builds a new one.
     */
    private InviteDialog audioDialog;
    private InviteDialog videoDialog;
    private OnLinePopupWindpw onLinePopupWindpw;
    /**
     * Hang-up codes match the types accept handles: 1 audio, 2 video, 3 both.
     */
    private static final int HANGUP_AUDIO = 1;
    private static final int HANGUP_VIDEO = 2;
    private static final int HANGUP_ALL = 3;
    /**
     * Set by accept and cleared by hangup; the orientation handlers read them to hide or restore
     * the call UI.
     */
    private boolean isAudioOpen = false;
    private boolean isVideoOpen = false;

    /**
     * inviteWay true is an invitation: type 1 with audio closed opens the audio dialog, and any
     * other case opens the video dialog. false withdraws it: the matching dialog closes and that
     * type is hung up.
     */
    private void postInvite(final int type, final boolean inviteWay) {
        DebugUtil.i(TAG, "邀请类型 = " + type + "邀请方式 = " + inviteWay);
        if (inviteWay) {
            if (type == 1 && isAudioOpen == false) {
                audioDialogShow(type);
            } else if (type == 2 && isVideoOpen == false) {
                videoDialogShow(type);
            } else
                videoDialogShow(type);

        } else {
            if (type == 1) {
                dialogAudioDismiss();
            } else if (type == 2) {
                dialogVideoDismiss();
            }
            hangup(type);
        }
    }

    /**
     * Reuses an existing dialog but installs a fresh click handler bound to this type each time it
     * is shown.
     */
    private void audioDialogShow(final int type) {
        if (audioDialog == null) {
            audioDialog = new InviteDialog(mContext, type);
        }
        InviteDialog.InviteDialogOnClick inviteDialogOnClick = new InviteDialog.InviteDialogOnClick() {
            @Override
            public void hangupOnClick() {
                hangup(type);
            }

            @Override
            public void acceptOnClick() {
                // With video already running the audio dialog is closed after accepting; otherwise
                // it switches to its in-call state.
                accept(type);
                if (isVideoOpen) {
                    dialogAudioDismiss();
                    return;
                }
                //切换为通话中状态
                audioDialog.onTheLine();
            }

            @Override
            public void minimizeOnClick() {
                audioDialogMinize();
            }
        };
        audioDialog.setInviteDialogOnClick(inviteDialogOnClick);
        audioDialog.show();
    }

    /**
     * Swaps the audio dialog for a small floating popup; the dialog is dismissed but kept, so
     * tapping the popup shows it again, or rebuilds it in the in-call state if dialogAudioDismiss
     * has cleared it.
     */
    private void audioDialogMinize() {
        if (onLinePopupWindpw == null) {
            onLinePopupWindpw = new OnLinePopupWindpw(mContext);
        }
        onLinePopupWindpw.setOnClickListener(new OnLinePopupWindpw.OnClickListener() {
            @Override
            public void onClick() {
                onLinePopupWindpw.dismiss();
                if (audioDialog == null) {
                    audioDialogShow(HANGUP_AUDIO);
                    audioDialog.onTheLine();
                } else {
                    audioDialog.show();
                }
            }
        });
        onLinePopupWindpw.show();
        if (audioDialog != null) audioDialog.dismiss();
    }

    /**
     * Before showing, dialogAudioDismiss closes and clears any audio dialog and popup, so only the
     * video invite is on screen.
     */
    private void videoDialogShow(final int type) {
        if (videoDialog == null) {
            videoDialog = new InviteDialog(mContext, type);
        }
        InviteDialog.InviteDialogOnClick videoDialogOnClickListener = new InviteDialog.InviteDialogOnClick() {
            @Override
            public void hangupOnClick() {
                // Declining video also hangs up audio (type 1), and accepting video also opens
                // audio when it is not open yet.
                hangup(type);
                hangup(1);
            }

            @Override
            public void acceptOnClick() {
                accept(type);
                if (isAudioOpen == false)
                    accept(1);
                dialogVideoDismiss();
            }

            @Override
            public void minimizeOnClick() {

            }
        };
        videoDialog.setInviteDialogOnClick(videoDialogOnClickListener);
        dialogAudioDismiss();
        videoDialog.show();
    }

    /**
     * Asks before ending the call from the local video close button; the positive button hangs up
     * both audio and video.
     */
    private void hangupDialog() {
        new CustomDialog.Builder(this, 2).setBody("是否要挂断视频通话").setOKText("是").setCancleText("否").setOkOnClickListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                hangup(HANGUP_ALL);
            }
        }).creatDialog().show();
    }

    /**
     * Sends a positive inviteAck for the type, then opens the matching mic and/or camera and shows
     * the local video area for video types; types other than 1, 2 and 3 only send the ack.
     */
    private void accept(int type) {
        mPlayer.inviteAck(type, true, null);
        if (type == 1) {
            acceptOpenMic(true);
            isAudioOpen = true;
        } else if (type == 2) {
            locVideoGroup.setVisibility(View.VISIBLE);
            acceptOpenCamera(true);
            isVideoOpen = true;
        } else if (type == 3) {
            locVideoGroup.setVisibility(View.VISIBLE);
            acceptOpenMic(true);
            acceptOpenCamera(true);
            isAudioOpen = true;
            isVideoOpen = true;
        }
    }

    /**
     * Sends a negative inviteAck, then closes the devices, hides the local video and clears the
     * dialogs and flags for that type; other types are logged and change nothing locally.
     */
    private void hangup(int type) {
        mPlayer.inviteAck(type, false, null);
        if (type == HANGUP_AUDIO) {
            acceptOpenMic(false);
            dialogAudioDismiss();
            isAudioOpen = false;
        } else if (type == HANGUP_VIDEO) {
            acceptOpenCamera(false);
            locVideoGroup.setVisibility(View.GONE);
            dialogVideoDismiss();
            isVideoOpen = false;
        } else if (type == HANGUP_ALL) {
            acceptOpenMic(false);
            acceptOpenCamera(false);
            locVideoGroup.setVisibility(View.GONE);
            dialogAudioDismiss();
            dialogVideoDismiss();
            isAudioOpen = false;
            isVideoOpen = false;
        } else {
            GenseeLog.d("hangup invalid type = " + type);
        }
    }

    private void acceptOpenMic(boolean open) {
        mPlayer.openMic(this, open, null);
    }


    private void acceptOpenCamera(boolean open) {
        mPlayer.openCamera(this, open, null);
    }

    /**
     * Dismisses and clears both the audio dialog and its floating popup, so later shows start from
     * new objects.
     */
    private void dialogAudioDismiss() {
        if (audioDialog != null) {
            audioDialog.dismiss();
            audioDialog = null;
        }
        if (onLinePopupWindpw != null) {
            onLinePopupWindpw.dismiss();
            onLinePopupWindpw = null;
        }
    }

    private void dialogVideoDismiss() {
        if (videoDialog != null) {
            videoDialog.dismiss();
            videoDialog = null;
        }
    }

    /**
     * Any orientation other than portrait, including undefined, is handled as landscape.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        int orientation = newConfig.orientation;
        Configuration config = getResources().getConfiguration();
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            DebugUtil.d(TAG, "系统监听 -- 竖屏");
            portraitSetting();
        } else {
            DebugUtil.d(TAG, "系统监听 -- 横屏");
            landscapeSetting();
        }
    }

    private boolean isLandscape = false;

    /**
     * Leaves fullscreen and restores the portrait layout: chat panel and small frame shown, the
     * big frame back to a fixed dp_212 height, and call UI shown again from the isAudioOpen and
     * isVideoOpen flags.
     */
    private void portraitSetting() {
        isLandscape = false;
        final WindowManager.LayoutParams attr = getWindow().getAttributes();
        attr.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setAttributes(attr);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        rl_chat_question.setVisibility(View.VISIBLE);
        setLayoutMinVisibility(View.VISIBLE);
        btnFull.setImageResource(R.drawable.full_screen);

        // An audio-only call comes back as the floating popup, not the full dialog.
        if (isAudioOpen && !isVideoOpen) audioDialogMinize();
        if (isVideoOpen) locVideoGroup.setVisibility(View.VISIBLE);

        ViewGroup.LayoutParams params = layoutMax.getLayoutParams();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = (int) getResources().getDimension(R.dimen.dp_212);
        layoutMax.setLayoutParams(params);
        layoutMax.requestLayout();
    }

    /**
     * Enters immersive sticky fullscreen with the big frame filling the screen; chat, small frame
     * and call UI are hidden without ending the call, so the flags stay set for portraitSetting to
     * restore.
     */
    private void landscapeSetting() {
        isLandscape = true;
        final WindowManager.LayoutParams attrs = getWindow().getAttributes();
        attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
        getWindow().setAttributes(attrs);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        // Closes the keyboard and emotion panel before the chat area is hidden.
        emotionEditText.hideAllInput();

        rl_chat_question.setVisibility(View.GONE);
        setLayoutMinVisibility(View.GONE);
        btnFull.setImageResource(R.drawable.half_screen);
        if (isAudioOpen) {
            if (audioDialog != null) audioDialog.dismiss();
            if (onLinePopupWindpw != null) onLinePopupWindpw.dismiss();
        }
        if (isVideoOpen) locVideoGroup.setVisibility(View.GONE);

        ViewGroup.LayoutParams params = layoutMax.getLayoutParams();
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutMax.setLayoutParams(params);
        layoutMax.requestLayout();
    }

    @Override
    public void onAudioLevel(int arg0) {

    }

    @Override
    public void onCaching(boolean arg0) {

    }

    @Override
    public void onCameraNotify(int i) {

    }

    @Override
    public void onDocSwitch(int arg0, String arg1) {

    }

    @Override
    public void onEvent(String arg0) {

    }

    @Override
    public void onFileShare(int arg0, String arg1, String arg2) {

    }

    @Override
    public void onFileShareDl(int arg0, String arg1, String arg2) {

    }

    @Override
    public void onGetUserInfo(UserInfo[] arg0) {

    }

    @Override
    public void onGotoPay(PayInfo arg0) {

    }

    @Override
    public void onIdcList(List<PingEntity> arg0) {

    }

    /**
     * Maps the leave reason to a finishing dialog; reason 2 also posts SUCCESSLEAVE, which shows a
     * second removal dialog, and reason 4 opens feedback instead while none is recorded. Reasons
     * not listed do nothing.
     */
    @Override
    public void onLeave(int reason) {
        switch (reason) {
            case 2:
                mHandler.sendEmptyMessage(HANDlER.SUCCESSLEAVE);
                showErrorMsg("您已被踢出直播间");
                break;
            case 1:
                showErrorMsg("您已经退出直播间");
                break;
            case 3:
                showErrorMsg("连接超时，您已经退出直播间");
                break;
            case 4:
                if (isFeeded) {
                    showErrorMsg("直播已经停止");
                } else {
                    toFeedBack();
                }
                break;
            case 14:
                showErrorMsg("被踢出直播间（相同用户在其他设备上加入）");
                break;
            case 5:
                showErrorMsg("您已退出直播间，请检查网络、直播间等状态");
                break;
        }
    }

    /**
     * Shows the rating popup on the UI thread; committing sends the rating and text, and closing
     * finishes the activity. The feedback flag is set and stored as soon as the popup appears, so
     * isFeeded blocks it later even if it was closed without committing.
     */
    private void toFeedBack() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                FeedBackPopupWindow feedBackPopupWindow = new FeedBackPopupWindow(mContext, liveName);
                feedBackPopupWindow.setCommiterListener(new FeedBackPopupWindow.CommiterListener() {
                    @Override
                    public void onCommit(int looks, String feedBack) {
                        ClassFeedbackRequest feedbackRequet = new ClassFeedbackRequest(5, liveId, liveName, looks, feedBack);
                        p.sendFeedBack(feedbackRequet);
                    }

                    @Override
                    public void onClose() {
                        finish();
                    }
                });
                feedBackPopupWindow.show();

                isFeeded = true;
                TGConfig.setIsFeedBack(liveId, true);
            }
        });
    }

    /**
     * Hides any progress tip, then shows a finishing dialog with text for the known codes; unknown
     * codes show the raw number.
     */
    @Override
    public void onErr(int errCode) {
        String errMsg = null;
        switch (errCode) {
            // 初始化没权限需要显示的提示
            case 5: // 站点登录失败
                errMsg = "站点登录帐号或登录密码错误";
                break;
            case 0: // 房间号不存在
                errMsg = "编号不存在";
                break;
            case 4: // 进入直播间口令错误
                errMsg = "口令错误";
                break;
            case 8: // 直播还未开始
                errMsg = "直播还未开始";
                break;
            // 其他sdk出错
            case -107: // initparam参数不全
                errMsg = "initparam参数不全";
                break;
            case -106: // service 错误，请确认是webcast还是training
                errMsg = "service  错误，请确认是webcast还是training";
                break;
            case -101: // 请求超时，稍后重试
                errMsg = "请求超时，稍后重试";
                break;
            case -108:// 第三方认证失败
                errMsg = "第三方认证失败";
                break;
            case -100:
                errMsg = "域名domain不正确";
                break;
            case -104: // 网络不可用，请检查网络连接正常后再试
                errMsg = "网络不可用，请检查网络连接正常后再试";
                break;
            case -103: // 站点不可用，请联系客服或相关人员
                errMsg = "站点不可用，请联系客服或相关人员";
                break;
            default:
                errMsg = "错误：errCode = " + errCode;

        }
        showTip(false, "");
        if (errMsg != null) {
            showErrorMsg(errMsg);
        }

    }

    @Override
    public void onLiveInfo(LiveInfo arg0) {

    }

    /**
     * Shows the language and text of the text broadcast in a toast through toastMsg.
     */
    @Override
    public void onLiveText(String arg0, String arg1) {
        toastMsg("文字直播" + "\n语言：" + arg0 + "\n内容：" + arg1);
    }

    /**
     * The dialog is built through runOnUiThread, like other UI work started from player callbacks
     * here.
     */
    @Override
    public void onLottery(int arg0, String prizeName) {
        // 只提示类型为 2 的中奖结果
        if (arg0 == 2) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    new CustomDialog.Builder(mContext, 1).setBody("恭喜\"" + prizeName + "\"中奖" + "\n如有疑问请联系班主任或者客服电话:400-000-0000（9:00-18:00）").setOKText("知道了").setOkOnClickListener(new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                        }
                    }).creatDialog().show();
                }
            });
        }
    }

    /**
     * Null messages are ignored; others are toasted on the UI thread with the application context.
     */
    private void toastMsg(final String msg) {
        if (msg != null) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    @Override
    public void onMicNotify(int arg0) {

    }

    @Override
    public void onModuleFocus(int arg0) {

    }

    @Override
    public void onPageSize(int pageNum, int width, int height) {

    }

    /**
     * The broadcast time is treated as seconds and multiplied by 1000 for Date, then formatted
     * with an English-locale pattern before being toasted.
     */
    @Override
    public void onPublicMsg(BroadCastMsg arg0) {
        String content = arg0.getContent();
        long senderId = arg0.getSenderId();
        long time = arg0.getTime();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
        Date date = new Date(time * 1000);
        String date_time = format.format(date);
        GenseeLog.d(TAG, "广播消息：" + date_time + " " + arg0);
        toastMsg("广播消息：" + date_time + " " + "senderId = " + senderId + " 内容 = " + content);
    }

    @Override
    public void onPublish(boolean arg0) {

    }

    /**
     * Shows the reconnecting tip through mHandler.
     */
    @Override
    public void onReconnecting() {
        mHandler.sendEmptyMessage(HANDlER.RECONNECTING);
    }

    @Override
    public void onRedBagTip(RewardResult arg0) {

    }

    @Override
    public void onRewordEnable(boolean arg0, boolean arg1) {

    }

    /**
     * Forwards the roll-call countdown seconds to mHandler as arg1.
     */
    @Override
    public void onRollcall(int arg0) {
        DebugUtil.i(TAG, "点名了" + arg0);
        Message message = new Message();
        message.what = HANDlER.MESSAGE_ONROLLCALL;
        message.arg1 = arg0;
        mHandler.sendMessage(message);
    }

    /**
     * isOpen is boxed into obj and unboxed again in the MESSAGE_ONINVITE case.
     */
    @Override
    public void onInvite(int type, boolean isOpen) {
        Message message = new Message();
        message.what = HANDlER.MESSAGE_ONINVITE;
        message.arg1 = type;
        message.obj = isOpen;
        mHandler.sendMessage(message);
    }

    @Override
    public void onRosterTotal(int total) {
        GenseeLog.d(TAG, "onRosterTotal total = " + total);
        Message message = new Message();
        message.what = HANDlER.MESSAGE_SHOU_RENSHU;
        message.arg1 = total;   //显示时乘以直播倍数
        mHandler.sendMessage(message);
    }

    @Override
    public void onScreenStatus(boolean arg0) {

    }

    @Override
    public void onSubject(String arg0) {

    }

    @Override
    public void onThirdVote(String arg0) {

    }

    @Override
    public void onUserJoin(UserInfo arg0) {
        mHandler.sendMessage(mHandler.obtainMessage(HANDlER.USERINCREASE, arg0));
    }

    @Override
    public void onUserLeave(UserInfo arg0) {
        mHandler.sendMessage(mHandler.obtainMessage(HANDlER.USERDECREASE, arg0));
    }

    @Override
    public void onUserUpdate(UserInfo arg0) {
        mHandler.sendMessage(mHandler.obtainMessage(HANDlER.USERUPDATE, arg0));
    }

    @Override
    public void onVideoBegin() {

    }

    @Override
    public void onVideoDataNotify() {

    }

    @Override
    public void onVideoEnd() {
        toastMsg("视频已停止");
    }

    @Override
    public void onVideoSize(int width, int height, boolean b) {

    }


    /**
     * Resume and pause call audioSet and videoSet with opposite values, false on resume and true
     * on pause, so the two overrides have to stay paired.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mPlayer.audioSet(false);
        mPlayer.videoSet(false);
    }

    @Override
    protected void onPause() {
        super.onPause();
        mPlayer.audioSet(true);
        mPlayer.videoSet(true);
    }

    /**
     * Leaves and releases the player, then drops every pending mHandler message and runnable so no
     * delayed fade-out, box hiding or sign-in dialog step runs afterwards; the countdown and phone
     * listener are stopped too.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        mPlayer.leave();
        mPlayer.release(getApplicationContext());
        mHandler.removeCallbacksAndMessages(null);
        UMShareAPI.get(LiveActivity.this).release();
        if (onRollCallTimer != null) onRollCallTimer.cancel();
        if (mCallingStateListener != null) mCallingStateListener.stopListener();
    }


    /**
     * Passes activity results on to the share library.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Back in landscape returns to portrait; in portrait the emotion input gets the press first,
     * and only if it does not consume it does the exit dialog appear.
     */
    @Override
    public void onBackPressed() {
        if (isLandscape) {
            toggleFullScreen();
        } else {
            if (!emotionEditText.interceptBackPress()) {
                exitDialog();
            }
        }

    }

    /**
     * Click handler for the bound buttons; both back buttons follow the landscape rule of
     * onBackPressed but skip the emotion input check.
     */
    @OnClick({R.id.btn_send_question, R.id.iv_default_back, R.id.btn_share, R.id.btn_back, R.id.btn_full, R.id.btn_change, R.id.live_collect_data, R.id.live_collect_close, R.id.btnCloseLocalVideo})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_send_question:
                question();
                break;
            case R.id.iv_default_back:
                if (isLandscape) {
                    toggleFullScreen();
                } else {
                    exitDialog();
                }
                break;
            case R.id.btn_share:
                if (isOpen) {
                    // Open lives share a page built from the web base URL and liveId, with the
                    // live time and name as text; this local mWebUrl hides the field of the same
                    // name.
                    String mWebUrl = Urls.MWEB_BASE_URL + "/live/MobileLive.html?liveid=" + liveId;
                    new UMShare(LiveActivity.this).share(mWebUrl, liveName, liveTime + "  " + liveName + "开始啦！");
                } else {
                    // Other lives share a fixed page with title and description from resources.
                    new UMShare(LiveActivity.this).share("https://m.edu-share.example/share/kt_download.html", getResources().getString(R.string.title_share), getResources().getString(R.string.title_description_living));
                }
                break;
            case R.id.btn_back:
                if (isLandscape) {
                    toggleFullScreen();
                } else {
                    exitDialog();
                }
                break;
            case R.id.btn_full:
                toggleFullScreen();
                break;
            case R.id.btn_change:
                changeView();
                break;
            case R.id.live_collect_data://数据统计和公告
                ImageIsShow = true;
                break;
            case R.id.live_collect_close://关闭数据统计和公告
                ImageIsShow = true;
                break;
            case R.id.btnCloseLocalVideo:
                hangupDialog();
                break;
        }
    }

    /**
     * Only requests the new orientation and toggles the statistics bar; the layout itself changes
     * in portraitSetting or landscapeSetting when onConfigurationChanged reports the new
     * orientation.
     */
    public void toggleFullScreen() {
        if (isLandscape) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            liveCollectDataRl.setVisibility(View.VISIBLE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            liveCollectDataRl.setVisibility(View.GONE);
        }
    }

    private boolean ImageIsShow = false;

    /**
     * After a known end time has passed and no feedback was given, leaving opens the feedback
     * popup instead of the confirm dialog; otherwise the user confirms and the activity finishes.
     */
    private void exitDialog() {
        if (endTime != 0 && (System.currentTimeMillis() > endTime) && !isFeeded) {
            toFeedBack();
        } else {
            CustomDialog.Builder builder = new CustomDialog.Builder(this, 2);
            builder.setBody("您真的要离开吗？")
                    .setCancleText("取消")
                    .setOKText("离开")
                    .setOkOnClickListener(new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            // Drops a pending fade-out so it does not fire while the activity
                            // finishes.
                            mHandler.removeMessages(HANDlER.MESSAGE_FADE_OUT);
                            finish();
                            dialogInterface.dismiss();
                        }
                    })
                    .creatDialog().show();
        }
    }

    /**
     * Swaps the document and video views between the big and small frames, inserting each at index
     * 0 so other children of the frames stay drawn above them.
     */
    private void changeView() {
        if (isJiangyiInMax) {
            layoutMax.removeView(gsDocView);
            layoutMin.removeView(gsVideoView);
            layoutMax.addView(gsVideoView, 0);
            layoutMin.addView(gsDocView, 0);
        } else {
            layoutMax.removeView(gsVideoView);
            layoutMin.removeView(gsDocView);
            layoutMax.addView(gsDocView, 0);
            layoutMin.addView(gsVideoView, 0);
        }
        isJiangyiInMax = !isJiangyiInMax;
        // In landscape, setLayoutMinVisibility had hidden the view that was in the small frame and
        // is now in the big one, so the big frame's child is forced visible and the new small
        // child hidden.
        if (isLandscape) {
            layoutMax.getChildAt(0).setVisibility(View.VISIBLE);
            layoutMin.getChildAt(0).setVisibility(View.GONE);
        }
    }

    /**
     * Stores the multiple applied to roster counts handled after this point.
     */
    @Override
    public void showLiveMultiple(MultipleResult result) {
        mMultiple = result.getInfo().getMultiple();
    }

    @Override
    protected void preInit() {

    }

    @Override
    public void showFeedBackResult(BaseResult result) {

    }

    /**
     * 滑动改变声音大小
     * direction：上下
     */
    private void onVolumeSlide(float percent) {
        // The base volume is read once per gesture; since percent is the whole travel since
        // touch-down, the new index is base + percent × max, clamped to 0..max, e.g. max 15, base
        // 5, percent 0.2 gives 5 + 3 = 8.
        if (volume == -1) {
            volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            if (volume < 0)
                volume = 0;
        }
        int index = (int) (percent * mMaxVolume) + volume;
        if (index > mMaxVolume)
            index = mMaxVolume;
        else if (index < 0)
            index = 0;
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, index, 0);

        // Displayed as a share of the maximum: 8 of 15 gives (int) 53.3 = 53%, and 0 shows "off"
        // with the muted icon.
        int i = (int) (index * 1.0 / mMaxVolume * 100);
        String s = i + "%";
        if (i == 0) {
            s = "off";
        }
        videoVolumeIcon.setImageResource(i == 0 ? R.drawable.ic_volume_off_white_36dp : R.drawable.ic_volume_up_white_36dp);
        videoBrightnessBox.setVisibility(View.GONE);
        videoVolumeBox.setVisibility(View.VISIBLE);
        videoVolume.setVisibility(View.VISIBLE);
        videoVolume.setText(s);

    }


    /**
     * 滑动改变亮度
     */
    private void onBrightnessSlide(float percent) {
        // A window brightness of zero or below means no override is set, so 0.5 becomes the base;
        // the 0.01 floor keeps the base above zero.
        if (brightness < 0) {
            brightness = getWindow().getAttributes().screenBrightness;
            if (brightness <= 0.00f)
                brightness = 0.50f;
            if (brightness < 0.01f)
                brightness = 0.01f;
        }
        DebugUtil.d(this.getClass().getSimpleName(), "brightness:" + brightness + ",percent:" + percent);
        videoBrightnessBox.setVisibility(View.VISIBLE);
        WindowManager.LayoutParams lpa = getWindow().getAttributes();
        // The new value is base + percent clamped to 0.01..1.0, e.g. 0.5 + 0.3 = 0.8 shown as 80%.
        lpa.screenBrightness = brightness + percent;
        if (lpa.screenBrightness > 1.0f)
            lpa.screenBrightness = 1.0f;
        else if (lpa.screenBrightness < 0.01f)
            lpa.screenBrightness = 0.01f;
        videoBrightness.setText(((int) (lpa.screenBrightness * 100)) + "%");
        getWindow().setAttributes(lpa);
    }

    /**
     * 设置标题栏按钮显示状态，true 为隐藏
     */
    private void setScreenButtonVisibility(boolean visibility) {
        // true hides the back, share, full-screen and swap buttons and false shows them; isShowing
        // is updated to match.
        int visible = View.VISIBLE;
        if (visibility) {
            visible = View.GONE;
        }
        btnBack.setVisibility(visible);
        btnShare.setVisibility(visible);
        btnFull.setVisibility(visible);
        btnChange.setVisibility(visible);
        isShowing = !visibility;
    }

    /**
     * 手势结束
     */
    private void endGesture() {
        // Clearing both bases makes the next swipe start from the current system volume and window
        // brightness.
        volume = -1;
        brightness = -1f;
        if (newPosition >= 0) {
            mHandler.removeMessages(HANDlER.MESSAGE_SEEK_NEW_POSITION);
            mHandler.sendEmptyMessage(HANDlER.MESSAGE_SEEK_NEW_POSITION);
        }
        mHandler.removeMessages(HANDlER.MESSAGE_HIDE_CENTER_BOX);
        // The hide is delayed 500 ms and any earlier pending hide is removed, so only the last
        // gesture's timer counts.
        mHandler.sendEmptyMessageDelayed(HANDlER.MESSAGE_HIDE_CENTER_BOX, 500);
    }

    /**
     * 设置小窗口及其内容的显示状态
     */
    private void setLayoutMinVisibility(int state) {
        // Child 0 is whichever of the document or video view changeView last placed in the small
        // frame.
        layoutMin.setVisibility(state);
        layoutMin.getChildAt(0).setVisibility(state);
    }

    //小窗口拖动
    private View.OnTouchListener shopCarSettleTouch = new View.OnTouchListener() {
        // lastX and lastY hold the previous raw pointer position, so each move shifts the small
        // frame by the delta since the last event.
        int lastX, lastY; // 记录移动的最后的位置

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // 获取Action
            int ea = event.getAction();
            // Limits come from the visible display frame, and the top limit is the big frame's
            // height, so the small frame stays below the big one and on screen.
            Rect rect = new Rect();
            getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);       //信息为Rect(left,top - right,bottom)
            int screenWidth = rect.width();
            int screenHeight = rect.height();

            int height = layoutMax.getHeight();


            switch (ea) {
                // ACTION_DOWN has no break and falls into ACTION_MOVE with a zero delta, which
                // re-clamps the frame at its current position.
                case MotionEvent.ACTION_DOWN: {
                    lastX = (int) event.getRawX();// 获取触摸事件触摸位置的原始X坐标
                    lastY = (int) event.getRawY();
                    // 按下时也按当前位置校正一次
                }
                case MotionEvent.ACTION_MOVE: {
                    int dx = (int) event.getRawX() - lastX;
                    int dy = (int) event.getRawY() - lastY;
                    // Each edge is shifted by the delta and then clamped side by side while
                    // keeping the frame's size, e.g. on a 1080-wide screen a 300-wide frame
                    // dragged to right 1150 ends at left 780, right 1080.
                    int left = layoutMin.getLeft() + dx;
                    int top = layoutMin.getTop() + dy;
                    int right = layoutMin.getRight() + dx;
                    int bottom = layoutMin.getBottom() + dy;
                    // 下面判断移动是否超出屏幕
                    if (left < 0) {
                        left = 0;
                        right = left + layoutMin.getWidth();
                    }

                    if (top < height) {
                        top = height;
                        bottom = top + layoutMin.getHeight();
                    }
                    if (right > screenWidth) {
                        right = screenWidth;
                        left = right - layoutMin.getWidth();
                    }
                    if (bottom > screenHeight) {
                        bottom = screenHeight;
                        top = bottom - layoutMin.getHeight();
                    }
                    // layout() moves the frame directly without changing its LayoutParams, so a
                    // later layout pass can put it back at its declared position.
                    layoutMin.layout(left, top, right, bottom);
                    DebugUtil.e(TAG, "onTouch: " + left + "==" + top + "==" + right + "==" + bottom);
                    lastX = (int) event.getRawX();// 获取触摸事件触摸位置的原始X坐标
                    lastY = (int) event.getRawY();
                    layoutMin.postInvalidate();
                    break;
                }
                case MotionEvent.ACTION_UP:
                default:
                    break;
            }
            // Returns true for every action so the small frame keeps receiving the move events of
            // the drag.
            return true;
        }
    };
}
