/*
 * Runs course video downloads as a bound Android service, allowing at most one downloader at
 * status 200 at a time. Downloaders and their CourseBean rows are kept in two static maps keyed by
 * the course's tsTopUrl. The binder's download, pause and cancel methods create, start, queue or
 * remove those entries and write each course's status through courseDao. The listener maps
 * downloader status and progress back into the course table and broadcasts UI intents. On
 * completion it frees the slot and starts the first queued course. A connectivity receiver sets
 * IsEnableDownload and starts or queues downloads.
 */
package com.zalvetra.classroom.download;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Binder;
import android.os.IBinder;

import com.zalvetra.classroom.database.been.ClassBean;
import com.zalvetra.classroom.database.been.CourseBean;
import com.zalvetra.classroom.database.dao.ClassDao;
import com.zalvetra.classroom.database.dao.CourseDao;
import com.zalvetra.classroom.utils.DebugUtil;
import com.zalvetra.classroom.utils.TGCommonUtils;
import com.zalvetra.classroom.utils.TGConfig;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;

public class TGDownloadService extends Service {
    /**
     * Static, so entries outlive a single service instance. Keyed by tsTopUrl, filled in download
     * and emptied by cancel or a status-400 callback.
     */
    public static HashMap<String, ZYTsDownloader> tsdownloaderHashMap = new HashMap<>();
    /**
     * Kept in step with tsdownloaderHashMap under the same key; listener callbacks whose URL is
     * missing here only send the status broadcast and change nothing else.
     */
    public static HashMap<String, CourseBean> courseHashMap = new HashMap<>();
    private final String TAG = "TGDownloadService";

    private DownloadBinder binder = new DownloadBinder();
    private Context mContext;

    private ConnectivityManager connectivityManager;
    private NetworkInfo info;
    /**
     * True only after the receiver has seen a Wi-Fi network; until then it keeps its default
     * false. Combined with TGConfig.get4gDawnload, it decides whether a download starts or is
     * queued.
     */
    private boolean IsEnableDownload;

    /**
     * Starts true and is cleared by onStartCommand when it receives a non-null intent; isStop
     * reports it.
     */
    private boolean stop = true;

    /**
     * Returned from onBind; every method takes the course serverId and reads the course row first
     * to find its tsTopUrl.
     */
    public class DownloadBinder extends Binder {

        public DownloadBinder() {
        }

        /**
         * 判断是否停止下载
         */
        public boolean isStop() {
            return stop;
        }

        /**
         * 暂停所有下载
         */
        public void stop() {
            stopDownload();
        }

        /**
         * Writes status 2 before looking anything up, so the row is marked paused even when no
         * course or downloader is found. After pausing, getPaddingCourse lets a queued course take
         * the freed slot.
         */
        public void pause(int serverId) {
            // 更新平台课程列表状态为暂停
            courseDao.updateCursorStatus(serverId, 2);

            CourseBean courseBean = courseDao.query(serverId + "");
            if (null == courseBean) {
                return;
            }

            String basepath = courseBean.tsTopUrl;
            ZYTsDownloader lsDownloader;
            // As in download, a null tsTopUrl returns without action.
            if ((basepath != null) && (basepath.length() > 0)) {
                lsDownloader = tsdownloaderHashMap.get(basepath);
                if (lsDownloader == null) {
                    return;
                }
                lsDownloader.pause();
            } else {
                return;
            }
            DebugUtil.e(TAG, "暂停serverId= " + serverId);
            getPaddingCourse();
        }

        /**
         * Reuses the mapped downloader or creates one, then chooses among three cases. It queues
         * when the network is not allowed, queues when another downloader is at 200, and otherwise
         * starts. Example: course A is running at 200, so download(B) sees a count of 1 and B is
         * set to 3 and padded.
         */
        public void download(int serverId) {
            CourseBean courseBean = courseDao.query(serverId + "");
            if (null == courseBean) {
                return;
            }

            String basepath = courseBean.tsTopUrl;
            ZYTsDownloader lsDownloader;
            if ((basepath != null) && (basepath.length() > 0)) {
                lsDownloader = tsdownloaderHashMap.get(basepath);
                if (lsDownloader == null) {
                    // If the directory cannot be made, nothing is registered in either map and the
                    // course status is left unchanged.
                    File destDir = TGCommonUtils.createTsVideoDir(mContext, courseBean.localPath, String.valueOf(courseBean.serverId));
                    if (destDir == null) {
                        DebugUtil.i(TAG, "destdir is null");
                        return;
                    } else {
                        // The stored local path is overwritten with destDir/output.m3u8 before any
                        // segment is fetched.
                        courseDao.updateCursorLocalPath(serverId, destDir.getAbsolutePath() + "/output.m3u8");
                    }

                    lsDownloader = new ZYTsDownloader(mContext, destDir, basepath);
                    tsdownloaderHashMap.put(basepath, lsDownloader);
                    courseHashMap.put(basepath, courseBean);
                    // The single shared listener receives callbacks for every downloader, told
                    // apart by URL.
                    lsDownloader.setDownloadListener(zYTsDownloadListener);
                }

                // 外部条件处理
                if (!IsEnableDownload && !TGConfig.get4gDawnload()) {
                    // 更新平台课程列表状态为排队
                    courseDao.updateCursorStatus(serverId, 3);
                    // Reached when Wi-Fi is absent and downloading on mobile data is not enabled.
                    lsDownloader.padding();
                } else if (getTSDownladStatusCount() >= 1) {
                    // 更新平台课程列表状态为排队
                    courseDao.updateCursorStatus(serverId, 3);
                    lsDownloader.padding();

                    DebugUtil.i(TAG, "等待serverId = " + serverId);
                } else {
                    // 更新平台课程列表状态为下载
                    courseDao.updateCursorStatus(serverId, 1);
                    lsDownloader.start();
                    DebugUtil.i(TAG, "开始serverId = " + serverId);
                }
            }
        }

