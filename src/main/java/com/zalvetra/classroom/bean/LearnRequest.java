/*
 * Builds a request body holding the logged-in user's id and a list of per-lesson playback records.
 * The constructor sets only UserId, so Record stays null until setRecord is called. Each
 * RecordBean is fully set by its constructor, and its four values change only through its setters.
 */
package com.zalvetra.classroom.bean;

import java.util.List;

public class LearnRequest {
    /**
     * 当前登录的用户ID
     */
    private int UserId;
    private List<RecordBean> Record;


    public LearnRequest(int UserId) {
        this.UserId = UserId;
    }
    public int getUserId() {
        return UserId;
    }

    public void setUserId(int userId) {
        UserId = userId;
    }

    public List<RecordBean> getRecord() {
        return Record;
    }

    public void setRecord(List<RecordBean> record) {
        Record = record;
    }

    public static class RecordBean {
        private int LessonId;
        private int TotalLength;
        private int PlayLength;
        /**
         * LastPlayTime is a long while the lengths are ints, so it can hold values beyond int's
         * range, and callers must not narrow it.
         */
        private long LastPlayTime;

        /**
         * Arguments follow field order: lesson id, total length, played length, last play time.
         * Two adjacent int lengths make it easy to swap TotalLength and PlayLength without any
         * error.
         */
        public RecordBean(int LessonId, int TotalLength, int PlayLength, long LastPlayTime) {
            this.LessonId = LessonId;
            this.TotalLength = TotalLength;
            this.PlayLength = PlayLength;
            this.LastPlayTime = LastPlayTime;
        }

        public int getLessonId() {
            return LessonId;
        }

        public void setLessonId(int LessonId) {
            this.LessonId = LessonId;
        }

        public int getTotalLength() {
            return TotalLength;
        }

        public void setTotalLength(int TotalLength) {
            this.TotalLength = TotalLength;
        }

        public int getPlayLength() {
            return PlayLength;
        }

        public void setPlayLength(int PlayLength) {
            this.PlayLength = PlayLength;
        }

        public long getLastPlayTime() {
            return LastPlayTime;
        }

        public void setLastPlayTime(long LastPlayTime) {
            this.LastPlayTime = LastPlayTime;
        }
    }
}
