/*
 * Shows the courses that CourseDao reports as downloading or paused, and lets the user start or
 * pause a download, play a cached video, or delete selected items. Download, pause and cancel go
 * through a DownloadBinder obtained by binding TGDownloadService. Progress and status broadcasts
 * are turned into messages for mHandler, which reloads the list on the main thread. Edit mode
 * (compileStatc) switches row taps from play or download to selection, and deletion runs on a
 * background thread bracketed by start and end messages. Playback first asks the presenter for a
 * learning record, then showLearnRecord or showNetError decides whether to open
 * MediaPlayerActivity and at what position.
 */
package com.zalvetra.classroom.ui.activity;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalvetra.classroom.R;
import com.zalvetra.classroom.adapter.ClassCacheAdapter2;
import com.zalvetra.classroom.base.BaseMVPActivity;
import com.zalvetra.classroom.bean.LearnRecordSigle;
import com.zalvetra.classroom.bean.MediaBean;
import com.zalvetra.classroom.customView.DefaultPage;
import com.zalvetra.classroom.customView.ToastUtils;
import com.zalvetra.classroom.database.been.CourseBean;
import com.zalvetra.classroom.database.been.PlayTimeBean;
import com.zalvetra.classroom.database.dao.CourseDao;
import com.zalvetra.classroom.database.dao.PlayTimeDao;
import com.zalvetra.classroom.download.TGDownloadService;
import com.zalvetra.classroom.mvp.presenter.ClassCachePresenter;
import com.zalvetra.classroom.mvp.view.ClassCacheView;
import com.zalvetra.classroom.utils.DebugUtil;
import com.zalvetra.classroom.utils.TGCommonUtils;
import com.zalvetra.classroom.utils.TGConfig;
import com.zalvetra.classroom.utils.ZYFileUtils;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Function: 正在缓存的课程
 */
