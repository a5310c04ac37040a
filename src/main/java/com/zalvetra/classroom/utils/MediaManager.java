/*
 * Turns server lesson lists and downloaded courses into MediaBean play entries. For the three
 * server list types it builds a CDN URL per video quality. For recorded and replay lessons, and
 * for downloads, it also picks a start position by comparing the local PlayTimeDao record with
 * what the server reports.
 */
package com.zalvetra.classroom.utils;

import androidx.annotation.NonNull;

import com.zalvetra.classroom.application.StubApplication;
import com.zalvetra.classroom.bean.LiveClassHuiFangBean;
import com.zalvetra.classroom.bean.LivePlayBackListResult;
import com.zalvetra.classroom.bean.LuBoListBean;
import com.zalvetra.classroom.bean.MediaBean;
import com.zalvetra.classroom.database.been.CourseBean;
import com.zalvetra.classroom.database.been.PlayTimeBean;
import com.zalvetra.classroom.database.dao.PlayTimeDao;

import java.util.ArrayList;
import java.util.List;

public class MediaManager {
    /**
     * 将LuBo2MediaBeen 转换成 MediaBeen,并判断播放位置是否在默认播放时间内.
     *
     * @param lst
     * @return
     */
    public static List<MediaBean> LuBo2MediaBeanList(@NonNull ArrayList<LuBoListBean.ClassList> lst) {
        // One DAO serves the whole call and is queried once per lesson, keyed by the live id
        // turned into a string.
        List<MediaBean> mediaBeenList = new ArrayList<>();
        PlayTimeDao playtimeDao = new PlayTimeDao();
        for (LuBoListBean.ClassList luBoBeen : lst) {
            MediaBean mediaBean = new MediaBean();
            // Each quality URL is aliCdn plus that quality's path plus "/output.m3u8". The
            // low-quality URL becomes the main video path.
            String strLow = StubApplication.aliCdn + luBoBeen.getLowPath() + "/output.m3u8";
            String strHigh = StubApplication.aliCdn + luBoBeen.getHighPath() + "/output.m3u8";
            String strMid = StubApplication.aliCdn + luBoBeen.getMidPath() + "/output.m3u8";
            String strHalf = StubApplication.aliCdn + luBoBeen.getOnePointHalfPath() + "/output.m3u8";
            String strTwo = StubApplication.aliCdn + luBoBeen.getTwoPath() + "/output.m3u8";
            mediaBean.setStrVideoPath(strLow);
            mediaBean.setHighPath(strHigh);
            mediaBean.setMidPath(strMid);
            mediaBean.setOnePointHalfPath(strHalf);
            mediaBean.setTwoPath(strTwo);
            mediaBean.setLessonName(luBoBeen.getLiveName());

            // A null result means no local record, so the server's position and status decide
            // below.
            PlayTimeBean playTimeBean = playtimeDao.query(luBoBeen.getLiveId() + "");
            //如果本地记录的播放位置比服务器的新30秒以上,就在此位置播放.
            if (playTimeBean != null && (playTimeBean.getRecord_time() - 30000L) > luBoBeen.getCurrentTimeMillis()) {
                //如果视频播放即将结束,则从头开始播放
                if (playTimeBean.getPlay_time() + 10 >= playTimeBean.getTotal_time()) {
                    // The local record wins only when record_time minus 30000 ms exceeds the
                    // server time. For example, 100000 - 30000 = 70000 > 65000 wins. If play_time
                    // + 10 reaches total_time it restarts, so 595 of 600 gives 605 >= 600 and a
                    // start of 0.
                    mediaBean.setCurrPosition(0);
                } else {
                    mediaBean.setCurrPosition(playTimeBean.getPlay_time());
                }
            } else {  //否则判断是否播放完毕,如果播放完毕,则从头开始,否则,使用本次最后播放的位置
                // Only this exact fully-watched status text restarts at 0; any other text resumes
                // at the server's play position.
                if (luBoBeen.getStatueText().equals("观看100.00%"))
                    mediaBean.setCurrPosition(0);
                else
                    mediaBean.setCurrPosition(luBoBeen.getPlayPosition());
            }
            mediaBean.setLessonId(luBoBeen.getLiveId());
            mediaBeenList.add(mediaBean);
        }
        return mediaBeenList;
    }

