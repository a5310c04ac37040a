/*
 * Plays a list of lessons passed in through the Intent in a full-screen ZPlayer. It uses a
 * finished download from the local course table when one exists, and the remote quality URLs
 * otherwise. initView reads the extras and calls initPlayer, which configures the player and plays
 * the starting item. initView then starts a background loop that writes progress to the local
 * play-time table every 3 seconds while playing. On pause and on completion, progress is also
 * uploaded through the presenter. A sleep timer reported by the player counts down through the
 * Handler and closes the screen at zero; the save loop stops once onDestroy sets isDestroy.
 */
package com.zalvetra.classroom.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalvetra.classroom.R;
import com.zalvetra.classroom.base.BaseMVPActivity;
import com.zalvetra.classroom.bean.ClassFeedbackRequest;
import com.zalvetra.classroom.bean.ClassFeedbackResult;
import com.zalvetra.classroom.bean.FreeClassDetailBean;
import com.zalvetra.classroom.bean.LearnRequest;
import com.zalvetra.classroom.bean.MediaBean;
import com.zalvetra.classroom.customView.FeedBackPopupWindow;
import com.zalvetra.classroom.customView.ToastUtils;
import com.zalvetra.classroom.database.been.CourseBean;
import com.zalvetra.classroom.database.been.PlayTimeBean;
import com.zalvetra.classroom.database.dao.CourseDao;
import com.zalvetra.classroom.database.dao.PlayTimeDao;
import com.zalvetra.classroom.media.view.ZPlayer;
import com.zalvetra.classroom.mvp.presenter.DianBoDetailPresenter;
import com.zalvetra.classroom.mvp.view.DianBoDetailView;
import com.zalvetra.classroom.utils.DebugUtil;
import com.zalvetra.classroom.utils.EventBusUtil;
import com.zalvetra.classroom.utils.TGCommonUtils;
import com.zalvetra.classroom.utils.TGConfig;
import com.zalvetra.classroom.utils.UMShare;
import com.umeng.socialize.UMShareAPI;

import java.util.ArrayList;
import java.util.List;

