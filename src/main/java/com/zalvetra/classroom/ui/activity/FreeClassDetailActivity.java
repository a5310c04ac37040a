/*
 * Shows one free class: it asks the presenter for the class details, fills the lesson list and
 * plays the chosen lesson in the embedded ZPlayer, from the downloaded file when one exists and
 * otherwise from remote m3u8 streams. Watching progress, in seconds, is saved both to the server
 * and to the local play-time table whenever the lesson changes, the screen pauses or a lesson
 * ends. Downloads go through a bound download service, and a broadcast receiver, registered from
 * onResume to onStop, refreshes the list as download status changes. The screen also handles
 * feedback, sharing and a sleep timer that counts down on the handler and closes the screen when
 * it runs out.
 */
package com.zalvetra.classroom.ui.activity;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalvetra.classroom.R;
import com.zalvetra.classroom.adapter.FreeClassDetailAdapter;
import com.zalvetra.classroom.application.StubApplication;
import com.zalvetra.classroom.base.BaseMVPActivity;
import com.zalvetra.classroom.bean.ClassFeedbackRequest;
import com.zalvetra.classroom.bean.ClassFeedbackResult;
import com.zalvetra.classroom.bean.FreeClassDetailBean;
import com.zalvetra.classroom.bean.LearnRequest;
import com.zalvetra.classroom.customView.CustomDialog;
import com.zalvetra.classroom.customView.FeedBackPopupWindow;
import com.zalvetra.classroom.customView.ZYCustomToast;
import com.zalvetra.classroom.database.been.CourseBean;
import com.zalvetra.classroom.database.been.PlayTimeBean;
import com.zalvetra.classroom.database.dao.CourseDao;
import com.zalvetra.classroom.database.dao.PlayTimeDao;
import com.zalvetra.classroom.download.TGDownloadService;
import com.zalvetra.classroom.http.Urls;
import com.zalvetra.classroom.media.view.PlayerClickListener;
import com.zalvetra.classroom.media.view.ZPlayer;
import com.zalvetra.classroom.mvp.presenter.DianBoDetailPresenter;
import com.zalvetra.classroom.mvp.view.DianBoDetailView;
import com.zalvetra.classroom.utils.DebugUtil;
import com.zalvetra.classroom.utils.DensityUtil;
import com.zalvetra.classroom.utils.EventBusUtil;
import com.zalvetra.classroom.utils.NetUtil;
import com.zalvetra.classroom.utils.TGCommonUtils;
import com.zalvetra.classroom.utils.TGConfig;
import com.zalvetra.classroom.utils.UMShare;
import com.umeng.socialize.UMShareAPI;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 类名称：FreeClassDetailActivity
 * 类描述：免费课表页面
 */

public class FreeClassDetailActivity extends BaseMVPActivity<DianBoDetailView, DianBoDetailPresenter> implements DianBoDetailView, ZPlayer.OnNetChangeListener {