        public void cancel(int serverId) {
            CourseBean courseBean = courseDao.query(serverId + "");
            if (null == courseBean) {
                return;
            }

            String basepath = courseBean.tsTopUrl;
            ZYTsDownloader lsDownloader;
            if ((basepath != null) && (basepath.length() > 0)) {
                lsDownloader = tsdownloaderHashMap.get(basepath);
                if (lsDownloader != null) {
                    lsDownloader.cancel();
                }
                // Both map entries are removed even when no downloader existed for the URL.
                tsdownloaderHashMap.remove(basepath);
                courseHashMap.remove(basepath);
            } else {
                return;
            }

            DebugUtil.i(TAG, "取消serverId = " + serverId);

            //删除下载中要回复状态，同时下载新的
            if (courseBean.downloadStatus == 1) {
                // downloadStatus is the value read at the start of this call, so only a course
                // that was downloading (1) hands its slot to the next queued course.
                getPaddingCourse();
            }
            // 重置平台课程列表状态
            courseDao.updateCursorStatus(serverId, 0);
            // The status reset to 0 is written just before the row itself is deleted.
            courseDao.delete(serverId);
        }

        /**
         * Returns 100 when the course has no downloader in the map and 0 for a null or empty
         * tsTopUrl. A missing course row also returns 100.
         */
        public int getDownloadStatus(int serverId) {
            CourseBean courseBean = courseDao.query(serverId + "");
            if (null == courseBean) {
                return 100;
            }
            String basepath = courseBean.tsTopUrl;
            if ((basepath != null) && (basepath.length() > 0)) {
                ZYTsDownloader lsDownloader = tsdownloaderHashMap.get(basepath);
                if (lsDownloader == null) {
                    return 100;
                }
                // Returns the downloader's own code, such as 200 while downloading, as counted by
                // getTSDownladStatusCount.
                return lsDownloader.getStatus();
            } else {
                return 0;
            }
        }
    }