public class MediaPlayerActivity extends BaseMVPActivity<DianBoDetailView, DianBoDetailPresenter> implements DianBoDetailView, ZPlayer.OnNetChangeListener {
    private static String TAG = "MediaPlayerActivity";
    @BindView(R.id.view_m3u8_player)
    ZPlayer videoItemView;
    @BindView(R.id.muu8_play_layout)
    RelativeLayout muu8PlayLayout;
    @BindView(R.id.rl_control)
    RelativeLayout rl_control;
    @BindView(R.id.ll_control1)
    LinearLayout ll_control1;
    @BindView(R.id.ll_control2)
    LinearLayout ll_control2;
    private String lessonName;
    private int lessonId;
    /**
     * Filled from the "MEDIA_LIST" extra; mPosition is the index into it of the lesson now
     * playing.
     */
    private List<MediaBean> mediaList;//视屏信息集合
    private int mPosition;
    private int classtype;
    /**
     * Divisor that turns player milliseconds into whole seconds, e.g. 125400 ms becomes 125.
     */
    private final int Rate = 1000;
    private CourseDao courseDao = new CourseDao();
    /**
     * Polled by the save thread on every pass; once onDestroy sets it, the loop ends after its
     * current sleep of up to 3 seconds.
     */
    private boolean isDestroy = false;

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    handler.removeMessages(0);
                    handler.sendEmptyMessageDelayed(0, 3000);
                    break;
                case 1:
                    handler.removeMessages(0);
                    break;
                case 2:
                    // One tick per second, so a timer of 1800 takes about 1800 ticks (30 minutes)
                    // to reach 0 and call finish().
                    if (mTiming > 0) {
                        handler.removeMessages(2);
                        mTiming--;
                        handler.sendEmptyMessageDelayed(2, 1000);
                    } else {
                        finish();
                    }
                    break;
                case 3:
                    handler.removeMessages(3);
                    handler.removeMessages(2);
                    break;
            }
        }
    };
    /**
     * Seconds left on the sleep timer; set by onTimingListener and decremented by Handler case 2.
     */
    private long mTiming;

    @Override
    protected void initData() {

    }

    @Override
    public void initView() {
        // Full-screen flags are set here in initView, before the extras are read and playback
        // starts.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        mediaList = (List<MediaBean>) getIntent().getSerializableExtra("MEDIA_LIST");
        // Only one of the two control bars is made visible: ll_control1 when the list has more
        // than one item, ll_control2 otherwise.
        if (mediaList.size() > 1) {
            ll_control1.setVisibility(View.VISIBLE);
        } else {
            ll_control2.setVisibility(View.VISIBLE);
        }
        mPosition = getIntent().getIntExtra("position", 0);
        // Defaults to 0 when absent; playVedio may overwrite it with a downloaded course's class
        // type, and it decides the feedback type code.
        classtype = getIntent().getIntExtra("class_type", 0);
        initPlayer();
        initSaveThread();
    }

    private void initPlayer() {
        // Configures the player for on-demand, full-screen-only playback, with this activity as
        // network listener and onTimingListener receiving the sleep timer.
        videoItemView.setLive(false).setShowCenterControl(false).setNetChangeListener(true).setOnNetChangeListener(this).setScaleType("fitParent").setOnTimming(onTimingListener).setFullScreenOnly(true)
                .onComplete(new Runnable() {
                    @Override
                    public void run() {
                        // Saving the duration as both play time and total time records the lesson
                        // as fully watched, e.g. 600000 ms gives 600 and 600.
                        savePlayProgress(lessonId, videoItemView.getDuration() / 1000, videoItemView.getDuration() / 1000);
                        // post() queues the visibility change on the view's UI thread, whichever
                        // thread runs the completion callback.
                        rl_control.post(new Runnable() {
                            @Override
                            public void run() {
                                rl_control.setVisibility(View.VISIBLE);
                            }
                        });
                    }
                });
        playVedio(mPosition);
    }

    /**
     * An out-of-range index shows a toast and leaves the current lesson and mPosition untouched.
     * For example, pressing next on the last item does nothing else.
     */
    private void playVedio(int position) {
        if (position >= mediaList.size() || position < 0) {
            ToastUtils.showClassical("没有视频资源");
            return;
        }
        mPosition = position;
        rl_control.setVisibility(View.GONE);
        lessonId = mediaList.get(position).getLessonId();
        lessonName = mediaList.get(position).getLessonName();
        String playPath = "";
        // Downloads are looked up by lessonId as a string; only status 4 with an existing file
        // counts as local.
        CourseBean courseBean = courseDao.query(lessonId + "");
        if (courseBean != null && courseBean.downloadStatus == 4 && TGCommonUtils.isFileExist(courseBean.localPath)) {//判断是否已经下载完成
            playPath = courseBean.localPath;
            classtype = courseBean.classType;
            videoItemView.setIsLocal(true);
            // The local file goes into the single quality slot named by definition (0, 1 or 2);
            // the other two slots are blanked.
            switch (courseBean.definition){
                case 0:
                    videoItemView.setTpUrl(playPath);
                    videoItemView.setHighUrl("");
                    videoItemView.setSuperURL("");
                    break;
                case 1:
                    videoItemView.setTpUrl("");
                    videoItemView.setHighUrl(playPath);
                    videoItemView.setSuperURL("");
                    break;
                case 2:
                    videoItemView.setTpUrl("");
                    videoItemView.setHighUrl("");
                    videoItemView.setSuperURL(playPath);
                    break;
            }
            videoItemView.setUrl(playPath);
        } else {
            // Remote playback fills all three quality slots from the MediaBean, with
            // getStrVideoPath as the one played.
            playPath = mediaList.get(position).getStrVideoPath();
            videoItemView.setIsLocal(false);
            videoItemView.setTpUrl(playPath);
            videoItemView.setHighUrl(mediaList.get(position).getMidPath());
            videoItemView.setSuperURL(mediaList.get(position).getHighPath());
            videoItemView.setUrl(playPath);
        }
        // The saved resume point is in seconds and is scaled to milliseconds, e.g. 90 becomes
        // 90000.
        videoItemView.setTitle(lessonName).play(playPath,mediaList.get(position).getCurrPosition() * 1000);
        videoItemView.start();
    }

    /**
     * Writes progress only to the local table, not to the server, and only while the player
     * reports it is playing.
     */
    private void initSaveThread() {
        //保存播放时长记录
        new Thread() {
            @Override
            public void run() {
                while (!isDestroy) {
                    if (videoItemView.isPlaying()) {
                        /**
                         * 播放时间记录
                         */
                        long millis = System.currentTimeMillis();
                        PlayTimeDao playTimeDao = new PlayTimeDao();
                        playTimeDao.insertOrUpdate(new PlayTimeBean(lessonId + "",
                                videoItemView.getCurrentPosition() / Rate,
                                videoItemView.getDuration() / Rate, 2, millis));
                        DebugUtil.i(TAG, "本lessonId = " + lessonId
                                + " ; playTime = " + videoItemView.getCurrentPosition() / Rate
                                + " ; totalTime = " + videoItemView.getDuration() / Rate
                                + " ; currentTimeMillis = " + millis);
                    }
                    try {
                        sleep(3000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }.start();
    }

    /**
     * Shares the lesson name with a fixed link through UMShare; the result comes back through
     * onActivityResult.
     */
    private void toShare() {
        UMShare share = new UMShare(this);
        share.share("https://m.classroom-share.example/share/kt_download.html", lessonName);
    }

    @Override
    protected void onResume() {
        super.onResume();
        DebugUtil.i(TAG, "onResume();调用一次");
        // While isBackstagePlay is true, the player is not paused or resumed along with the
        // activity.
        if (videoItemView != null && !videoItemView.isBackstagePlay) {
            videoItemView.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        DebugUtil.i(TAG, "onPause();调用一次");
        if (videoItemView != null) {
            if (!videoItemView.isBackstagePlay) {
                videoItemView.onPause();
            }
            int playTime = videoItemView.getCurrentPosition() / Rate;
            int totalTime = videoItemView.getDuration() / Rate;
            // Both values must be positive, so a pause before the video has loaded (duration 0)
            // records nothing.
            if (totalTime > 0 && playTime > 0) {
                /**
                 * 播放时间记录
                 */
                savePlayProgress(lessonId, playTime, totalTime);
            }
        }
    }

    /**
     * Uploads one record through the presenter and writes the same values, with the same
     * timestamp, to the local table.
     */
    private void savePlayProgress(int lessonId, int playTime, int totalTime) {
        /**
         * 播放时间记录
         */
        long millis = System.currentTimeMillis();
        //直接上传到服务器
        LearnRequest learnRequestBean = new LearnRequest(TGConfig.getUserID());
        LearnRequest.RecordBean recordBean = new LearnRequest.RecordBean(lessonId, totalTime, playTime, millis);
        List<LearnRequest.RecordBean> mRecordList = new ArrayList<>();
        mRecordList.add(recordBean);
        learnRequestBean.setRecord(mRecordList);
        p.postLearningRecord(learnRequestBean);
        //保存本地
        PlayTimeDao playTimeDao = new PlayTimeDao();
        playTimeDao.insertOrUpdate(new PlayTimeBean(lessonId + "", playTime, totalTime, 2, millis));
        DebugUtil.i(TAG, "网lessonId = " + lessonId
                + " ; playTime = " + playTime
                + " ; totalTime = " + totalTime
                + " ; currentTimeMillis = " + millis);
    }

    @Override
    protected void onDestroy() {
        // The player is stopped first; the refresh event then tells listeners to reload play
        // history before the save loop is flagged to stop.
        videoItemView.onDestroy();
        //通知刷新播放记录
        EventBusUtil.sendEvent("EVENBUS_TAG_REFRESH_BOFANGJILU");
        isDestroy = true;
        super.onDestroy();
        UMShareAPI.get(this).release();

    }

    @Override
    protected void preInit() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_media_player;
    }

    @Override
    protected boolean isHasFragment() {
        return false;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return false;
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected DianBoDetailPresenter initPresenter() {
        return new DianBoDetailPresenter();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (videoItemView != null)
            videoItemView.onConfigurationChanged(newConfig);
    }

    @Override
    public void onBackPressed() {
        // If the player consumes the back press itself, the activity stays open.
        if (videoItemView != null && videoItemView.onBackPressed()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded to UMShareAPI so a share started by toShare can complete.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @OnClick({R.id.iv_back, R.id.iv_back2, R.id.iv_xiayiji, R.id.iv_shangyiji, R.id.iv_feedback, R.id.iv_feedback2, R.id.iv_play_again, R.id.iv_play_again2})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_play_again:
            case R.id.iv_play_again2:
                // playVedio resumes from the stored position, so seekTo(0) is needed to restart
                // from the beginning.
                playVedio(mPosition);
                videoItemView.seekTo(0, false);
                break;
            case R.id.iv_back:
            case R.id.iv_back2:
                onBackPressed();
                break;
            case R.id.iv_xiayiji:
                // Next and previous rely on the bounds check in playVedio at either end of the
                // list.
                playVedio(mPosition + 1);
                break;
            case R.id.iv_shangyiji:
                playVedio(mPosition - 1);
                break;
            case R.id.iv_feedback:
            case R.id.iv_feedback2:
                // Class type 1 maps to feedback type 7 and any other value to 6; true asks
                // showFeedBackResult to show feedback that already exists.
                int typeCode = (classtype == 1) ? 7 : 6;
                p.getFeedbackResult(TGConfig.getUserPhone(), lessonId, typeCode, true);
                break;
        }
    }

    //**********************************MVP**************************************//

    @Override
    public void showDianBoDetailtData(FreeClassDetailBean data) {

    }

    @Override
    public void showFeedBackResult(ClassFeedbackResult result, boolean showFeedBackActivity) {
        // Acts only on message code "001". Existing feedback is shown only when the flag is true;
        // when there is none, the writing popup opens whatever the flag.
        if (TextUtils.equals(result.getMsgCode(), "001")) {
            ClassFeedbackResult.InfoBean infoBean = result.getInfo();
            if (infoBean.getIsHave() == 1) {
                if (showFeedBackActivity) {
                    new FeedBackPopupWindow(mContext, lessonName, infoBean.getTeaEvaluate(), infoBean.getFeedbackContent()).show();
                }
            } else {
                //去写反馈
                toFeedBack();
            }
        }
    }

    private void toFeedBack() {
        FeedBackPopupWindow feedBackPopupWindow = new FeedBackPopupWindow(mContext, lessonName);
        feedBackPopupWindow.setCommiterListener(new FeedBackPopupWindow.CommiterListener() {
            @Override
            public void onClose() {
            }

            @Override
            public void onCommit(int selectPos, String content) {
                // Uses the same type mapping as onClick, so the two must change together.
                int feedbackType = (classtype == 1) ? 7 : 6;
                ClassFeedbackRequest classFeedbackRequest = new ClassFeedbackRequest(feedbackType, lessonId, lessonName, selectPos, content);
                p.sendFeedBack(classFeedbackRequest);
            }
        });
        feedBackPopupWindow.show();
    }

    //**********************************网络的连接与改变**************************************//
    @Override
    public void onWifi() {
    }

    @Override
    public void onMobile() {
    }

    @Override
    public void onDisConnect() {
    }

    @Override
    public void onNoAvailable() {
    }

    @Override
    public void onEvent(String tag) {
    }

    /**
     * Receives the sleep-timer value from the player: 0 cancels the countdown, and every other
     * value, including 1800 and 3600, starts the one-second tick.
     */
    private ZPlayer.OnTimingListener onTimingListener = new ZPlayer.OnTimingListener() {

        @Override
        public void onTiming(long timing) {
            mTiming = timing;
            if (mTiming == 1800) {
                handler.sendEmptyMessage(2);
            } else if (mTiming == 3600) {
                handler.sendEmptyMessage(2);
            } else if (mTiming == 0) {
                handler.sendEmptyMessage(3);
            } else {
                handler.sendEmptyMessage(2);
            }
        }
    };
}
