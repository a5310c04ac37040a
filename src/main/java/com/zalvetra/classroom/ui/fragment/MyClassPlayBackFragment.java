/*
 * Shows a class's paged list of replay lessons and lets the user play or download each one.
 * Pull-to-refresh and load-more call the presenter's getHuiFangData, and showHuiFangData appends
 * each page to datas, keeps the entries with a non-empty low path in temp, and rebuilds mediaList
 * from temp for the player. Tapping an item asks the presenter for a learn record, and
 * showLearnRecord then opens the replay SDK room, opens the media player at the item's index in
 * temp, or stops. Downloads write the course to the local course table and then go through the
 * bound download service's binder. A broadcast receiver, registered while resumed, redraws the
 * list when download status changes.
 */
package com.zalvetra.classroom.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bokecc.sdk.mobile.live.Exception.DWLiveException;
import com.bokecc.sdk.mobile.live.pojo.TemplateInfo;
import com.bokecc.sdk.mobile.live.replay.DWLiveReplay;
import com.bokecc.sdk.mobile.live.replay.DWLiveReplayLoginListener;
import com.bokecc.sdk.mobile.live.replay.pojo.ReplayLoginInfo;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.zalvetra.classroom.R;
import com.zalvetra.classroom.adapter.MyClassPlayBackAdapter;
import com.zalvetra.classroom.application.StubApplication;
import com.zalvetra.classroom.base.BaseMVPFragment;
import com.zalvetra.classroom.bean.LearnRecordSigle;
import com.zalvetra.classroom.bean.LiveClassDetailBean;
import com.zalvetra.classroom.bean.LiveClassHuiFangBean;
import com.zalvetra.classroom.bean.MediaBean;
import com.zalvetra.classroom.customView.CustomDialog;
import com.zalvetra.classroom.customView.ToastUtils;
import com.zalvetra.classroom.customView.statePage.DefaultLayout;
import com.zalvetra.classroom.customView.statePage.DefaultService;
import com.zalvetra.classroom.database.been.CourseBean;
import com.zalvetra.classroom.database.been.PlayTimeBean;
import com.zalvetra.classroom.database.dao.CourseDao;
import com.zalvetra.classroom.database.dao.PlayTimeDao;
import com.zalvetra.classroom.download.TGDownloadService;
import com.zalvetra.classroom.mvp.presenter.LiveClassDetailPresenter;
import com.zalvetra.classroom.mvp.view.LiveClassDetailView;
import com.zalvetra.classroom.ui.activity.MediaPlayerActivity;
import com.zalvetra.classroom.ui.activity.MyClassLiveActivity;
import com.zalvetra.classroom.ui.activity.ReplayCCDocActivity;
import com.zalvetra.classroom.ui.activity.SettingActivity;
import com.zalvetra.classroom.utils.DebugUtil;
import com.zalvetra.classroom.utils.MediaManager;
import com.zalvetra.classroom.utils.NetUtil;
import com.zalvetra.classroom.utils.TGCommonUtils;
import com.zalvetra.classroom.utils.TGConfig;
import com.zalvetra.classroom.utils.RefreshLayoutUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the MVP view for the presenter p held by the base class, so the presenter's results
 * (showHuiFangData, showLearnRecord, showNetErrror, onError) come back into this fragment.
 */
public class MyClassPlayBackFragment extends BaseMVPFragment<LiveClassDetailView, LiveClassDetailPresenter> implements LiveClassDetailView {
    @BindView(R.id.live_recyclerview)
    RecyclerView liveRecyclerview;
    @BindView(R.id.refresh)
    SmartRefreshLayout refreshLayout;
    /**
     * Page number sent to getHuiFangData, counted from 1; refresh resets it to 1 and loadMore
     * increments it before each request.
     */
    private int pageIndex = 1;
    /**
     * Values for direct, which tell showHuiFangData whether to finish a refresh (PULL_DOWN) or a
     * load-more (PULL_UP).
     */
    protected static final int PULL_UP = 1;
    protected static final int PULL_DOWN = 2;
    /**
     * Every loaded replay entry in adapter order; adapter positions index into this list.
     */
    private ArrayList<LiveClassHuiFangBean.ClassList> datas = new ArrayList<>();
    /**
     * Entries of datas with a non-empty low path, kept in the same order; MEDIA_LIST is built from
     * it, so an entry's player position is its index here, not in datas. Example: if datas holds A
     * (no path), B, C, then C plays at position 1.
     */
    private ArrayList<LiveClassHuiFangBean.ClassList> temp = new ArrayList<>();
    private int direct;
    /**
     * Entry last tapped; gotoPlayActivity and showNetErrror read it after the learn-record request
     * returns.
     */
    private LiveClassHuiFangBean.ClassList infoBean;
    /**
     * Playback position taken from the learn record or the local play-time table, and passed to
     * the replay activity as currPosition.
     */
    private int playTime;
    private PlayTimeDao playTimeDao = new PlayTimeDao();
    private DefaultLayout defaultLayout;
    private List<MediaBean> mediaList;
    private MyClassPlayBackAdapter myClassPlayBackAdapter;
    /**
     * Filled from the fragment arguments in initView and copied into each CourseBean when a
     * download starts.
     */
    private int mClassID;
    private int mDirectoryId;
    private String mDirectoryName;
    private String className;
    private String classImagurl;
    private CourseDao courseDao;