    private ZYTsDownloadListener zYTsDownloadListener = new ZYTsDownloadListener() {
        // One field shared by all URLs: the last byte count that caused a progress update and
        // broadcast.
        private long preStart;

        @Override
        public void handleStatus(String tspicsUrl, int type) {
            //下载状态变更，更新界面
            Intent intent = new Intent("com.tianguiedu.service.downloadstatus");
            // Sent before the course lookup, so the UI is notified even for URLs no longer mapped.
            sendBroadcast(intent);

            // 记录状态信息
            CourseBean courseBean = courseHashMap.get(tspicsUrl);
            if (null == courseBean) {
                return;
            }

            // Downloader codes map to course statuses 200→1, 300→2, 400→4 and 500→3; any other
            // code only triggers the broadcast above.
            switch (type) {
                case 200:
                    // 更新平台课程列表状态为下载中
                    courseDao.updateCursorStatus(courseBean.serverId, 1);
                    DebugUtil.i(TAG, "download..." + courseBean.serverId + "..." + tspicsUrl);
                    break;
                case 300:
                    // 更新平台课程列表状态为暂停
                    courseDao.updateCursorStatus(courseBean.serverId, 2);
                    DebugUtil.i(TAG, "pause..." + courseBean.serverId + "..." + tspicsUrl);
                    break;
                case 400:
                    // 每个课程完成后，更新平台课程列表状态为已完成
                    courseDao.updateCursorStatus(courseBean.serverId, 4);

                    //由课程信息生成班级信息
                    ClassBean classBean = new ClassBean();
                    // The class record is built entirely from fields of the finished course and
                    // stamped with the current time.
                    classBean.setClassId(courseBean.classId);
                    classBean.setClassName(courseBean.className);
                    classBean.setExamId(courseBean.examId);
                    classBean.setExamName(courseBean.examName);
                    classBean.setClassImgurl(courseBean.classImgurl);
                    classBean.setClassType(courseBean.classType);
                    classBean.setUpDataTime(System.currentTimeMillis());
                    //新增本次数据库中没有的班级信息到下载完成列表
                    new ClassDao().addUpdata(classBean);
                    //下载完成标记
                    TGConfig.setHasComplete(true);

                    // 移除集合中的该任务key
                    tsdownloaderHashMap.remove(tspicsUrl);
                    // Both entries are removed before getPaddingCourse so the finished downloader
                    // no longer occupies a map slot.
                    courseHashMap.remove(tspicsUrl);
                    // 下载下一个排队课程
                    getPaddingCourse();

                    //发送广播界面继续启动下载中服务
                    Intent intent1 = new Intent("com.tianguiedu.service.downloading");
                    sendBroadcast(intent1);
                    DebugUtil.i(TAG, "ZYTsDownload finished..." + courseBean.serverId + "..." + tspicsUrl);
                    break;
                case 500:
                    // 更新平台课程列表状态为排队
                    courseDao.updateCursorStatus(courseBean.serverId, 3);
                    DebugUtil.i(TAG, "padding..." + courseBean.serverId + "..." + tspicsUrl);
                    break;
            }
        }

        @Override
        public void handleProcess(long start, long end, String tspicsUrl) {
            //进度
            int percent = (int) ((start / (double) end) * 100);
            if (percent <= 100) {
                CourseBean courseBean = courseHashMap.get(tspicsUrl);
                if (null == courseBean) {
                    return;
                }

                // 更新平台课程列表下载进度
                // 若上次记录的进度大于本次接收到的进度，不更新。
                if (start < preStart) {
                    // A byte count below the last one, such as a different course beginning,
                    // lowers the baseline without updating. Example: preStart 5000 and start 1000
                    // set preStart to 1000; a later 1500 updates.
                    preStart = start;
                }
                // Equal counts are skipped, so repeated reports of the same size cause no database
                // write or broadcast.
                if (start > preStart) {
                    courseDao.updateCursorDownsize(courseBean.serverId, start, end);

                    //进度改变宣传，更新界面
                    Intent intent = new Intent("com.tianguiedu.service.downloading");
                    intent.putExtra("downsize", start);
                    intent.putExtra("totalsize", end);
                    intent.putExtra("tstopurl", tspicsUrl);
                    DebugUtil.e(TAG, "serverId = " + courseBean.serverId + " ; start = " + start + " ; end = " + end);
                    sendBroadcast(intent);
                    preStart = start;
                }
            }
        }

        // Cancellation is handled entirely in the binder's cancel, so this callback does nothing.
        @Override
        public void handleCancel(String tspicsUrl) {
        }
    };

    /**
     * Looked up once and cached in the field for later receiver calls.
     */
    private ConnectivityManager getConnectivityManager() {
        if (connectivityManager == null) {
            connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        }
        return connectivityManager;
    }

    @Override
    public IBinder onBind(Intent intent) {
        DebugUtil.i(TAG, "onBind execute");
        return binder;
    }

    /**
     * Registers for time ticks and connectivity changes; onReceive acts only on connectivity. When
     * a current select path exists, it resumes the course already downloading or else the first
     * queued one.
     */
    @Override
    public void onCreate() {
        DebugUtil.i(TAG, "onCreate execute");
        super.onCreate();
        mContext = TGDownloadService.this;
        mContext.getExternalFilesDir(null);

        // 注册广播接收器的意图
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_TIME_TICK);
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        // 注册广播接收器，接收系统信号
        registerReceiver(mReceiver, filter);

