/*
 * Shows the downloaded classes with cover, name and video count, the number of courses still
 * downloading or paused, and the used and free storage. On first load it copies finished courses
 * into the class table if that table is empty, then refreshData reloads mList from the class table
 * and redraws. A broadcast receiver, registered in onResume and removed in onStop, reports back
 * through mHandler. So does a worker thread that measures storage. The handler runs on the main
 * thread and either calls refreshData or sets the storage label.
 */
package com.zalvetra.classroom.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.zalvetra.classroom.R;
import com.zalvetra.classroom.base.BaseMVPActivity;
import com.zalvetra.classroom.base.BasePresenter;
import com.zalvetra.classroom.customView.DefaultPage;
import com.zalvetra.classroom.customView.TGTitle;
import com.zalvetra.classroom.database.been.ClassBean;
import com.zalvetra.classroom.database.been.CourseBean;
import com.zalvetra.classroom.database.dao.ClassDao;
import com.zalvetra.classroom.database.dao.CourseDao;
import com.zalvetra.classroom.utils.DensityUtil;
import com.zalvetra.classroom.utils.TGCommonUtils;
import com.zalvetra.classroom.utils.TGConfig;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ClassDownloadActivity extends BaseMVPActivity {
    /**
     * Message codes for mHandler; only HANDLE_MSG_WHAT_UPDATESTATUS and HANDLE_MSG_WHAT_SIZE are
     * matched in handleMessage, and any other code passes through its switch with no effect.
     */
    public static final int HANDEL_MSG_WHAT_DELETVEDIO_START = 6;
    public static final int HANDEL_MSG_WHAT_DELETVEDIO_END = 7;
    public static final int HANDLE_MSG_WHAT_UPDATEUI = 2;
    public static final int HANDLE_MSG_WHAT_DOWNLOAD = 1;
    /**
     * 已下载的课程信息数据
     */
    List<ClassBean> mList = new ArrayList<>();
    public static final int HANDLE_MSG_WHAT_UPDATESTATUS = 3;
    public static final int HANDLE_MSG_WHAT_NOTIFYDATA = 4;
    public static final int HANDLE_MSG_WHAT_SIZE = 5;
    @BindView(R.id.title)
    TGTitle title;
    @BindView(R.id.tv_downloading_total)
    TextView tvDownloadingTotal;
    @BindView(R.id.rv_class)
    RecyclerView rvClass;
    @BindView(R.id.tv_storage_space_size)
    TextView tvStorageSpaceSize;
    @BindView(R.id.fl_content)
    FrameLayout frameLayout;
    /**
     * Blank or list state view laid over the content frame in initView; its refresh callback does
     * nothing.
     */
    private DefaultPage defaultPage;
    private CourseDao courseDao = new CourseDao();
    private ClassDao classDao = new ClassDao();
    /**
     * Non-null exactly while registered, so register and unregister use it as the registration
     * flag.
     */
    private ZYDataChangeBroadCastReceiver mReceiver;
    /**
     * Built in initView over mList itself, so refreshData must change mList in place and then
     * notify this adapter.
     */
    private CommonAdapter adapter;

    @Override
    protected void preInit() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_class_download;
    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        defaultPage = new DefaultPage(mContext) {
            @Override
            public void refresh() {

            }
        };
        frameLayout.addView(defaultPage);
        rvClass.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        adapter = new CommonAdapter<ClassBean>(mContext, R.layout.item_class_download, mList) {
            @Override
            protected void convert(ViewHolder holder, ClassBean data, int position) {
                // Exam name and class name are joined with no separator; the count line uses the
                // completed-video count.
                holder.setText(R.id.tv_class_name, data.getExamName() + data.getClassName());
                holder.setText(R.id.tv_lesson_sum, data.getCompeletCount() + "个视频");
                ImageView view = holder.getView(R.id.iv_class_img);
                // One default drawable serves as both the loading placeholder and the error
                // fallback; corners are rounded by 5 dp converted to pixels for the screen
                // density.
                RequestOptions error = new RequestOptions().error(R.drawable.default_class_cache)
                        .placeholder(R.drawable.default_class_cache).transforms(new CenterCrop(),
                                new RoundedCorners(DensityUtil.dip2px(mContext, 5)));
                //课程封面
                Glide.with(mContext).load(data.getClassImgurl())
                        .apply(error)
                        .into(view);
            }
        };
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Bundle b = new Bundle();
                // Position indexes mList directly, which matches the adapter because both share
                // the same list; the class id is passed under key classid.
                b.putInt("classid", mList.get(position).getClassId());
                readyGo(ClassDownloadedActivity.class, b);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        rvClass.setAdapter(adapter);
    }

    @Override
    protected void initListener() {
        title.setTitleListener(new TGTitle.TitleListener() {
            @Override
            public void onBack() {
                onBackPressed();
            }

            @Override
            public void onRight() {

            }
        });
    }

    @Override
    protected void initData() {
        //数据库与 classroom数据目前基本统一 需要将以前下载的课程存入到这里  .
        List<ClassBean> classList = classDao.queryAll();
        // The copy runs only while the class table is empty, so finished courses are migrated once
        // and later visits read the table as is.
        if (classList == null||classList.size()==0) {
            List<CourseBean> finishedCourse = courseDao.getFinishedCourse();
            for (CourseBean courseBean : finishedCourse) {
                ClassBean classBean = new ClassBean();
                classBean.setClassId(courseBean.classId);
                classBean.setClassName(courseBean.className);
                classBean.setExamId(courseBean.examId);
                classBean.setExamName(courseBean.examName);
                classBean.setClassType(courseBean.classType);
                classBean.setClassImgurl(courseBean.classImgurl);
                // Each migrated record gets the current time as its update time.
                classBean.setUpDataTime(System.currentTimeMillis());
                classDao.addUpdata(classBean);
            }
        }
        refreshData();
    }

    /**
     * Starts the storage measurement in the background, then synchronously reloads the list, picks
     * blank or list view, and updates the downloading count.
     */
    private void refreshData() {
        getSize();
        // Cleared and refilled rather than replaced because the adapter holds this same list
        // reference.
        mList.clear();
        mList.addAll(classDao.queryAll());
        if (mList == null || mList.size() == 0) {
            defaultPage.showBlankLayout("还没有下载课程哦!");
        } else {
            defaultPage.showSuccessLayout();
        }
        adapter.notifyDataSetChanged();
        //下载中
        List<CourseBean> downloading = courseDao.getDownloadingAndPauseCourse();
        // Counts courses that are either downloading or paused.
        tvDownloadingTotal.setText(downloading.size() + "个");
    }



    @OnClick({R.id.rl_downloading})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_downloading:
                readyGo(ClassDownloadingActivity.class);
                break;
        }
    }

    @Override
    protected void onResume() {
        // The receiver is registered before refreshing, so status broadcasts from here on trigger
        // further refreshes, while this refresh covers changes made while the screen was stopped.
        registerBroadcastReceiver();
        refreshData();
        super.onResume();
    }

    @Override
    protected void onStop() {
        // Pairs with registration in onResume, so broadcasts are handled only between resume and
        // stop.
        unregisterBroadcastReceiver();
        super.onStop();
    }

    private void registerBroadcastReceiver() {
        // 已注册时不重复注册, 避免旧的接收器泄漏
        if (null != mReceiver) {
            return;
        }
        mReceiver = new ZYDataChangeBroadCastReceiver();
        IntentFilter filer = new IntentFilter();
        // Both actions pass the filter, but onReceive acts only on the second one.
        filer.addAction("com.zalvetra.datachange");
        filer.addAction("com.tianguiedu.service.downloadstatus");
        mContext.registerReceiver(mReceiver, filer);
    }

    private void unregisterBroadcastReceiver() {
        if (null != mReceiver) {
            mContext.unregisterReceiver(mReceiver);
            // Cleared so the next onResume creates and registers a fresh receiver.
            mReceiver = null;
        }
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
    public void onEvent(String event) {

    }

    //在线程里获取存储空间
    private void getSize() {
        // Each refreshData call, including every broadcast-driven one, starts a new thread, and
        // each thread posts its own result to mHandler.
        Thread thread = new StorageSizeThread();
        thread.start();
    }

    /**
     * Formats internal-storage figures treated as megabytes: a used size of 2048 shows as 2.0G,
     * 512 as 512.0M.
     */
    private String getStorageSize() {
        final long totalSize = TGCommonUtils.getSDcardAvailaleSize();
        float usedTotalSize = TGCommonUtils.getSDUsedSize();
        // Used size switches to gigabytes at 1024 or more; free size is a long, so integer
        // division makes totalSize / 1024 > 0 true from 1024 up, e.g. 1536 shows as 1.5G and 800
        // as 800.0M.
        String storageSize = String.format("已使用%s，可用空间%s",
                usedTotalSize / 1024 >= 1 ? String.format(Locale.getDefault(), "%.1fG", usedTotalSize / 1024) : String.format("%.1fM", usedTotalSize),
                totalSize / 1024 > 0 ? String.format("%.1fG", totalSize / 1024f) : String.format("%.1fM", (float) totalSize));
        return storageSize;
    }

    /**
     * Same formatting as getStorageSize but reads the external card's free and used sizes.
     */
    private String getSDcardStorageSize() {
        final long totalSize = TGCommonUtils.getExternalAvailaleSize();
        float usedTotalSize = TGCommonUtils.getExternalUsedSize();
        String storageSize = String.format("已使用%s，可用空间%s",
                usedTotalSize / 1024 >= 1 ? String.format("%.1fG", usedTotalSize / 1024) : String.format("%.1fM", usedTotalSize),
                totalSize / 1024 > 0 ? String.format("%.1fG", totalSize / 1024f) : String.format("%.1fM", (float) totalSize));
        return storageSize;
    }


    /**
     * Runs on the main thread and forwards a refresh request through mHandler rather than
     * reloading directly.
     */
    private class ZYDataChangeBroadCastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) {
                return; // 不处理
            }
            String action = intent.getAction();
            // Only this action triggers a refresh; the other registered action is ignored.
            if ("com.tianguiedu.service.downloadstatus".equals(action)) {
                mHandler.sendEmptyMessage(HANDLE_MSG_WHAT_UPDATESTATUS);
            }
        }
    }

    /**
     * 获取SD卡大小 耗时操作 ; 单独在子线程里处理
     */
    private class StorageSizeThread extends Thread {
        @Override
        public void run() {
            super.run();
            String sizeStr = "";
            // Which storage is measured follows the TGConfig setting read when the thread runs.
            if (TGConfig.getExternalStorage()) {
                sizeStr = getSDcardStorageSize();
            } else {
                sizeStr = getStorageSize();
            }
            // The text travels in the message Bundle under key StorageSize, which mHandler reads
            // back.
            Message msg = new Message();
            msg.what = HANDLE_MSG_WHAT_SIZE;
            Bundle b = new Bundle();
            b.putString("StorageSize", sizeStr);
            msg.setData(b);
            mHandler.sendMessage(msg);
        }
    }

    /**
     * Created with the no-argument constructor while the activity is constructed, so it is bound
     * to the main thread's Looper and may touch views.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            Bundle data = msg.getData();
            switch (msg.what) {
                case HANDLE_MSG_WHAT_UPDATESTATUS:
                    refreshData();
                    break;
                case HANDLE_MSG_WHAT_SIZE:
                    String size = data.getString("StorageSize");
                    // Skips the update if the label has been cleared by unbind before a late
                    // result arrives.
                    if (tvStorageSpaceSize != null) {
                        tvStorageSpaceSize.setText(size);
                    }
                    break;
            }
        }
    };
}
