/*
 * Shows one page of a class's recorded lessons in a vertical list and lets the user play a lesson
 * or queue it for download. The host fills the class and directory details through the setters.
 * initView binds the download service, reads the page from the "position" argument and wires row
 * clicks. initData, onResume on an empty list and the two refresh event tags all ask the presenter
 * for the list, which showLuBoListData copies into datas and mediaList; playback and downloads
 * index both by row position. A download upserts a CourseBean through CourseDao and hands its
 * serverId to the service binder, and status broadcasts, received between onResume and onStop,
 * redraw the rows.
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zalvetra.classroom.R;
import com.zalvetra.classroom.adapter.RecordClassListAdapter;
import com.zalvetra.classroom.application.StubApplication;
import com.zalvetra.classroom.base.BaseMVPFragment;
import com.zalvetra.classroom.bean.LuBoListBean;
import com.zalvetra.classroom.bean.MediaBean;
import com.zalvetra.classroom.customView.CustomDialog;
import com.zalvetra.classroom.customView.statePage.DefaultLayout;
import com.zalvetra.classroom.customView.statePage.DefaultService;
import com.zalvetra.classroom.database.been.CourseBean;
import com.zalvetra.classroom.database.dao.CourseDao;
import com.zalvetra.classroom.download.TGDownloadService;
import com.zalvetra.classroom.mvp.presenter.RecordClassDetailPresenter;
import com.zalvetra.classroom.mvp.view.RecordClassDetailView;
import com.zalvetra.classroom.ui.activity.MediaPlayerActivity;
import com.zalvetra.classroom.ui.activity.RecordClassActivity;
import com.zalvetra.classroom.ui.activity.SettingActivity;
import com.zalvetra.classroom.utils.DebugUtil;
import com.zalvetra.classroom.utils.MediaManager;
import com.zalvetra.classroom.utils.NetUtil;
import com.zalvetra.classroom.utils.TGCommonUtils;
import com.zalvetra.classroom.utils.TGConfig;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RecordClassDetailFragment extends BaseMVPFragment<RecordClassDetailView, RecordClassDetailPresenter> implements
        RecordClassDetailView {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    private int classId;
    private String className;
    private String classImagurl;
    /**
     * Replaced in initView by the "position" argument plus one, then used both as the page sent to
     * the presenter and as the base of each course's sequenceNum.
     */
    private int pageIndex = 1;
    private RecordClassListAdapter adapter;
    private int year;
    private DefaultLayout defaultLayout;
    /**
     * The adapter holds this same instance, so it is cleared and refilled in place rather than
     * reassigned; mediaList is rebuilt from it so both lists share row positions.
     */
    private ArrayList<LuBoListBean.ClassList> datas;
    /**
     * Null until onServiceConnected runs and again after onDestroy; while null, downloadVideo
     * writes the course row but queues nothing and shows no toast.
     */
    private TGDownloadService.DownloadBinder binder;
    private TgDataChangeBroadCastReceiver mReceiver;
    private CourseDao courseDao;
    private int mDirectoryId;
    private String mDirectoryName;
    /**
     * Set as soon as bindService is called, so onDestroy unbinds exactly once even if the
     * connection never came up.
     */
    private boolean serviceBound;

    private List<MediaBean> mediaList;


    /**
     * Lets the host receive the list's total count each time a page arrives; nothing is sent until
     * setCallBackValue supplies one.
     */
    public interface CallBackValue {
        void onSetTab(int totalCount);
    }

    private CallBackValue callBackValue;


    public void setClassId(int classId) {
        this.classId = classId;
    }

    public void setmDirectoryId(int mDirectoryId) {
        this.mDirectoryId = mDirectoryId;
    }

    public void setmDirtectoryName(String mDirtectoryName) {
        this.mDirectoryName = mDirtectoryName;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public void setClassImagurl(String classImagurl) {
        this.classImagurl = classImagurl;
    }

    @Override
    public RecordClassDetailPresenter initPresenter() {
        return new RecordClassDetailPresenter();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_record_class_detail;
    }


    @Override
    protected boolean isNeedStatistics() {
        return false;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void initView() {
        courseDao = new CourseDao();
        // Binding starts before any row can be clicked, but the binder arrives asynchronously, so
        // an early download click may find it still null.
        bindDownloadService();
        // getInt gives 0 when the key is absent, so a missing argument or tab position 0 both
        // request page 1.
        pageIndex = getArguments().getInt("position") + 1;
        // Must run before refreshData, which asks defaultLayout whether loading may go ahead.
        defaultLayout = DefaultService.register(recyclerview);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(manager);
        datas = new ArrayList<>();
        mediaList = new ArrayList<>();
        // The adapter also receives pageIndex, fixed here for the fragment's life.
        adapter = new RecordClassListAdapter(mContext, datas, pageIndex);
        adapter.setOnItemClickListener(new RecordClassListAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, final int position) {

                playVedio(position);
            }

            @Override
            public void onLeftClick(final View view, final int position) {
                int netWorkState = NetUtil.getNetWorkState(mContext);
                // 0: mobile network, -1: no network
                if (netWorkState == 0) {
                    // With 4G downloads allowed, the confirmation appears only until the user
                    // accepts once; the static no_wifi_download flag then lets later mobile
                    // downloads in this process go straight through.
                    if (TGConfig.get4gDawnload()) {
                        if (!StubApplication.no_wifi_download) {
                            CustomDialog customDialog = new CustomDialog.Builder(mContext, 2)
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
                                    .creatDialog();
                            customDialog.show();
                        } else {
                            downloadVideo(view, position);
                        }
                    } else {
                        // With 4G downloads switched off, the only action offered is opening
                        // settings; this path never downloads.
                        CustomDialog customDialog = new CustomDialog.Builder(mContext, 2)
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
                                .creatDialog();
                        customDialog.show();
                    }
                } else if (netWorkState == -1) {
                    Toast.makeText(mContext, "网络异常，请检查您的手机网络状态", Toast.LENGTH_SHORT).show();
                } else {
                    // Any state other than 0 or -1 downloads without a prompt.
                    downloadVideo(view, position);
                }

            }
        });
        recyclerview.setAdapter(adapter);

    }

    public void refreshData() {
        // The list is requested only when showNoLoginLayout returns true; otherwise nothing is
        // fetched.
        if (defaultLayout.showNoLoginLayout()) {
            p.getLuBoListData(classId, pageIndex, year);
        }
    }

    @Override
    public void initListener() {

    }

    @Override
    protected void initData() {
        refreshData();
    }


    @Override
    public void showLuBoListData(LuBoListBean bean) {

        // The count is reported before the empty check, so the host also learns of an empty page.
        if (callBackValue != null)
            callBackValue.onSetTab(bean.getTotalCount());
        datas.clear();
        datas.addAll(bean.getInfo());
        mediaList = MediaManager.LuBo2MediaBeanList(datas);
        // An empty page swaps in the default view and skips notifying the adapter.
        if (datas.size() == 0) {
            defaultLayout.showDefaultView("贫瘠之地，暂无内容");
        } else {
            defaultLayout.showSuccessView();
            adapter.notifyDataSetChanged();
        }

    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String tag) {

        // Both tags trigger the same reload of the current page.
        if (tag.equals("evenbus_tag_refresh"))
            refreshData();
        if (tag.equals("EVENBUS_TAG_REFRESH_BOFANGJILU"))
            refreshData();

    }

    private void playVedio(final int position) {
        // Guards clicks that arrive after a reload shrank datas.
        if (position >= datas.size()) return;
        Intent intent = new Intent(mContext, MediaPlayerActivity.class);
        intent.putExtra("class_type", 1);
        // The whole list goes to the player with the start position, so the player can move
        // between lessons; it relies on the List that MediaManager returns being Serializable at
        // runtime.
        intent.putExtra("MEDIA_LIST", (Serializable) mediaList);
        intent.putExtra("position", position);
        startActivity(intent);
    }

    private void downloadVideo(View view, final int position) {
        // The low-definition path is checked whatever definition is selected, so a lesson without
        // it cannot be downloaded at all.
        if (TextUtils.isEmpty(datas.get(position).getLowPath())) {
            Toast.makeText(mContext, "课件组小伙伴加班制作中", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TGCommonUtils.getCurrSelectPath() == null) {
            Toast.makeText(mContext, R.string.no_sdcard, Toast.LENGTH_SHORT).show();
            return;
        }
        // The hint appears once. The flag is cleared right after showing it, so the cancel
        // button's recursive downloadVideo call passes this check and carries on; the OK button
        // opens settings without downloading.
        if (TGConfig.getIsFirstToDefinition()) {
            CustomDialog customDialog = new CustomDialog.Builder(mContext, 2)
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
                            downloadVideo(view, position);
                        }
                    })
                    .creatDialog();

            customDialog.show();
            TGConfig.setIsFirstToDefinition(false);
            return;
        }

        // The row must exist before the query below, which reads its stored downloadStatus.
        insertCourse(position);
        CourseBean courseBean = courseDao.query("" + datas.get(position).getLiveId());
        // Status 4 means finished, 1 or 3 means already in progress, and any other value is
        // queued.
        if (courseBean.downloadStatus == 4)
            Toast.makeText(mContext, "视频下载完成，请到缓存管理中查看", Toast.LENGTH_SHORT).show();
        else if (binder != null) {
            if (courseBean.downloadStatus == 1 || courseBean.downloadStatus == 3)
                Toast.makeText(mContext, "视频已在下载中，请到缓存管理中查看进度", Toast.LENGTH_SHORT).show();
            else {
                ((RecordClassActivity) mContext).add2Cart(view);
                binder.download(courseBean.serverId);
                Toast.makeText(mContext, "添加下载完成，请到缓存管理中查看进度", Toast.LENGTH_SHORT).show();
            }
        }
    }


    /**
     * Keyed by the lesson's liveId as a string: a lesson already stored is overwritten with fresh
     * details instead of duplicated.
     */
    public void insertCourse(int position) {
        LuBoListBean.ClassList classList = datas.get(position);
        CourseBean course = new CourseBean();
        course.serverId = classList.getLiveId();
        course.examId = mDirectoryId;
        course.classId = classId;
        course.name = classList.getLiveName();
        course.teacherName = classList.getTeacherName();
        int mDefinition = TGConfig.getDefinition();
        course.definition = mDefinition;
        // Definition 1 picks the mid path, 2 the high path, and any other value falls back to the
        // low path.
        switch (mDefinition) {
            case 1:
                course.tsTopUrl = classList.getMidPath();
                break;

            case 2:
                course.tsTopUrl = classList.getHighPath();
                break;

            default:
                course.tsTopUrl = classList.getLowPath();
        }
        course.user = TGConfig.getUserTableId();
        course.examName = mDirectoryName;
        course.className = this.className;
        course.classImgurl = classImagurl;
        course.classType = 1;
        // For example, pageIndex 1 and row 0 give 1 * 20 + 0 + 1 = 21, and row 4 on page 2 gives
        // 45.
        course.sequenceNum = pageIndex * 20 + position + 1;
        if (courseDao.query("" + course.serverId) == null)
            courseDao.insert(course);
        else
            courseDao.update(course);
    }


    /**
     * Only stores the binder on connect and logs both events; a disconnect leaves the old binder
     * in place.
     */
    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceDisconnected(ComponentName name) {
            DebugUtil.i("service disconnected", name + "");
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            binder = (TGDownloadService.DownloadBinder) service;
            DebugUtil.i("service connected", name + "");
        }
    };

    private void bindDownloadService() {
        Intent intent = new Intent(mContext, TGDownloadService.class);
        // Binding through the application context keeps the connection independent of the
        // activity, and onDestroy must unbind through that same context.
        mContext.getApplicationContext().bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
        serviceBound = true;
    }

    @Override
    public void onDestroy() {
        if (serviceBound) {
            mContext.getApplicationContext().unbindService(serviceConnection);
            serviceBound = false;
            binder = null;
        }
        super.onDestroy();
    }


    @Override
    public void onResume() {
        // Reloads only when no rows are held, then redraws so download states changed while away
        // show up.
        if (datas.size() == 0)
            initData();
        registerBroadcastReceiver();
        adapter.notifyDataSetChanged();
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Pairs with the registration in onResume; each resume creates a fresh receiver.
        unregisterBroadcastReceiver();
    }

    private void registerBroadcastReceiver() {
        mReceiver = new TgDataChangeBroadCastReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.tianguiedu.service.downloadstatus");
        filter.addAction("com.tianguiedu.service.pdfdownloadstatus");
        mContext.registerReceiver(mReceiver, filter);
    }

    private void unregisterBroadcastReceiver() {
        // The null check makes a second call harmless.
        if (mReceiver != null) {
            mContext.unregisterReceiver(mReceiver);
            mReceiver = null;
        }
    }

    private class TgDataChangeBroadCastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Both actions just redraw every row; the byte counts are read but only logged.
            if (intent == null)
                return;
            if ("com.tianguiedu.service.downloadstatus".equals(intent.getAction())) {
                String videoId = intent.getStringExtra("videoId");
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

    public void setCallBackValue(CallBackValue callBackValue) {
        this.callBackValue = callBackValue;
    }
}