    /**
     * Views injected through the ButterKnife annotations from the layout given by getLayoutId.
     */
    @BindView(R.id.free_relative)
    RelativeLayout freeRelative;
    @BindView(R.id.tv_teachers)
    TextView tvTeachers;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.list_view_vedio)
    ListView listViewVedio;
    @BindView(R.id.view_m3u8_player)
    ZPlayer videoItemView;
    @BindView(R.id.layout_button)
    LinearLayout layoutButton;
    @BindView(R.id.free_layout)
    LinearLayout freeLayout;
    @BindView(R.id.iv_play)
    ImageView ivPlay;

    /**
     * Start offset in seconds for the next playVedio call, which multiplies it by Rate. It is set
     * from the server's saved position, from the current position in onPause, and reset to 0 after
     * progress is saved when the lesson changes.
     */
    private int playTime;
    private int classId;
    private String className;
    private int lessonId;
    /**
     * Address actually handed to the player: the local file path for a finished download,
     * otherwise the low-quality stream URL.
     */
    private String url;
    private String midPath;
    private String twoPath;
    private String highPath;
    private String onePointHalfPath;
    private ArrayList<FreeClassDetailBean.InfoBean.LessonListBean> datas;

    private FreeClassDetailAdapter adapter;

    private PopupWindow exitPopupWindow;
    /**
     * Stays null until onServiceConnected runs, because binding is asynchronous; downloadVideo
     * skips the service call while it is null.
     */
    private TGDownloadService.DownloadBinder binder;
    private String mDirectroyName;
    private int directoryId;
    private String classImagurl;
    private int classType;
    /**
     * Non-null only while registered, so unregisterBroadcastReceiver can tell whether there is
     * anything to remove.
     */
    private TgDataChangeBroadCastReceiver mReceiver;
    private JSONObject jsonObject;
    private String date;
    private CourseDao courseDao;
    private PlayTimeDao playTimeDao;

    private final String TAG = FreeClassDetailActivity.class.getSimpleName();
    /**
     * Milliseconds per second; converts playTime into the millisecond offset that play expects.
     */
    private final int Rate = 1000;
    /**
     * Index of the lesson now playing; -1 means nothing has played yet, and the feedback button
     * does nothing in that state.
     */
    private int playIndax = -1;
    /**
     * Seconds left on the sleep timer; message 2 lowers it by one per second.
     */
    private long mTiming;  //定时关闭
    /**
     * Each case removes pending copies of its message before posting again, so at most one is ever
     * queued. Message 0 re-posts itself every 3 s until message 1 removes it. Message 2 is the
     * sleep countdown and message 3 cancels it.
     */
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
                    // With mTiming at 3 the ticks go 3→2→1→0, and the next tick, about 3 s after
                    // the first, finishes the activity.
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
     * Every non-zero timing sends message 2, so the 30 and 60 minute branches start the countdown
     * just like the default branch. A value of 0 sends message 3, which cancels any running
     * countdown.
     */
    private ZPlayer.OnTimingListener onTimingListener = new ZPlayer.OnTimingListener() {
        @Override
        public void onTiming(long timing) {

            FreeClassDetailActivity.this.mTiming = timing;

            if (mTiming == 30 * 60) {
                handler.sendEmptyMessage(2);
            } else if (mTiming == 60 * 60) {
                handler.sendEmptyMessage(2);
            } else if (mTiming == 0) {
                handler.sendEmptyMessage(3);
            } else {
                handler.sendEmptyMessage(2);
            }
        }
    };

    /**
     * Lesson picks made inside the player's own UI take the same playVedio path as list clicks.
     */
    private PlayerClickListener playerClickListener = new PlayerClickListener() {

        @Override
        public void itemPlayer(int position) {
            playVedio(position);
        }

    };

    @Override
    protected DianBoDetailPresenter initPresenter() {
        return new DianBoDetailPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_free_class_detail;
    }

    @Override
    protected void preInit() {
        // Missing int extras default to 0. classId and directoryId are later sent with the detail
        // request and stored on downloaded course rows.
        classId = getIntent().getIntExtra("classid", 0);
        className = getIntent().getStringExtra("classname");
        mDirectroyName = getIntent().getStringExtra("DIRECTORY_NAME");
        directoryId = getIntent().getIntExtra("directory_id", 0);
        classImagurl = getIntent().getStringExtra("CLASS_IMGURL");
        classType = getIntent().getIntExtra("class_type", 0);
        courseDao = new CourseDao();
        playTimeDao = new PlayTimeDao();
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
        // Bound first so that the binder has the best chance of being ready before the user taps a
        // download.
        bindDownloadService();
        jsonObject = new JSONObject();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date curDate = new Date(System.currentTimeMillis());
        date = formatter.format(curDate);
        try {
            jsonObject.put("data", date);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        initPlayer();
        datas = new ArrayList<>();
        adapter = new FreeClassDetailAdapter(datas, mContext);
        adapter.setOnDownloadClickListener(new FreeClassDetailAdapter.OnDownloadClickListener() {
            @Override
            public void onDownloadClick(int position) {
                downloadVideo(position);
            }
        });
        listViewVedio.setAdapter(adapter);
        listViewVedio.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // Tapping the lesson already playing does nothing. Otherwise the outgoing lesson's
                // position is saved, and playTime is reset so the new lesson starts at 0 rather
                // than at the old lesson's offset.
                if (playIndax != position) {
                    playTime = videoItemView.getCurrentPosition() / 1000;
                    savePlayProgress(lessonId, playTime, videoItemView.getDuration() / 1000);
                    playTime = 0;
                    videoItemView.pause();
                    playVedio(position);
                }
            }
        });

        // The reply arrives in showDianBoDetailtData, which fills the list and starts playback.
        p.getDianBoDetailtData(classId, directoryId, TGConfig.getUserID());
    }

    private void initPlayer() {
        // Player height is fixed to dp_212; the width argument is 0.
        videoItemView.setLive(false)
                .setShowCenterControl(false)
                .setNetChangeListener(true)
                .setOnNetChangeListener(this)
                .setScaleType("fitParent")
                .setOnTimming(onTimingListener)
                .setPlayerClickListener(playerClickListener)
                .setShare(true)
                .setPlayerWH(0, (int) getResources().getDimension(R.dimen.dp_212))
                .onComplete(new Runnable() {
                    @Override
                    public void run() {
                        // Saving the full duration as the position records the lesson as watched
                        // to the end. Playback then moves on and wraps at the end: with 5 lessons,
                        // finishing index 4 plays index 0.
                        savePlayProgress(lessonId, videoItemView.getDuration() / 1000, videoItemView.getDuration() / 1000);
                        playTime = 0;
                        if (playIndax == datas.size() - 1) {
                            playVedio(0);
                        } else {
                            playVedio(playIndax + 1);
                        }
                    }
                }).onInfo(new ZPlayer.OnInfoListener() {
            @Override
            public void onInfo(int what, int extra) {
            }
        }).onError(new ZPlayer.OnErrorListener() {
            @Override
            public void onError(int what, int extra) {
            }
        }).setOnFullScreenListener(new ZPlayer.OnFullScreenListener() {
            @Override
            public void onFullScreen(boolean fullScreen) {
                // Entering full screen sets both FLAG_FULLSCREEN and FLAG_LAYOUT_NO_LIMITS, and
                // leaving clears both, so the window returns to its normal layout.
                if (fullScreen) {
                    WindowManager.LayoutParams lp = getWindow().getAttributes();
                    lp.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
                    getWindow().setAttributes(lp);
                    getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
                } else {
                    WindowManager.LayoutParams attr = getWindow().getAttributes();
                    attr.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    getWindow().setAttributes(attr);
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
                }
            }
        });
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.free_backImage, R.id.btn_video_download, R.id.btn_share, R.id.btn_feedback, R.id.iv_play})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.free_backImage:
                onBackPressed();
                break;
            case R.id.btn_video_download:
                showDownloadButton();
                break;
            case R.id.btn_share:
                toShare();
                break;
            case R.id.btn_feedback:
                // Ignored until a lesson has played, because the feedback query needs the current
                // lessonId.
                if (playIndax == -1) {
                    return;
                }
                // Feedback type is 6 for ordinary classes and 7 when classType is 1; toFeedBack
                // uses the same mapping when it submits.
                int type = 6;
                if (classType == 1) {
                    type = 7;
                }
                // The answer comes back in showFeedBackResult, which either shows earlier feedback
                // or opens the form.
                p.getFeedbackResult(TGConfig.getUserPhone(), lessonId, type, true);
                break;
            case R.id.iv_play:
                // An empty lesson list shows a notice whose OK button also closes the screen;
                // otherwise playback starts at the first lesson.
                if (datas == null || datas.size() == 0) {
                    new CustomDialog.Builder(mContext, 1)
                            .setBody("暂无相关课程")
                            .setOkOnClickListener(new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    finish();
                                }
                            })
                            .creatDialog()
                            .show();
                } else {
                    playVedio(0);
                }
                break;
        }
    }

    private void toShare() {
        UMShare umShare = new UMShare(this);
        // The shared link points to the web page for this class id.
        umShare.share(Urls.MWEB_BASE_URL + "/pages/kt_freeplaying.html?id=" + classId,
                getResources().getString(R.string.title_share_shiting),
                getResources().getString(R.string.title_description_shiting));
    }

    @Override   //切换全屏
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (videoItemView != null)
            videoItemView.onConfigurationChanged(newConfig);
        // A rotation while the download popup is open dismisses it and also turns off the
        // adapter's download mode, keeping the two in step.
        if (exitPopupWindow != null) {
            if (exitPopupWindow.isShowing()) {
                adapter.setDownload(false);
                exitPopupWindow.dismiss();
            }
        }
    }

    /**
     * Expects position to be inside datas. It uses the current playTime as the start offset but
     * doesn't reset it, so callers reset playTime first when they want a lesson to start at 0.
     */
    private void playVedio(int position) {

        if (ivPlay.getVisibility() == View.VISIBLE) {
            ivPlay.setVisibility(View.GONE);
        }

        adapter.setSelectedItem(position);
        playIndax = position;
        lessonId = datas.get(position).getLessonId();
        CourseBean courseBean = courseDao.query(lessonId + "");

        // 4: 已下载完成
        if (courseBean != null && courseBean.downloadStatus == 4 && TGCommonUtils.isFileExist(courseBean.localPath)) {
            url = courseBean.localPath;
            videoItemView.setIsLocal(true);
            videoItemView.setTpUrl(url);
            videoItemView.setHighUrl("");
            videoItemView.setSuperURL("");
            videoItemView.setUrl(url);
        } else {
            // Each stream URL is the CDN base, then the lesson path, then "/output.m3u8". The low
            // path is the default and top URL, the mid path the player's high URL and the high
            // path its super URL.
            url = StubApplication.aliCdn + datas.get(position).getLowPath() + "/output.m3u8";
            highPath = StubApplication.aliCdn + datas.get(position).getHighPath() + "/output.m3u8";
            midPath = StubApplication.aliCdn + datas.get(position).getMidPath() + "/output.m3u8";
            onePointHalfPath = StubApplication.aliCdn + datas.get(position).getOnePointHalfPath() + "/output.m3u8";
            twoPath = StubApplication.aliCdn + datas.get(position).getTwoPath() + "/output.m3u8";
            videoItemView.setIsLocal(false);
            videoItemView.setTpUrl(url);
            videoItemView.setHighUrl(midPath);
            videoItemView.setSuperURL(highPath);
            videoItemView.setUrl(url);
        }
        freeRelative.setVisibility(View.GONE);
        // For example, a saved playTime of 90 s starts the stream at 90000 ms.
        videoItemView.setTitle(datas.get(position).getLessonName()).play(url, playTime * Rate);
        videoItemView.start();
    }

    private void downloadVideo(final int position) {

        // Downloads start only when NetUtil reports state 1; any other state returns without a
        // message.
        if (NetUtil.getNetWorkState(mContext) != 1) {
            return;
        }

        if (TextUtils.isEmpty(datas.get(position).getLowPath())) {
            Toast.makeText(mContext, "暂无视频", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TGCommonUtils.getCurrSelectPath() == null) {
            Toast.makeText(mContext, R.string.no_sdcard, Toast.LENGTH_SHORT).show();
            return;
        }
        // The flag is cleared before the user chooses, so tapping "continue" calls downloadVideo
        // again, skips this dialog and goes on to download.
        if (TGConfig.getIsFirstToDefinition()) {
            new CustomDialog.Builder(mContext, 2)
                    .setBody("当前下载的是标清视频，您可以设置下载不同清晰度的视频了")
                    .setOKText("去设置")
                    .setOkOnClickListener(new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            startActivity(new Intent(mContext, SettingActivity.class));
                        }
                    })
                    .setCancleText("继续下载")
                    .setCancleOnClickListener(new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            downloadVideo(position);
                        }
                    })
                    .creatDialog().show();//去设置课程清晰度
            TGConfig.setIsFirstToDefinition(false);
            return;
        }
        // insertCourse guarantees a row for this lesson, so the query just after it returns
        // non-null.
        insertCourse(position);
        CourseBean courseBean = courseDao.query(datas.get(position).getLessonId() + "");

        // A lesson already fully downloaded is left alone.
        if (courseBean.downloadStatus == 4) {
            return;
        }

        String url = courseBean.tsTopUrl;

        if (binder != null) {

            // Acts as a toggle: status 1 or 3 pauses the task, and any other status starts or
            // resumes it.
            if (courseBean.downloadStatus == 1 || courseBean.downloadStatus == 3) {

                binder.pause(courseBean.serverId);

            } else {
                binder.download(courseBean.serverId);
            }
        }

    }

    /**
     * Builds the course row for one lesson. The stream path comes from the saved definition: 2
     * picks the high path, 1 the mid path and any other value the low path. sequenceNum is
     * 1-based, so position 0 is stored as 1.
     */
    public void insertCourse(int position) {
        FreeClassDetailBean.InfoBean.LessonListBean lessonListBean = datas.get(position);
        CourseBean courseBean = new CourseBean();
        courseBean.serverId = lessonListBean.getLessonId();
        courseBean.examId = directoryId;
        courseBean.classId = classId;
        courseBean.name = lessonListBean.getLessonName();
        courseBean.teacherName = lessonListBean.getLessonTeacher();

        int definition = TGConfig.getDefinition();
        courseBean.definition = definition;

        switch (definition) {
            case 2:
                courseBean.tsTopUrl = lessonListBean.getHighPath();
                break;
            case 1:
                courseBean.tsTopUrl = lessonListBean.getMidPath();
                break;
            default:
                courseBean.tsTopUrl = lessonListBean.getLowPath();
                break;
        }

        courseBean.user = TGConfig.getUserTableId();
        courseBean.className = className;
        courseBean.examName = mDirectroyName;
        courseBean.classImgurl = classImagurl;
        courseBean.classType = classType;
        courseBean.sequenceNum = position + 1;
        // An existing row is updated rather than inserted again, which keeps one row per lesson
        // id. update rewrites only the lesson's details, so the stored download status and local
        // path are kept.
        CourseBean course = courseDao.query(courseBean.serverId + "");        //判断是否已经插入数据库

        if (course == null) {
            courseDao.insert(courseBean);
            DebugUtil.d("111", "serverId is :" + courseBean.serverId + "Course not Exist");
        } else {
            courseDao.update(courseBean);
            DebugUtil.d("111", "serverId is :" + courseBean.serverId + "Course Exist do update");
        }


    }

    /**
     * Opens the feedback form for the lesson now playing; on commit the score and text are sent
     * through the presenter with the class-type-based feedback type.
     */
    private void toFeedBack() {
        FeedBackPopupWindow feedBackPopupWindow = new FeedBackPopupWindow(mContext, datas.get(playIndax).getLessonName());
        feedBackPopupWindow.setCommiterListener(new FeedBackPopupWindow.CommiterListener() {
            @Override
            public void onCommit(int score, String content) {
                int type = 6;
                if (classType == 1) {
                    type = 7;
                }
                ClassFeedbackRequest param = new ClassFeedbackRequest(type, lessonId, datas.get(playIndax).getLessonName(), score, content);
                p.sendFeedBack(param);
            }

            @Override
            public void onClose() {

            }
        });
        feedBackPopupWindow.show();
    }

    /**
     * Sends users who aren't logged in to login instead. Otherwise it shows a 49 dp exit bar at
     * the bottom and puts the adapter into download mode; tapping the bar reverses both.
     */
    private void showDownloadButton() {
        if (!TGConfig.getIsLogin()) {
            startActivity(new Intent(mContext, LoginActivity.class));
            return;
        }
        exitPopupWindow = new PopupWindow();
        exitPopupWindow.setAnimationStyle(R.style.anim_bottom_popup_window);
        exitPopupWindow.setHeight(DensityUtil.dip2px(mContext, 49));
        exitPopupWindow.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        exitPopupWindow.setBackgroundDrawable(new ColorDrawable());
        TextView tv = new TextView(mContext);
        tv.setText("退出");
        tv.setTextSize(15);
        tv.setTextColor(getResources().getColor(R.color.tg_color8));
        tv.setGravity(Gravity.CENTER);
        tv.setHeight(LinearLayout.LayoutParams.MATCH_PARENT);
        tv.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        tv.setBackgroundColor(0xff323232);
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exitPopupWindow.dismiss();
                adapter.setDownload(false);
            }
        });
        exitPopupWindow.setContentView(tv);
        exitPopupWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        adapter.setDownload(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A new receiver is registered on each resume; onStop unregisters it, so registrations
        // don't pile up.
        registerBroadcastReceiver();
        if (videoItemView != null) {
            // When background playback is on, the player is neither resumed here nor paused in
            // onPause, so audio can keep going.
            if (!videoItemView.isBackstagePlay)
                videoItemView.onResume();
        }


    }

    @Override
    protected void onPause() {
        super.onPause();
        if (videoItemView != null) {
            if (!videoItemView.isBackstagePlay)
                videoItemView.onPause();
            // Progress is saved on every pause, including when leaving the screen, so the next
            // visit can resume from it.
            playTime = videoItemView.getCurrentPosition() / 1000;
            savePlayProgress(lessonId, playTime, videoItemView.getDuration() / 1000);
        }
    }

    /**
     * Both records share one timestamp in epoch seconds; position and totalLength are in seconds
     * too. The server gets a one-item record list, and the local table keeps one row per lesson id
     * through insertOrUpdate.
     */
    private void savePlayProgress(int lessonId, int position, int totalLength) {
        long date = System.currentTimeMillis() / 1000;

        LearnRequest param = new LearnRequest(TGConfig.getUserID());
        LearnRequest.RecordBean bean = new LearnRequest.RecordBean(lessonId, totalLength, position, date);
        List<LearnRequest.RecordBean> records = new ArrayList<>();
        records.add(bean);
        param.setRecord(records);

        p.postLearningRecord(param);
        playTimeDao.insertOrUpdate(new PlayTimeBean(lessonId + "", position, totalLength, 2, date));
    }

    @Override
    protected void onDestroy() {
        // The refresh event lets other screens reload the play history that this screen has
        // updated. The service is unbound from the application context, the same context used to
        // bind it.
        videoItemView.onDestroy();
        EventBusUtil.sendEvent("EVENBUS_TAG_REFRESH_BOFANGJILU");
        mContext.getApplicationContext().unbindService(serviceConnection);
        super.onDestroy();
        UMShareAPI.get(this).release();
    }

    @Override
    public void onBackPressed() {
        if (videoItemView != null) {
            // If the player handles back itself, the activity stays open.
            if (videoItemView.onBackPressed()) {
                return;
            }
        }
        super.onBackPressed();
    }

    @Override
    public void showDianBoDetailtData(FreeClassDetailBean result) {
        // playTime is taken from the server before playVedio runs, so the lesson at the server's
        // play index resumes at its saved position. An empty list returns early and leaves the
        // play button showing.
        FreeClassDetailBean.InfoBean infoBean = result.getInfo();

        tvTeachers.setText("主讲老师：" + infoBean.getClassTeacher());
        tvName.setText(infoBean.getClassName());
        datas.clear();
        datas.addAll(infoBean.getLessonList());
        adapter.notifyDataSetChanged();
        playTime = infoBean.getPlayPosition();
        if (datas.isEmpty()) {
            return;
        }
        int index = infoBean.getPlayIndex();
        playVedio(index);
        adapter.setSelectedItem(index);
    }

    @Override
    public void showFeedBackResult(ClassFeedbackResult result, boolean isShow) {
        // Only msgCode "001" is acted on. isHave 1 shows the earlier teacher evaluation and
        // feedback read-only; any other value opens a new feedback form.
        if (TextUtils.equals(result.getMsgCode(), "001")) {//0 代表没有反馈内容 1 代表有反馈内容
            if (result.getInfo().getIsHave() == 1) {
                new FeedBackPopupWindow(mContext, datas.get(playIndax).getLessonName(), result.getInfo().getTeaEvaluate(), result.getInfo().getFeedbackContent()).show();
            } else {
                toFeedBack();
            }
        }
    }

    /**
     * 绑定下载Service
     */
    private void bindDownloadService() {
        Intent intent = new Intent(mContext, TGDownloadService.class);
        getApplicationContext().bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
    }

    /**
     * Keeps the download binder while connected; downloads need it to pause or start tasks.
     */
    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceDisconnected(ComponentName name) {
            DebugUtil.i("service disconnected", "" + name);
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            binder = (TGDownloadService.DownloadBinder) service;
            DebugUtil.i("service connected", "" + name);
        }
    };

    @Override
    protected void onStop() {
        super.onStop();
        unregisterBroadcastReceiver();
    }

    /**
     * 注册下载状态广播接收器
     */
    private void registerBroadcastReceiver() {
        // Listens only for download status broadcasts sent by the download service.
        mReceiver = new TgDataChangeBroadCastReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.tianguiedu.service.downloadstatus");
        mContext.registerReceiver(mReceiver, filter);
    }

    /**
     * 注销广播接收器
     */
    private void unregisterBroadcastReceiver() {
        if (mReceiver != null) {
            mContext.unregisterReceiver(mReceiver);
            mReceiver = null;
        }

    }

    /**
     * 视频下载状态的监听
     */
    private class TgDataChangeBroadCastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) {
                return;
            }
            // The size extras are read and logged, but the list simply redraws and takes its
            // download state from the adapter.
            if ("com.tianguiedu.service.downloadstatus".equals(intent.getAction())) {
                String topicId = intent.getStringExtra("videoId");
                long downsize = intent.getLongExtra("downsize", -1);
                long totalsize = intent.getLongExtra("totalsize", -1);
                DebugUtil.i("下载状态监听", "" + downsize);
                adapter.notifyDataSetChanged();
            }

            if ("com.tianguiedu.service.pdfdownloadstatus".equals(intent.getAction())) {
                adapter.notifyDataSetChanged();
            }
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes activity results on to the share SDK, which needs them to finish a share.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onEvent(String event) {

    }

    @Override
    public void onMobile() {
        // Network change callbacks from the player only show a toast; a switch to Wi-Fi shows
        // nothing.
        ZYCustomToast.show("当前网络环境是手机网络");
    }

    @Override
    public void onDisConnect() {
        ZYCustomToast.show("网络链接断开");
    }

    @Override
    public void onNoAvailable() {
        ZYCustomToast.show("无网络链接");
    }

    @Override
    public void onWifi() {

    }

}