    /**
     * Returns a fragment without arguments; initView reads every key with getArguments(), so
     * callers must set the arguments before the view is built.
     */
    public static MyClassPlayBackFragment newInstance() {
        return new MyClassPlayBackFragment();
    }

    @Override
    public LiveClassDetailPresenter initPresenter() {
        return new LiveClassDetailPresenter();
    }

    /**
     * Turns on event-bus registration in the base class so onEvent receives refresh strings.
     */
    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String string) {
        // Either of the two strings reloads from page 1; any other string is ignored.
        if (string.equals("evenbus_tag_refresh")) {
            refresh();
        }
        if (string.equals("EVENBUS_TAG_REFRESH_BOFANGJILU")) {
            refresh();
        }
    }

    @Override
    protected boolean isNeedStatistics() {
        return true;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_agreement;
    }

    @Override
    protected void initView() {
        // binder stays null until onServiceConnected runs, and while it is null downloadVideo
        // writes the course row but starts no download.
        bindDownloadService();
        courseDao = new CourseDao();
        // refresh and loadMore send a request only when this layout's showNoLoginLayout returns
        // true.
        defaultLayout = DefaultService.register(refreshLayout);
        // A missing int key yields 0 and a missing string key yields null, following Bundle
        // defaults.
        mClassID = getArguments().getInt("classid");
        mDirectoryId = getArguments().getInt("directory_id");
        mDirectoryName = getArguments().getString("DIRECTORY_NAME");
        className = getArguments().getString("classname");
        classImagurl = getArguments().getString("CLASS_IMGURL");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        liveRecyclerview.setLayoutManager(linearLayoutManager);
        // The adapter is given the same datas list, so every clear or append must be followed by
        // notifyDataSetChanged.
        myClassPlayBackAdapter = new MyClassPlayBackAdapter(datas, mContext);
        liveRecyclerview.setAdapter(myClassPlayBackAdapter);
        liveRecyclerview.setVisibility(View.VISIBLE);
        myClassPlayBackAdapter.setOnItemClickListener(new MyClassPlayBackAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                playVedio(position);
            }

            @Override
            public void onLeftClick(View view, int position) {
                // Any network state other than 1 goes through the mobile-data checks; state 1
                // downloads at once.
                if (NetUtil.getNetWorkState(mContext) != 1) {
                    // When mobile download is allowed in settings, the confirm dialog appears
                    // until the user accepts once; accepting sets the app-wide no_wifi_download
                    // flag, so later downloads skip the dialog.
                    if (TGConfig.get4gDawnload()) {
                        if (!StubApplication.no_wifi_download) {
                            new CustomDialog.Builder(mContext, 2)
                                    .setBody("您正在尝试使用4G下载视频，确认继续下载吗？")
                                    .setOKText("继续下载")
                                    .setCancleText("只在wifi缓存")
                                    .setOkOnClickListener(new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            StubApplication.no_wifi_download = true;
                                            downloadVideo(view, position);
                                            dialog.dismiss();
                                        }
                                    })
                                    .creatDialog().show();
                        } else {
                            downloadVideo(view, position);
                        }
                    } else {
                        // When mobile download is off in settings, this dialog only offers to open
                        // SettingActivity and starts no download.
                        new CustomDialog.Builder(mContext, 2)
                                .setBody("您正在尝试使用4G下载视频，如仍需缓存可以到【设置】里开启【允许4G下载】！")
                                .setOKText("去设置")
                                .setCancleText("只在wifi缓存")
                                .setOkOnClickListener(new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        startActivity(new Intent(mContext, SettingActivity.class));
                                        dialog.dismiss();
                                    }
                                })
                                .creatDialog().show();
                    }
                } else {
                    downloadVideo(view, position);
                }
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                refresh();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                loadMore();
            }
        });
    }


    /**
     * Playback is asynchronous: the tapped entry is stored and its learn record requested, and
     * showLearnRecord or showNetErrror continues with infoBean.
     */
    private void playVedio(int position) {
        infoBean = datas.get(position);
        p.getLearnRecord(TGConfig.getUserID(), infoBean.getLiveId(),
                mClassID);
    }

    /**
     * Checks run in order: empty low path, no storage path, the first-time definition notice, then
     * the stored download status. The low path is checked even when settings choose another
     * definition.
     */
    private void downloadVideo(final View view, final int position) {
        if (TextUtils.isEmpty(datas.get(position).getLowPath())) {
            Toast.makeText(mContext, "课件组小伙伴加班制作中", Toast.LENGTH_SHORT).show();
            return;
        }
        // 没有可用的存储路径时提示
        if (TGCommonUtils.getCurrSelectPath() == null) {
            Toast.makeText(mContext, R.string.no_sdcard, Toast.LENGTH_SHORT).show();
            return;
        }
        // On the first download only, the notice is shown and the flag is cleared before the user
        // answers, so choosing to continue calls downloadVideo again and passes this check.
        if (TGConfig.getIsFirstToDefinition()) {
            new CustomDialog.Builder(mContext, 2).setBody("当前下载的是标清视频，您可以设置下载不同清晰度的视频了").setOKText("去设置").setOkOnClickListener(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    startActivity(new Intent(mContext, SettingActivity.class));
                }
            }).setCancleText("继续下载").setCancleOnClickListener(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    downloadVideo(view, position);
                }
            }).creatDialog().show();
            TGConfig.setIsFirstToDefinition(false);
            return;
        }
        // The row is inserted or updated before its status is read, so the query below finds the
        // row for this live id.
        insertCourse(position);
        CourseBean bean = courseDao.query("" + datas.get(position).getLiveId());
        // Status 4 is reported as finished and 1 or 3 as already downloading; any other status
        // starts a new download.
        if (bean.downloadStatus == 4) {
            Toast.makeText(mContext, "视频下载完成，请到缓存管理中查看", Toast.LENGTH_SHORT).show();
        } else {
            if (binder != null) {
                if ((bean.downloadStatus == 1 || bean.downloadStatus == 3)) {
                    Toast.makeText(mContext, "视频已在下载中，请到缓存管理中查看进度", Toast.LENGTH_SHORT).show();
                    return;
                }
                //添加购物车动画
                ((MyClassLiveActivity) mContext).add2Cart(view);
                binder.download(bean.serverId);
                Toast.makeText(mContext, "添加下载完成，请到缓存管理中查看进度", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Builds a CourseBean from the list entry and the fragment arguments, then inserts or updates
     * it by live id. The URL follows the definition setting: 1 takes the mid path, 2 the high
     * path, and anything else the low path. sequenceNum counts from 1, so position 0 stores 1.
     */
    public void insertCourse(int position) {
        LiveClassHuiFangBean.ClassList list = datas.get(position);
        CourseBean bean = new CourseBean();
        bean.serverId = list.getLiveId();
        bean.examId = mDirectoryId;
        bean.classId = mClassID;
        bean.name = list.getLiveName();
        bean.teacherName = list.getTeacherName();
        bean.definition = TGConfig.getDefinition();
        switch (bean.definition) {
            case 1:
                bean.tsTopUrl = list.getMidPath();
                break;
            case 2:
                bean.tsTopUrl = list.getHighPath();
                break;
            default:
                bean.tsTopUrl = list.getLowPath();
        }
        bean.user = TGConfig.getUserTableId();
        bean.className = className;
        bean.examName = mDirectoryName;
        bean.classImgurl = classImagurl;
        bean.classType = 0;
        bean.sequenceNum = position + 1;
        if (courseDao.query(bean.serverId + "") == null) {
            courseDao.insert(bean);
        } else {
            courseDao.update(bean);
        }
    }


    /**
     * Both lists and the adapter view are cleared before page 1 is requested, so showHuiFangData
     * can just append.
     */
    private void refresh() {
        datas.clear();
        temp.clear();
        myClassPlayBackAdapter.notifyDataSetChanged();
        direct = PULL_DOWN;
        pageIndex = 1;
        if (defaultLayout.showNoLoginLayout()) {
            p.getHuiFangData(pageIndex, mClassID);
        }
    }

    /**
     * The page number advances only when the request is actually sent.
     */
    private void loadMore() {
        direct = PULL_UP;
        if (defaultLayout.showNoLoginLayout()) {
            pageIndex++;
            p.getHuiFangData(pageIndex, mClassID);
        }
    }

    @Override
    protected void initData() {
        refresh();
    }

    /**
     * Appends the page to datas and its playable entries to temp, then ends the refresh or
     * load-more according to direct. No-more-data is set once datas reaches the server's total
     * count; for example, with a total of 25 and pages of 10, 10 and 5, it is set after the third
     * page. mediaList is rebuilt from all of temp each time, so it stays aligned with temp's
     * indices.
     */
    @Override
    public void showHuiFangData(LiveClassHuiFangBean liveClassHuiFangBean) {
        datas.addAll(liveClassHuiFangBean.getInfo());
        for (LiveClassHuiFangBean.ClassList classList : liveClassHuiFangBean.getInfo()) {
            if (!TextUtils.isEmpty(classList.getLowPath())) {
                temp.add(classList);
            }
        }
        if (direct == PULL_DOWN) {
            if (datas.size() >= liveClassHuiFangBean.getTotalCount()) {
                refreshLayout.finishRefreshWithNoMoreData();
            } else {
                refreshLayout.finishRefresh();
            }
        } else {
            if (datas.size() >= liveClassHuiFangBean.getTotalCount()) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                refreshLayout.finishLoadMore();
            }
        }
        mediaList = MediaManager.HuiFang2MediaBeanList(temp);
        // An empty result shows the default empty view instead of the list.
        if (datas.size() == 0) {
            defaultLayout.showDefaultView("贫瘠之地,暂无内容");
        } else {
            defaultLayout.showSuccessView();
            myClassPlayBackAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showLivingData(LiveClassDetailBean liveClassDetailBean) {

    }

    /**
     * A null record or a msgCode other than 001 falls back to showNetErrror, which plays from the
     * locally saved time. Expired or refunded courses stop with a toast. Otherwise the server's
     * play position is kept: statue 5 stops, statue 6 opens the SDK replay room, and any other
     * statue opens the media player.
     */
    @Override
    public void showLearnRecord(LearnRecordSigle sigle) {
        if (sigle == null || !sigle.getMsgCode().equals("001")) {
            showNetErrror();
            return;
        }
        if (sigle.getInfo().isExpire()) {
            ToastUtils.showClassical("该视频所属课程已过期");
            return;
        }
        if(sigle.getInfo().isRefunded()){
            ToastUtils.showClassical("您购买的课程已被关闭，无法观看");
            return;
        }
        playTime = sigle.getInfo().getPlayPosition();
        if (sigle.getInfo().getStatue() == 5) {
            return;
        }
        if (sigle.getInfo().getStatue() == 6) {
            toCCReplay(sigle);
            return;
        }
        gotoPlayActivity();
    }

    /**
     * Entries without a low path are absent from temp, so they get the same toast as a download
     * without a path. The full mediaList and the index in temp go to MediaPlayerActivity.
     */
    private void gotoPlayActivity() {
        int position = temp.indexOf(infoBean);
        if (position < 0) {
            Toast.makeText(mContext, "课件组小伙伴加班制作中", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent(mContext, MediaPlayerActivity.class);
        intent.putExtra("class_type", 0);
        intent.putExtra("MEDIA_LIST", (Serializable) mediaList);
        intent.putExtra("position", position);
        startActivity(intent);
    }

    /**
     * Set when the download service connects and cleared in onDestroyView; while it is null,
     * downloads are skipped.
     */
    private TGDownloadService.DownloadBinder binder;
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
    private TgDataChangeBroadCastReceiver mReceiver;

    /**
     * Binds with the application context, and onDestroyView unbinds with that same context and
     * connection.
     */
    private void bindDownloadService() {
        Intent intent = new Intent(mContext, TGDownloadService.class);
        mContext.getApplicationContext().bindService(intent, serviceConnection, mContext.BIND_AUTO_CREATE);
    }

    /**
     * Runs when the learn record can't be used: it takes the play time saved locally for
     * infoBean's live id, if there is one, and still opens the player, so it relies on playVedio
     * having set infoBean.
     */
    @Override
    public void showNetErrror() {
            PlayTimeBean bean = playTimeDao.query(infoBean.getLiveId() + "");
            if (bean != null) {
                playTime = bean.getPlay_time();
            }
            gotoPlayActivity();
    }

    /**
     * Logs into the replay SDK with the record's room, live and record ids and the viewer's
     * nickname and token, behind a progress dialog. On login it opens ReplayCCDocActivity with the
     * lesson id and playTime and closes the dialog one second later; on an exception it only
     * closes the dialog.
     */
    private void toCCReplay(final LearnRecordSigle sigle) {
        startProgressDialog("加入中...", false);
        ReplayLoginInfo replayLoginInfo = new ReplayLoginInfo();
        replayLoginInfo.setUserId(sigle.getInfo().getServiceType());
        replayLoginInfo.setRoomId(sigle.getInfo().getNum());
        replayLoginInfo.setLiveId(sigle.getInfo().getCCLiveId());
        replayLoginInfo.setRecordId(sigle.getInfo().getCCRecordId());
        replayLoginInfo.setViewerName(TGConfig.getNickName());
        replayLoginInfo.setViewerToken(sigle.getInfo().getCode());
        DWLiveReplay.getInstance().setLoginParams(new DWLiveReplayLoginListener() {
            @Override
            public void onException(DWLiveException e) {
                stopProgressDialog();
            }

            @Override
            public void onLogin(TemplateInfo templateInfo) {
                //加入成功回调
                Intent intent = new Intent(mContext, ReplayCCDocActivity.class);
                intent.putExtra("LiveId", sigle.getInfo().getLessonId());
                intent.putExtra("currPosition", playTime);
                startActivity(intent);
                liveRecyclerview.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        stopProgressDialog();
                    }
                }, 1000);
            }
        }, replayLoginInfo);
        DWLiveReplay.getInstance().startLogin();
    }
    /**
     * Reloads only when the list is empty, so coming back to the fragment keeps the loaded pages;
     * the receiver registered here is removed in onStop.
     */
    @Override
    public void onResume() {
        if (datas.size() == 0) {
            initData();
        }
        registerBroadcastReceiver();
        myClassPlayBackAdapter.notifyDataSetChanged();
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
        unregisterBroadcastReceiver();
    }

    /**
     * After unbinding, binder is cleared so downloadVideo treats the service as unavailable.
     */
    @Override
    public void onDestroyView() {
        mContext.getApplicationContext().unbindService(serviceConnection);
        binder = null;
        super.onDestroyView();
    }

    /**
     * Either download-status action redraws the whole list so rows show the current download
     * state; a null intent or any other action is ignored.
     */
    private class TgDataChangeBroadCastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) {
                return;
            }
            if ("com.tianguiedu.service.downloadstatus".equals(intent.getAction())) {
                String videoId = intent.getStringExtra("videoId");
                long downsize = intent.getLongExtra("downsize", -1);
                long totalsize = intent.getLongExtra("totalsize", -1);
                DebugUtil.i("下载状态监听", "" + intent.getLongExtra("downsize", -1));
                myClassPlayBackAdapter.notifyDataSetChanged();
            }
            if ("com.tianguiedu.service.pdfdownloadstatus".equals(intent.getAction())) {
                myClassPlayBackAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * A new receiver is created on each call, and onStop unregisters it and clears mReceiver, so
     * each resume and stop cycle holds one registration.
     */
    private void registerBroadcastReceiver() {
        mReceiver = new TgDataChangeBroadCastReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.tianguiedu.service.downloadstatus");
        filter.addAction("com.tianguiedu.service.pdfdownloadstatus");
        mContext.registerReceiver(mReceiver, filter);
    }

    /**
     * The null check turns a repeated call, or a call made before any registration, into a no-op.
     */
    private void unregisterBroadcastReceiver() {
        if (mReceiver != null) {
            mContext.unregisterReceiver(mReceiver);
            mReceiver = null;
        }
    }

    @Override
    public void initListener() {

    }

    @Override
    public void onError(String errMsg) {
        // A failed list request ends the pull, and a failed load-more asks for the same page again.
        pageIndex = RefreshLayoutUtils.finishFailedPull(refreshLayout, pageIndex);
        super.onError(errMsg);
    }
}
