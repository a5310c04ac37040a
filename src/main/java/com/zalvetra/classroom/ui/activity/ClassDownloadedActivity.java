/*
 * Lists the completed downloads of one class, lets the user select and delete them, and starts
 * playback of a finished item once its learn record has been checked. The list in cursor is shared
 * with ClassDownloadedAdapter. refreshData reloads it from CourseDao whenever the screen resumes,
 * a download-status broadcast arrives or a deletion finishes. An edit mode held in compileStatc
 * turns item taps from playing into selecting. Deletion runs on a worker thread and reports back
 * through mHandler. Playback goes from playVideo to the presenter's getLearnRecord, then to
 * showLearnRecord or showNetError; both read the courseData field and may end in gotoPlayActivity.
 */
package com.zalvetra.classroom.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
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
import com.zalvetra.classroom.adapter.ClassDownloadedAdapter;
import com.zalvetra.classroom.base.BaseMVPActivity;
import com.zalvetra.classroom.bean.LearnRecordSigle;
import com.zalvetra.classroom.bean.MediaBean;
import com.zalvetra.classroom.customView.DefaultPage;
import com.zalvetra.classroom.customView.ToastUtils;
import com.zalvetra.classroom.database.been.ClassBean;
import com.zalvetra.classroom.database.been.CourseBean;
import com.zalvetra.classroom.database.been.PlayTimeBean;
import com.zalvetra.classroom.database.dao.ClassDao;
import com.zalvetra.classroom.database.dao.CourseDao;
import com.zalvetra.classroom.database.dao.PlayTimeDao;
import com.zalvetra.classroom.mvp.presenter.ClassCachePresenter;
import com.zalvetra.classroom.mvp.view.ClassCacheView;
import com.zalvetra.classroom.utils.MediaManager;
import com.zalvetra.classroom.utils.TGCommonUtils;
import com.zalvetra.classroom.utils.TGConfig;
import com.zalvetra.classroom.utils.ZYFileUtils;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ClassDownloadedActivity extends BaseMVPActivity<ClassCacheView, ClassCachePresenter> implements ClassCacheView {
    private static final String TAG = "ClassDownloadedActivity" + "调试网络";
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
    private DefaultPage defaultPage;

    public static final int HANDLE_MSG_WHAT_DOWNLOAD = 1;
    public static final int HANDLE_MSG_WHAT_UPDATEUI = 2;
    public static final int HANDLE_MSG_WHAT_UPDATESTATUS = 3;
    public static final int HANDLE_MSG_WHAT_NOTIFYDATA = 4;
    public static final int HANDLE_MSG_WHAT_SIZE = 5;
    public static final int HANDEL_MSG_WHAT_DELETVEDIO_START = 6;
    public static final int HANDEL_MSG_WHAT_DELETVEDIO_END = 7;
    /**
     * True while the list is in edit mode. Only changeCompile flips it, and it also passes the new
     * state to the adapter and shows or hides the delete bar.
     */
    private boolean compileStatc = false;
    private int mClassId;
    private ClassDownloadedAdapter adapter;
    /**
     * This same list instance is handed to the adapter in initView, so refreshData changes it in
     * place instead of replacing it, and the adapter keeps seeing current data.
     */
    private List<CourseBean> cursor = new ArrayList<>();
    private CourseDao courseDao;
    private ZYDataChangeBroadCastReceiver mReceiver;
    private String localPath;
    /**
     * The entry chosen for playback. playVideo sets it before the learn-record request, and
     * showLearnRecord, showNetError and gotoPlayActivity read it afterwards.
     */
    private CourseBean courseData;
    /**
     * Created with the no-argument constructor while the activity is built on the main thread, so
     * messages from DeletThread or the receiver are handled on the UI thread. Only the status,
     * delete-start and delete-end codes do any work.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            msg.getData();
            switch (msg.what) {
                case HANDLE_MSG_WHAT_DOWNLOAD:
                    break;
                case HANDLE_MSG_WHAT_UPDATEUI:
                    break;
                case HANDLE_MSG_WHAT_NOTIFYDATA:
                    break;
                case HANDLE_MSG_WHAT_UPDATESTATUS:
                    refreshData();
                    break;
                case HANDLE_MSG_WHAT_SIZE:
                    break;
                case HANDEL_MSG_WHAT_DELETVEDIO_START:
                    showProgress("删除中...", false);
                    break;
                // After a deletion the progress dialog is closed, changeCompile toggles edit mode
                // and resets the labels, and only then is the list reloaded.
                case HANDEL_MSG_WHAT_DELETVEDIO_END:
                    stopProgressDialog();
                    changeCompile();
                    refreshData();
                    break;
            }
        }
    };
    private int playTime;
    private PlayTimeDao playTimeDao = new PlayTimeDao();

    /**
     * Reloads the completed downloads for mClassId, passed as a string. It shows the blank page
     * when none are left and the list otherwise.
     */
    private void refreshData() {
        cursor.clear();
        cursor.addAll(courseDao.queryByClassIdOnCompelet("" + mClassId));
        if (cursor == null || cursor.size() == 0) {
            defaultPage.showBlankLayout("还没有下载课程哦!");
        } else {
            defaultPage.showSuccessLayout();
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    protected boolean isRegisterEventBus() {
        return false;
    }

    @Override
    public void onEvent(String msg) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_class_downloaded;
    }


    @Override
    protected void preInit() {

    }

    @Override
    protected ClassCachePresenter initPresenter() {
        return new ClassCachePresenter();
    }

    @Override
    protected void initView() {
        tvTitle.setText("课程下载");
        defaultPage = new DefaultPage(mContext) {
            @Override
            public void refresh() {
            }
        };
        frameLayout.addView(defaultPage);
        courseDao = new CourseDao();
        // A missing classid extra yields 0, and that value is then used as the query key.
        mClassId = getIntent().getIntExtra("classid", 0);
        adapter = new ClassDownloadedAdapter(cursor, mContext);
        listview.setAdapter(adapter);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // In edit mode a tap toggles that row's selection, then updates the select-all
                // label and the delete button's color and count. Outside edit mode, only an entry
                // whose downloadStatus is 4 starts playback.
                if (compileStatc) {
                    adapter.setSelectedItems(position);
                    if (adapter.isSelectedAll()) {
                        tvAll.setText("取消全选");
                    } else {
                        tvAll.setText("全选");
                    }
                    if (adapter.hasSelected()) {
                        tvClear.setTextColor(getResources().getColor(R.color.tg_color2));
                        ArrayList selectItems = adapter.getSelectItems();
                        tvClear.setText("删除(" + selectItems.size() + ")");
                    } else {
                        tvClear.setTextColor(getResources().getColor(R.color.tg_color6));
                        tvClear.setText("删除");
                    }
                } else {
                    CourseBean downLoadEntry = (CourseBean) adapter.getItem(position);
                    if (downLoadEntry.downloadStatus == 4) {
                        playVideo(downLoadEntry);
                    }
                }
            }
        });
    }

    @OnClick({R.id.btn_back, R.id.btn_compile, R.id.tv_all, R.id.tv_clear})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.btn_compile:
                changeCompile();
                break;
            // Select-all toggles on the adapter's current state. The delete button is then updated
            // the same way as after a row tap.
            case R.id.tv_all:
                if (adapter.isSelectedAll()) {
                    tvAll.setText("全选");
                    adapter.selectAll(false);
                } else {
                    tvAll.setText("取消全选");
                    adapter.selectAll(true);
                }
                if (adapter.hasSelected()) {
                    tvClear.setTextColor(getResources().getColor(R.color.tg_color2));
                    ArrayList selectItems = adapter.getSelectItems();
                    tvClear.setText("删除(" + selectItems.size() + ")");
                } else {
                    tvClear.setTextColor(getResources().getColor(R.color.tg_color6));
                    tvClear.setText("删除");
                }
                break;
            case R.id.tv_clear:
                deleteItems();
                break;
        }
    }

    /**
     * Branches on the old value before flipping it. Leaving edit mode hides the delete bar and
     * resets both labels, while entering edit mode shows the bar. The adapter is told the new
     * state last.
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

    /**
     * Deletion runs off the UI thread because it touches files and the database. Its start and end
     * come back as messages to mHandler.
     */
    public void deleteItems() {
        new DeletThread().start();
    }

    //下载课程删除
    private void deleteVideo(CourseBean downloadEntry) {
        // An .m3u8 path sits inside the per-video directory that playVideo creates, so its parent
        // directory is removed; any other path is removed as a single file. The database cleanup
        // below still runs when there is no local path.
        if (!TextUtils.isEmpty(downloadEntry.localPath) && downloadEntry.localPath.length() > 0) {
            if (downloadEntry.localPath.endsWith(".m3u8")) {
                ZYFileUtils.DeleteFile(new File(downloadEntry.localPath).getParentFile());
            } else {
                ZYFileUtils.DeleteFile(new File(downloadEntry.localPath));
            }

        }
        courseDao.deleteVideo(downloadEntry.serverId, downloadEntry.localPath);
        // A ClassBean is built from the deleted entry's class fields and passed to
        // ClassDao.subtractionUpdata after the course row is removed.
        ClassBean classBean=new ClassBean();
        classBean.setClassId(downloadEntry.classId);
        classBean.setClassName(downloadEntry.className);
        classBean.setExamId(downloadEntry.examId);
        classBean.setExamName(downloadEntry.examName);
        classBean.setClassImgurl(downloadEntry.classImgurl);
        classBean.setClassType(downloadEntry.classType);
        new ClassDao().subtractionUpdata(classBean);
    }


    //点击播放按钮
    private void playVideo(CourseBean courseData) {
        // Returns without a message when the entry or its tsTopUrl is missing.
        if (courseData == null) return;
        if (TextUtils.isEmpty(courseData.tsTopUrl)) {
            return;
        }
        localPath = courseData.localPath;
        // When no path is stored, the ts video directory for this serverId is created. The path of
        // output.m3u8 inside it is saved both to the database and to localPath, so the existence
        // check below tests that playlist.
        if (localPath.equals("")) {
            File file = TGCommonUtils.createTsVideoDir(mContext, courseData.localPath, String.valueOf(courseData.serverId));
            courseDao.updateCursorLocalPath(courseData.serverId, file.getAbsolutePath() + "/output.m3u8");
            localPath = file.getAbsolutePath() + "/output.m3u8";
        }
        if (!TGCommonUtils.isFileExist(localPath)) {
            Toast.makeText(mContext, "缓存不存在", Toast.LENGTH_SHORT).show();
            return;
        }
        // Only playlists go on to the learn-record request. The result comes back through the
        // ClassCacheView callbacks, which read courseData.
        if (localPath.endsWith(".m3u8")) {
            this.courseData = courseData;
            p.getLearnRecord(TGConfig.getUserID(), this.courseData.serverId, courseData.classId);
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected boolean isHasFragment() {
        return false;
    }

    @Override
    protected void onResume() {
        // The receiver is registered on every resume and removed in onStop, and the list is
        // reloaded each time the screen comes back.
        registerBroadcastReceiver();
        refreshData();
        super.onResume();
    }

    @Override
    protected void onStop() {
        unregisterBroadcastReceiver();
        super.onStop();
    }


    private void registerBroadcastReceiver() {
        mReceiver = new ZYDataChangeBroadCastReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.zalvetra.datachange");
        intentFilter.addAction("com.tianguiedu.service.downloading");
        intentFilter.addAction("com.tianguiedu.service.downloadstatus");
        mContext.registerReceiver(mReceiver, intentFilter);
    }

    private void unregisterBroadcastReceiver() {
        // Setting mReceiver to null makes a repeated call do nothing.
        if (null != mReceiver) {
            mContext.unregisterReceiver(mReceiver);
            mReceiver = null;
        }
    }

    private class ZYDataChangeBroadCastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) return;
            // Only the download-status action leads to work. It posts
            // HANDLE_MSG_WHAT_UPDATESTATUS, and the handler answers that with refreshData.
            if ("com.zalvetra.datachange".equals(intent.getAction())) {//数据改变

            } else if ("com.tianguiedu.service.downloading".equals(intent.getAction())) {

            } else if ("com.tianguiedu.service.downloadstatus".equals(intent.getAction())) {
                mHandler.sendEmptyMessage(HANDLE_MSG_WHAT_UPDATESTATUS);
            }
        }
    }

    @Override
    public void showLearnRecord(LearnRecordSigle data) {
        // Only a non-null record with message code "001" is evaluated here; any other answer falls
        // back to showNetError, which decides from stored data. isExpire is written as 1 when
        // expired, 2 when refunded and 0 when playback may go ahead.
        if (data != null && data.getMsgCode().equals("001")) {
            if (data.getInfo().isExpire()) {
                courseDao.updateCursorIsExpire(courseData.serverId, 1);
                ToastUtils.showClassical("购买课程已过期，无法观看");
            } else if (data.getInfo().isRefunded()) {
                courseDao.updateCursorIsExpire(courseData.serverId, 2);
                ToastUtils.showClassical("您购买的课程已被关闭，无法观看");
            } else {
                PlayTimeBean playTimeBean = playTimeDao.query(courseData.serverId + "");
                // Subtracts 30 seconds from the local record time before comparing it with the
                // server's current time. For example, a record at 100000 ms against a server time
                // of 60000 ms passes (70000 > 60000), while a record at 80000 ms does not (50000).
                if (playTimeBean != null && playTimeBean.getRecord_time() - 30 * 1000L > data.getInfo().getCurrentTimeMillis()) {
                    playTime = playTimeBean.getPlay_time();
                } else {
                    playTime = data.getInfo().getPlayPosition();
                }
                playTime = data.getInfo().getPlayPosition();
                courseDao.updateCursorIsExpire(courseData.serverId, 0);
                gotoPlayActivity();
            }

            // Runs after all three branches, so the list redraws after each isExpire update.
            adapter.notifyDataSetChanged();
        } else {
            showNetError();
        }
    }

    /**
     * Passes the whole loaded list as MediaBeans plus the index of courseData in it, found with
     * indexOf, so the player starts at the tapped entry.
     */
    private void gotoPlayActivity() {
        Intent intent = new Intent(mContext, MediaPlayerActivity.class);
        List<MediaBean> list = MediaManager.downLoad2MediaBeanList(cursor);
        int position = cursor.indexOf(courseData);
        intent.putExtra("MEDIA_LIST", (Serializable) list);
        intent.putExtra("class_type", courseData.classType);
        intent.putExtra("position", position);
        startActivity(intent);
    }

    @Override
    public void showNetError() {
        // Without a usable learn record, the decision rests on the bean's isExpire field, using
        // the same 1 and 2 codes that showLearnRecord stores. Any other value goes on to playback.
        if (courseData.isExpire == 1) {
            ToastUtils.showClassical("购买课程已过期，无法观看");
        } else if (courseData.isExpire == 2) {
            ToastUtils.showClassical("您购买的课程已被关闭，无法观看");
        } else {
            PlayTimeBean playTimeBean = playTimeDao.query(courseData.serverId + "");
            if (playTimeBean != null) {
                playTime = playTimeBean.getPlay_time();
            }
            courseDao.updateCursorIsExpire(courseData.serverId, 0);
            gotoPlayActivity();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops pending messages so that no queued refresh or dialog message runs after the
        // activity is destroyed.
        mHandler.removeCallbacksAndMessages(null);
    }

    private class DeletThread extends Thread {
        @Override
        public void run() {
            super.run();
            // The selection is read once at the start. With nothing selected, the thread ends
            // without showing the progress dialog or leaving edit mode.
            ArrayList selectItems = adapter.getSelectItems();
            if (selectItems == null || selectItems.size() <= 0) {
                return;
            }
            mHandler.sendEmptyMessage(HANDEL_MSG_WHAT_DELETVEDIO_START);
            // Each selected item is turned into a string key and looked up again in CourseDao
            // before its files and rows are removed.
            for (int i = 0; i < selectItems.size(); i++) {
                CourseBean downLoadEntry = courseDao.query("" + selectItems.get(i));
                deleteVideo(downLoadEntry);
            }
            mHandler.sendEmptyMessage(HANDEL_MSG_WHAT_DELETVEDIO_END);
        }
    }
}
