/*
 * Builds the request body for uploading learning records: a list of per-lesson playback entries
 * plus user identity, an app type and the device serial. The three-argument constructor fills in
 * the user id and auth key and sets OpType to 2. The list-only constructor leaves them unset and
 * sets OpType to 1. Both constructors fix AppType at 5.
 */
package com.zalvetra.classroom.bean;

import android.os.Build;
import android.text.TextUtils;

import java.util.List;

/**
 * 学习记录上传
 */
public class UserLearnRequest {
    private int UserId;
    private String UserAuthKey;
    private int AppType;
    /**
     * The initial 0 is always overwritten, because both constructors assign OpType.
     */
    private int OpType = 0;
    private String DeviceId;
    private List<ListBean> info;

    public UserLearnRequest( String userId, String userAuthKey, List<ListBean> datas) {
        // A null or empty id leaves UserId at 0; a non-numeric id makes Integer.valueOf throw
        // NumberFormatException, so no request is built.
        if (!TextUtils.isEmpty(userId)){
            UserId = Integer.valueOf(userId);
        }
        UserAuthKey = userAuthKey;
        AppType = 5;
        OpType = 2;
        info = datas;
        DeviceId = Build.SERIAL;
    }

    /**
     * In this form UserId stays 0 and UserAuthKey stays null.
     */
    public UserLearnRequest( List<ListBean> datas) {
        AppType = 5;
        OpType = 1;
        info = datas;
        DeviceId = Build.SERIAL;
    }

    public int getUserId() {
        return UserId;
    }

    public void setUserId(int userId) {
        UserId = userId;
    }

    public String getUserAuthKey() {
        return UserAuthKey;
    }

    public void setUserAuthKey(String userAuthKey) {
        UserAuthKey = userAuthKey;
    }

    public int getAppType() {
        return AppType;
    }

    public void setAppType(int appType) {
        AppType = appType;
    }

    /**
     * One lesson's playback record. The constructor takes milliseconds and stores seconds, but the
     * setters store their arguments unconverted, so values passed to them must already be in
     * seconds.
     */
    public static class ListBean {
        private String LessonId;
        private int TotalLength;
        private int PlayLength;
        private long LastPlayTime;
        private int Type;

        // 毫秒转换为秒
        public ListBean(String lessonId, int totalLength, int playLength, long lastPlayTime, int type) {
            LessonId = lessonId;
            // Integer division truncates: 2999 ms becomes 2 s and anything under 1000 ms becomes
            // 0; the long LastPlayTime is divided the same way.
            TotalLength = totalLength/1000;
            PlayLength = playLength/1000;
            LastPlayTime = lastPlayTime/1000;
            Type = type;
        }

        public String getLessonId() {
            return LessonId;
        }

        public void setLessonId(String lessonId) {
            LessonId = lessonId;
        }

        public int getTotalLength() {
            return TotalLength;
        }

        public void setTotalLength(int totalLength) {
            TotalLength = totalLength;
        }

        public int getPlayLength() {
            return PlayLength;
        }

        public void setPlayLength(int playLength) {
            PlayLength = playLength;
        }

        public long getLastPlayTime() {
            return LastPlayTime;
        }

        public void setLastPlayTime(long lastPlayTime) {
            LastPlayTime = lastPlayTime;
        }
    }
}