public class ClassDownloadingActivity extends BaseMVPActivity<ClassCacheView, ClassCachePresenter>
        implements ClassCacheView {

    private static final String TAG = "ClassCacheActivity调试网络";
    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_compile)
    TextView btnCompile;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.tv_clear)
    TextView tvClear;
    @BindView(R.id.item_clear)
    LinearLayout itemClear;
    @BindView(R.id.listview)
    ListView listview;
    @BindView(R.id.fl_content)
    FrameLayout frameLayout;
    /**
     * Flipped only in changeCompile, which also pushes the new value to the adapter so both stay
     * in step.
     */
    private boolean compileStatc = false;//当前是否是编辑状态
    private ServiceConnection serviceConnection;
    /**
     * Assigned asynchronously in onServiceConnected, so it stays null until the service has bound;
     * downloadVideo ignores taps while it is null.
     */
    private TGDownloadService.DownloadBinder binder;
    private ClassCacheAdapter2 adapter;
    /**
     * The same list instance is handed to the adapter, so refreshData refills it in place instead
     * of replacing it.
     */
    private List<CourseBean> cursor = new ArrayList<>();
    private CourseDao courseDao;
    private ZYDataChangeBroadCastReceiver mReceiver;//广播接受者
    private DefaultPage defaultPage;
    /**
     * Course picked by playVideo; it is kept here so the presenter callbacks and gotoPlayActivity
     * know which course the answer belongs to.
     */
    private CourseBean courseData;
    private PlayTimeDao playTimeDao = new PlayTimeDao();
    /**
     * Path and start position handed to the player by gotoPlayActivity.
     */
    private String localPath;
    private int playTime;

    //开始缓存
    public static final int HANDLE_MSG_WHAT_DOWNLOAD = 1;
    //更新ui
    public static final int HANDLE_MSG_WHAT_UPDATEUI = 2;
    //更新缓存完成状态
    public static final int HANDLE_MSG_WHAT_UPDATESTATUS = 3;
    //更新数据
    public static final int HANDLE_MSG_WHAT_NOTIFYDATA = 4;
    //更新空间大小
    public static final int HANDLE_MSG_WHAT_SIZE = 5;

    //开始删除
    public static final int HANDEL_MSG_WHAT_DELETVEDIO_START = 6;
    //结束删除
    public static final int HANDEL_MSG_WHAT_DELETVEDIO_END = 7;

    /**
     * For select-all, the label and selection flip based on the adapter's current state;
     * afterwards the clear button is coloured tg_color1 if anything is selected, else tg_color6.
     */
    @OnClick({R.id.btn_back, R.id.btn_compile, R.id.tv_all, R.id.tv_clear})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.btn_compile:
                changeCompile();
                break;
            case R.id.tv_all:
                if (adapter.isSelectedAll()) {
                    tvAll.setText("全选");
                    adapter.selectAll(false);
                } else {
                    tvAll.setText("取消全选");
                    adapter.selectAll(true);
                }
                if (adapter.hasSelected()) {
                    tvClear.setTextColor(getResources().getColor(R.color.tg_color1));
                } else {
                    tvClear.setTextColor(getResources().getColor(R.color.tg_color6));
                }
                break;
            case R.id.tv_clear:
                deleteItems();
                break;
        }
    }

    @Override
    protected ClassCachePresenter initPresenter() {
        return new ClassCachePresenter();
    }


    @Override
    protected void preInit() {

    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_class_cache;
    }

    @Override
    protected void initView() {
        // Bound first because the binder arrives asynchronously and row taps need it.
        bindDownloadService();
        tvTitle.setText("正在下载");
        defaultPage = new DefaultPage(mContext) {
            @Override
            public void refresh() {
            }

        };
        // The default page is added before refreshData because refreshData calls it to show the
        // blank or success layout.
        frameLayout.addView(defaultPage);
        //  获取cursor
        courseDao = new CourseDao();
        refreshData();
        // The adapter is built after the first load, so no notifyDataSetChanged is needed here.
        adapter = new ClassCacheAdapter2(cursor, mContext);
        listview.setAdapter(adapter);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // In edit mode a tap only toggles selection and refreshes the select-all label and
                // the clear button colour, mirroring onClick.
                if (compileStatc) {
                    adapter.setSelectedItems(position);

                    if (adapter.isSelectedAll()) {
                        tvAll.setText("取消全选");
                    } else {
                        tvAll.setText("全选");
                    }
                    if (adapter.hasSelected()) {
                        tvClear.setTextColor(getResources().getColor(R.color.tg_color1));
                    } else {
                        tvClear.setTextColor(getResources().getColor(R.color.tg_color6));
                    }
                } else {
                    //播放视频  获取该视频对应的localtion
                    CourseBean cursor1 = (CourseBean) adapter.getItem(position);
                    // Status 4 leads to playback; any other status goes to downloadVideo, which
                    // starts or pauses.
                    if (cursor1.downloadStatus == 4) {
                        playVideo(cursor1);
                    } else {
                        downloadVideo(cursor1);
                    }
                }
            }
        });
    }

    /**
     * Clears and refills the shared list from the database; callers other than initView must call
     * notifyDataSetChanged afterwards. An empty result shows the blank page.
     */
    private void refreshData() {
        cursor.clear();
        cursor.addAll(courseDao.getDownloadingAndPauseCourse());
        if (cursor == null || cursor.size() == 0) {
            defaultPage.showBlankLayout("还没有下载课程哦!");
        } else {
            defaultPage.showSuccessLayout();
        }
    }

    /**
     * Leaving edit mode hides the delete bar and resets the select-all label; entering only shows
     * the bar. The flag is flipped after the UI change and then passed to the adapter.
     */
    private void changeCompile() {
        if (compileStatc) {
            itemClear.setVisibility(View.GONE);
            tvAll.setText("全选");
            btnCompile.setText("编辑");
        } else {
            itemClear.setVisibility(View.VISIBLE);
            btnCompile.setText("取消");
        }
        compileStatc = !compileStatc;
        adapter.setCompileState(compileStatc);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }

    /**
     * 删除本地文件
     */

    public void deleteItems() {
        // The work runs off the main thread; all UI changes go back through mHandler.
        new DeletThread().start();
    }

    private class DeletThread extends Thread {
        @Override
        public void run() {
            super.run();
            // Each selected item is turned into a string and used as the CourseDao query key. With
            // an empty selection no message is sent, so no dialog appears and edit mode stays on.
            ArrayList selectItems = adapter.getSelectItems();
            if (selectItems != null && selectItems.size() > 0) {
                mHandler.sendEmptyMessage(HANDEL_MSG_WHAT_DELETVEDIO_START);
                for (int i = 0; i < selectItems.size(); i++) {
                    CourseBean query = courseDao.query(selectItems.get(i) + "");
                    // Courses whose status is not 4 are cancelled in the service before their
                    // files and record are removed.
                    if (query.downloadStatus != 4) {
                        binder.cancel(query.serverId);
                    }
                    deleteVideo(query);
                }
                mHandler.sendEmptyMessage(HANDEL_MSG_WHAT_DELETVEDIO_END);
            }
        }
    }

    /**
     * 删除选中的视频
     */
    private void deleteVideo(CourseBean mItemInfo) {
        // For an .m3u8 path the whole parent directory is deleted, otherwise only the file; the
        // database record is removed in every case, even when the path is empty.
        if (!TextUtils.isEmpty(mItemInfo.localPath)) {
            if (mItemInfo.localPath.length() > 0) {
                if (mItemInfo.localPath.endsWith(".m3u8")) {
                    ZYFileUtils.DeleteFile(new File(mItemInfo.localPath).getParentFile());
                } else {
                    ZYFileUtils.DeleteFile(new File(mItemInfo.localPath));
                }
            }
        }
        courseDao.deleteVideo(mItemInfo.serverId, mItemInfo.localPath);
    }


    /**
     * 播放视频
     */
    private void playVideo(CourseBean courseData) {
        //缓存完成
        if (courseData == null)
            return;
        // Without tsTopUrl the tap does nothing, with no message shown.
        if (TextUtils.isEmpty(courseData.tsTopUrl)) {
            return;
        }

        localPath = courseData.localPath;
        // An empty path gets a new ts directory, and the directory's absolute path plus
        // "/output.m3u8" is stored in the database and used from then on.
        if (localPath.equals("")) {
            File videoFile = TGCommonUtils.createTsVideoDir(mContext, courseData.localPath, String.valueOf(courseData.serverId));
            courseDao.updateCursorLocalPath(courseData.serverId, videoFile.getAbsolutePath() + "/output.m3u8");
            localPath = videoFile.getAbsolutePath() + "/output.m3u8";
        }
        // Only an existing .m3u8 file leads to the record request; an existing file with another
        // ending does nothing, and a missing file shows a toast.
        if (TGCommonUtils.isFileExist(localPath)) {
            if (localPath.endsWith(".m3u8")) {
                // Stored before the request so the asynchronous callback can find the course.
                this.courseData = courseData;
                p.getLearnRecord(TGConfig.getUserID(), this.courseData.serverId,
                        courseData.classId);
            }
        } else {
            Toast.makeText(mContext, "缓存不存在", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Status 1 or 3 pauses; every other status starts a download. Taps are dropped until the
     * binder is connected.
     */
    private void downloadVideo(CourseBean courseBean) {
        String tsTopUrl = courseBean.tsTopUrl;
        if (binder != null) {
            if (courseBean.downloadStatus != 1 && courseBean.downloadStatus != 3) {
                binder.download(courseBean.serverId);
                DebugUtil.i(TAG, "Activity开始download（）方法serverId = " + courseBean.serverId);
            } else {
                binder.pause(courseBean.serverId);
                DebugUtil.i(TAG, "Activity暂停serverId = " + courseBean.serverId);
            }
        }

    }

    /**
     * 绑定我们的服务
     */
    private void bindDownloadService() {
        Intent intent = new Intent(mContext, TGDownloadService.class);
        serviceConnection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                //DownloadService服务里面的相关方法
                binder = (TGDownloadService.DownloadBinder) service;
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {

            }
        };
        // Bound through the application context; onDestroy unbinds through the same context, which
        // unbinding requires.
        mContext.getApplicationContext().bindService(intent, serviceConnection, BIND_AUTO_CREATE);
    }

    /**
     * Created while the activity is built on the main thread, so handleMessage runs there; the
     * receiver and DeletThread post to it from other threads.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            msg.getData();
            switch (msg.what) {
                case HANDLE_MSG_WHAT_DOWNLOAD:
                    break;
                case HANDLE_MSG_WHAT_UPDATESTATUS:
                    refreshData();
                    adapter.notifyDataSetChanged();
                    break;
                case HANDLE_MSG_WHAT_UPDATEUI:
                    // The whole list is reloaded from the database; the progress values put in the
                    // bundle are not read here. The case then falls into the size case, which only
                    // breaks.
                    refreshData();
                    adapter.notifyDataSetChanged();
                    DebugUtil.i(TAG, "HANDLE_MSG_WHAT_UPDATEUI调用");
                case HANDLE_MSG_WHAT_SIZE:
                    break;
                case HANDEL_MSG_WHAT_DELETVEDIO_START:
                    showProgress("删除中...", false);
                    break;

                // changeCompile flips the mode, so this leaves edit mode; deletion can only start
                // from the edit bar, so the activity is always in edit mode here.
                case HANDEL_MSG_WHAT_DELETVEDIO_END:
                    stopProgressDialog();
                    changeCompile();
                    refreshData();
                    adapter.notifyDataSetChanged();
                default:
                    break;
            }
        }
    };


    @Override
    protected boolean isHasFragment() {
        return false;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return false;
    }

    @Override
    public void onEvent(String s) {

    }

    @Override
    protected void onResume() {
        // Registered in onResume and removed in onStop, so the list gets no updates while the
        // activity is stopped.
        registerBroadcastReceiver();
        super.onResume();
    }

    @Override
    protected void onStop() {
        unregisterBroadcastReceiver();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Cleared after unbinding so a second call skips the unbind.
        if (serviceConnection != null) {
            mContext.getApplicationContext().unbindService(serviceConnection);
            serviceConnection = null;
        }
        super.onDestroy();
    }

    /**
     * 注册广播
     */
    private void registerBroadcastReceiver() {
        // A new receiver is created each time, listening for three actions.
        mReceiver = new ZYDataChangeBroadCastReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.zalvetra.datachange");
        filter.addAction("com.tianguiedu.service.downloading");//更新进度
        filter.addAction("com.tianguiedu.service.downloadstatus");//更新状态
        mContext.registerReceiver(mReceiver, filter);
    }

    /**
     * 销毁广播
     */
    private void unregisterBroadcastReceiver() {
        // The null guard makes a repeated call do nothing.
        if (mReceiver != null) {
            mContext.unregisterReceiver(mReceiver);
            mReceiver = null;
        }
    }

    /**
     * 下载数据变化的广播
     */
    private class ZYDataChangeBroadCastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) {
                return;
            }
            // This action is registered but needs no handling.
            if ("com.zalvetra.datachange".equals(intent.getAction())) {

            } else if ("com.tianguiedu.service.downloading".equals(intent.getAction())) {
                //交给主线程的Handler刷新界面
                Message message = new Message();
                message.what = HANDLE_MSG_WHAT_UPDATEUI;
                Bundle bundle = new Bundle();
                bundle.putString("videoId", intent.getStringExtra("videoId"));
                // Missing extras default to -1.
                bundle.putLong("downsize", intent.getLongExtra("downsize", -1));
                bundle.putLong("totalsize", intent.getLongExtra("totalsize", -1));
                DebugUtil.i(TAG, "下载进度  == " + intent.getLongExtra("downsize", -1));
                message.setData(bundle);
                mHandler.sendMessage(message);
            } else if ("com.tianguiedu.service.downloadstatus".equals(intent.getAction())) {
                mHandler.sendEmptyMessage(HANDLE_MSG_WHAT_UPDATESTATUS);
            }

        }
    }


    @Override
    public void showLearnRecord(LearnRecordSigle sigle) {
        // Only a non-null record whose msgCode equals "001" counts as an answer; anything else
        // goes to showNetError. An expired course is stored as 1, a refunded one as 2, and
        // otherwise 0 is stored and the player opens.
        if (sigle != null && sigle.getMsgCode().equals("001")) {
            if (sigle.getInfo().isExpire()) {
                courseDao.updateCursorIsExpire(courseData.serverId, 1);
                ToastUtils.showClassical("购买课程已过期，无法观看");
            } else if (sigle.getInfo().isRefunded()) {
                courseDao.updateCursorIsExpire(courseData.serverId, 2);
                ToastUtils.showClassical("您购买的课程已被关闭，无法观看");
            } else {
                PlayTimeBean query = playTimeDao.query(courseData.serverId+"");
                // The saved local position is chosen when its record time minus 30000 exceeds the
                // server time; for example 100000 - 30000 = 70000 > 60000 picks the local play
                // time.
                if(query!=null && query.getRecord_time()-30000L>sigle.getInfo().getCurrentTimeMillis()){
                    playTime =query.getPlay_time();
                }else{
                    playTime = sigle.getInfo().getPlayPosition();
                }
                playTime = sigle.getInfo().getPlayPosition();

                courseDao.updateCursorIsExpire(courseData.serverId, 0);
                gotoPlayActivity();
            }
            // Refreshes rows after the expiry flag changes in the database.
            adapter.notifyDataSetChanged();
        } else {
            showNetError();
        }
    }

    /**
     * 跳转播放
     */
    private void gotoPlayActivity() {
        // Builds a list with this one lesson and opens it at index 0, using the localPath and
        // playTime already set.
        Intent intent = new Intent(mContext, MediaPlayerActivity.class);
        MediaBean mediaBean = new MediaBean();
        mediaBean.setStrVideoPath(localPath);
        mediaBean.setLessonName(courseData.name);
        mediaBean.setLessonId(courseData.serverId);
        mediaBean.setCurrPosition(playTime);
        List<MediaBean> lessons = new ArrayList<>();
        lessons.add(mediaBean);
        intent.putExtra("MEDIA_LIST", (Serializable) lessons);
        intent.putExtra("class_type", courseData.classType);
        intent.putExtra("position", 0);
        startActivity(intent);
    }

    @Override
    public void showNetError() {
        // Uses the expiry flag cached on the course: 1 or 2 block playback with the same messages
        // as showLearnRecord. Otherwise the saved local position is used if one exists, else
        // playTime keeps its previous value, and the flag is reset to 0 before playing.
        if (courseData.isExpire == 1) {
            ToastUtils.showClassical("购买课程已过期，无法观看");
        } else if (courseData.isExpire == 2) {
            ToastUtils.showClassical("您购买的课程已被关闭，无法观看");
        } else {
            PlayTimeBean query = playTimeDao.query(courseData.serverId+"");
            if(query!=null){
                playTime = query.getPlay_time();
            }
            courseDao.updateCursorIsExpire(courseData.serverId, 0);
            gotoPlayActivity();
        }
    }
}