        // 自动下载使用(动作在开始下载接口中进行)
        if (TGCommonUtils.getCurrSelectPath() != null) {
            // 下载中项
            CourseBean videoBean = courseDao.getDownloading();
            if (null == videoBean) {
                DebugUtil.i(TAG, "没有正在下载的视频");
                videoBean = courseDao.getFirstPaddingCourse();
            }
            if (null != videoBean) {
                int serverId = videoBean.serverId;
                if (null != binder) {
                    // IsEnableDownload may still be false here, so unless mobile downloads are
                    // enabled this call queues the course rather than starting it.
                    binder.download(serverId);
                }
            } else {
                DebugUtil.i(TAG, "没有等待下载下载的视频");
            }
        }
    }

    @Override
    public boolean onUnbind(Intent intent) {
        DebugUtil.i(TAG, "onUnbind execute");
        return super.onUnbind(intent);
    }

    @Override
    public void onDestroy() {
        DebugUtil.i(TAG, "onDestroy execute");
        super.onDestroy();
        // 注销广播
        unregisterReceiver(mReceiver);
    }

    /**
     * A null intent returns START_STICKY without clearing stop or touching the course table.
     * Otherwise it clears stop, calls updatePauseStatus and returns the superclass default.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        if (intent == null) {
            DebugUtil.i(TAG, "intent is null.");
            return START_STICKY;
        }

        this.stop = false;

        courseDao.updatePauseStatus();
        DebugUtil.i(TAG, "Start download service");
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Starts the first queued course only when Wi-Fi is up or mobile downloads are allowed.
     * download then queues it again if another downloader is already at 200.
     */
    private synchronized void getPaddingCourse() {
        // 第一个排队项
        CourseBean videoBean = courseDao.getFirstPaddingCourse();
        // 启动下载
        if (null != videoBean) {
            if (IsEnableDownload || TGConfig.get4gDawnload()) {
                binder.download(videoBean.serverId);
            }
        }
    }

    /**
     * Counts downloaders at status 200; download and startDownload use a count below 1 as the
     * one-at-a-time guard.
     */
    private int getTSDownladStatusCount() {
        int count = 0;
        synchronized (this) {
            Iterator iterator = tsdownloaderHashMap.keySet().iterator();
            while (iterator.hasNext()) {
                Object key = iterator.next();
                ZYTsDownloader tsdowner = tsdownloaderHashMap.get(key);
                if (null != tsdowner && tsdowner.getStatus() == 200) {
                    count++;
                }
            }
        }
        return count;
    }

    /**
     * Starts the first map entry, paused or queued, while nothing is at 200, then stops after one.
     * HashMap iteration order is unrelated to the queue order in the course table. No course
     * status is written here.
     */
    private void startDownload() {
        synchronized (this) {
            Iterator iterator = tsdownloaderHashMap.keySet().iterator();
            DebugUtil.i(TAG, "serverId 。。startDownload()tsdownloaderHashMap.size() = " + tsdownloaderHashMap.size());
            while (iterator.hasNext()) {
                Object key = iterator.next();
                ZYTsDownloader tsdowner = tsdownloaderHashMap.get(key);
                // The nested synchronized block in getTSDownladStatusCount locks the same monitor,
                // which Java allows because locks are reentrant.
                if (null != tsdowner && getTSDownladStatusCount() < 1) {
                    tsdowner.start();

                    //状态改变宣传，更新界面
                    Intent intent = new Intent("com.tianguiedu.service.downloadstatus");
                    sendBroadcast(intent);
                    break;
                }
            }
        }
    }

    /**
     * Marks every mapped course queued (3) and pads its downloader, sending one status broadcast
     * per entry, including entries without a CourseBean.
     */
    private void stopDownload() {
        synchronized (this) {
            Iterator iterator = tsdownloaderHashMap.keySet().iterator();
            DebugUtil.i(TAG, "serverId。。stopDownload()tsdownloaderHashMap.size() = " + tsdownloaderHashMap.size());
            while (iterator.hasNext()) {
                Object key = iterator.next();
                CourseBean courseBean = courseHashMap.get(key);
                if (courseBean != null) {
                    // 更新平台课程列表状态为排队
                    courseDao.updateCursorStatus(courseBean.serverId, 3);
                }
                ZYTsDownloader tsdowner = tsdownloaderHashMap.get(key);
                if (null != tsdowner) {
                    tsdowner.padding();
                }
                //状态改变宣传，更新界面
                Intent intent = new Intent("com.tianguiedu.service.downloadstatus");
                sendBroadcast(intent);
            }
        }
    }

    /**
     * Only CONNECTIVITY_ACTION is handled, and a null active network leaves IsEnableDownload
     * unchanged. Wi-Fi enables downloading and starts one downloader. Mobile disables it and
     * queues everything unless mobile downloads are enabled. Any other type disables it and queues
     * everything.
     */
    public BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // 网络状态发生变化
            if (intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
                connectivityManager = getConnectivityManager();
                info = connectivityManager.getActiveNetworkInfo();
                if (info != null) {
                    int type = info.getType();
                    switch (type) {
                        case ConnectivityManager.TYPE_WIFI:
                            DebugUtil.i(TAG, "WIFI网络");
                            IsEnableDownload = true;
                            startDownload();
                            break;
                        case ConnectivityManager.TYPE_MOBILE:
                            DebugUtil.i(TAG, "MOBILE网络");
                            IsEnableDownload = false;
                            if (!TGConfig.get4gDawnload()) {
                                stopDownload();
                            }
                            break;
                        default:
                            IsEnableDownload = false;
                            DebugUtil.i(TAG, "未知网络，无网络");
                            stopDownload();
                            break;
                    }
                }
            }
        }
    };

    //数据操作
    CourseDao courseDao = new CourseDao();
}