    /**
     * 将LiveClassHuiFangBean 转换成 MediaBeen,并判断播放位置是否在默认播放时间内.
     *
     * @param lst
     * @return
     */
    public static List<MediaBean> HuiFang2MediaBeanList(@NonNull ArrayList<LiveClassHuiFangBean.ClassList> lst) {
        // Follows the same URL building and resume rules as LuBo2MediaBeanList, but takes replay
        // list items.
        List<MediaBean> mediaBeenList = new ArrayList<>();
        PlayTimeDao playtimeDao = new PlayTimeDao();
        for (LiveClassHuiFangBean.ClassList luBoBeen : lst) {
            MediaBean mediaBean = new MediaBean();
            String strLow = StubApplication.aliCdn + luBoBeen.getLowPath() + "/output.m3u8";
            String strHigh = StubApplication.aliCdn + luBoBeen.getHighPath() + "/output.m3u8";
            String strMid = StubApplication.aliCdn + luBoBeen.getMidPath() + "/output.m3u8";
            String strHalf = StubApplication.aliCdn + luBoBeen.getOnePointHalfPath() + "/output.m3u8";
            String strTwo = StubApplication.aliCdn + luBoBeen.getTwoPath() + "/output.m3u8";
            mediaBean.setStrVideoPath(strLow);
            mediaBean.setHighPath(strHigh);
            mediaBean.setMidPath(strMid);
            mediaBean.setOnePointHalfPath(strHalf);
            mediaBean.setTwoPath(strTwo);
            mediaBean.setLessonName(luBoBeen.getLiveName());

            PlayTimeBean playTimeBean = playtimeDao.query(luBoBeen.getLiveId() + "");
            //如果本地记录的播放位置比服务器的新30秒以上,就在此位置播放.
            if (playTimeBean != null && (playTimeBean.getRecord_time() - 30000L) > luBoBeen.getCurrentTimeMillis()) {
                //如果视频播放即将结束,则从头开始播放
                if (playTimeBean.getPlay_time() + 10 >= playTimeBean.getTotal_time()) {
                    // As above, a local record more than 30 s newer than the server time wins, and
                    // one within 10 of the end restarts at 0.
                    mediaBean.setCurrPosition(0);
                } else {
                    mediaBean.setCurrPosition(playTimeBean.getPlay_time());
                }

            } else {  //否则判断是否播放完毕,如果播放完毕,则从头开始,否则,使用本次最后播放的位置
                if (luBoBeen.getStatueText().equals("观看100.00%"))
                    mediaBean.setCurrPosition(0);
                else
                    mediaBean.setCurrPosition(luBoBeen.getPlayPosition());
            }
            mediaBean.setLessonId(luBoBeen.getLiveId());
            mediaBeenList.add(mediaBean);
        }
        return mediaBeenList;
    }

    /**
     * 将liveRecord 转换成 MediaBeen.
     *
     * @param lst
     * @return
     */
    public static List<MediaBean> liveRecord2MediaBeanList(@NonNull List<LivePlayBackListResult.InfoBean.LiveListsBean> lst) {
        List<MediaBean> mediaBeenList = new ArrayList<>();
        for (LivePlayBackListResult.InfoBean.LiveListsBean luBoBeen : lst) {
            MediaBean mediaBean = new MediaBean();

            // Only the low-quality URL gets a suffix here, built from the TS top URL plus
            // "/low.m3u8". The other qualities are aliCdn plus their path with nothing appended.
            String strLow = StubApplication.aliCdn + luBoBeen.getTSTopUrl() + "/low.m3u8";
            String strHigh = StubApplication.aliCdn + luBoBeen.getHighPath();
            String strMid = StubApplication.aliCdn + luBoBeen.getMidPath();
            String strHalf = StubApplication.aliCdn + luBoBeen.getOnePointHalfPath();
            String strTwo = StubApplication.aliCdn + luBoBeen.getTwoPath();

            mediaBean.setStrVideoPath(strLow);
            mediaBean.setHighPath(strHigh);
            mediaBean.setMidPath(strMid);
            mediaBean.setOnePointHalfPath(strHalf);
            mediaBean.setTwoPath(strTwo);
            mediaBean.setLessonName(luBoBeen.getLiveName());
            // Unlike the two methods above, no resume position is set and the id comes from
            // getLessonId.
            mediaBean.setLessonId(luBoBeen.getLessonId());
            mediaBeenList.add(mediaBean);
        }
        return mediaBeenList;
    }

    /**
     * 将CourseBean 转换成 MediaBeen.
     *
     * @param lst
     * @return
     */
    public static List<MediaBean> downLoad2MediaBeanList(@NonNull List<CourseBean> lst) {
        List<MediaBean> mediaBeanList = new ArrayList<>();
        for (CourseBean downLoadBean : lst) {
            MediaBean mediaBean = new MediaBean();
            // Downloads play from their local path with no CDN prefix.
            mediaBean.setStrVideoPath(downLoadBean.localPath);
            mediaBean.setLessonName(downLoadBean.name);
            mediaBean.setLessonId(downLoadBean.serverId);

            // A fresh DAO is created for each course, queried by serverId as a string.
            PlayTimeDao playtimeDao = new PlayTimeDao();
            int currPosition = 0;
            PlayTimeBean playTimeBean = playtimeDao.query(downLoadBean.serverId + "");
            if (playTimeBean != null) {
                currPosition = playTimeBean.getPlay_time();
                // Restarts when 2 or less remains. For example, total 300 and play 299 leaves 1,
                // so the start is 0. Without a record the start stays 0.
                if (playTimeBean.getTotal_time() - currPosition <= 2) {  //播放完毕则从头开始播放
                    currPosition = 0;
                }
            }
            mediaBean.setCurrPosition(currPosition);

            mediaBeanList.add(mediaBean);
        }
        return mediaBeanList;
    }
}
