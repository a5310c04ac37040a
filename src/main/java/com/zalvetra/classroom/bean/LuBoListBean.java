/*
 * Holds one page of a list: four paging counters and an Info list of ClassList entries. Each entry
 * has an id, name, teacher data, status text, a lecture-notes string, a group of alternative path
 * strings and two numbers, CurrentTimeMillis and PlayPosition. All methods only store or return
 * fields, with no validation or copying. Unset strings are null, and unset numbers are 0.
 */
package com.zalvetra.classroom.bean;

import java.util.List;

public class LuBoListBean extends BaseResult {

    /**
     * PageIndex : 0
     * PageSize : 0
     * PageCount : 0
     * TotalCount : 0
     * Info : [{"LiveId":0,"LiveName":"string","FullTeacherImg":"string","StatueText":"string"}]
     */

    private int PageIndex;
    private int PageSize;
    private int PageCount;
    /**
     * The counters are stored independently and never checked against each other or the size of
     * Info.
     */
    private int TotalCount;
    /**
     * Null until set; getInfo returns this same reference, so callers must null-check it and share
     * it.
     */
    private List<ClassList> Info;

    public int getPageIndex() {
        return PageIndex;
    }

    public void setPageIndex(int PageIndex) {
        this.PageIndex = PageIndex;
    }

    public int getPageSize() {
        return PageSize;
    }

    public void setPageSize(int PageSize) {
        this.PageSize = PageSize;
    }

    public int getPageCount() {
        return PageCount;
    }

    public void setPageCount(int PageCount) {
        this.PageCount = PageCount;
    }

    public int getTotalCount() {
        return TotalCount;
    }

    public void setTotalCount(int TotalCount) {
        this.TotalCount = TotalCount;
    }

    public List<ClassList> getInfo() {
        return Info;
    }

    public void setInfo(List<ClassList> Info) {
        this.Info = Info;
    }

    /**
     * Static, and shaped like LiveClassHuiFangBean.ClassList without Statue and PlayTime, but the
     * two types share no supertype, so code handling both must copy field by field.
     */
    public static class ClassList {
        /**
         * LiveId : 0
         * LiveName : string
         * FullTeacherImg : string
         * StatueText : string
         */

        private int LiveId;
        private String LiveName;
        private String FullTeacherImg;
        private String StatueText;
        /**
         * TeacherName and the fields after it are not among the sample keys; each stays null or 0
         * until its setter runs.
         */
        private String TeacherName;
        /**
         * A long, so values above the int range fit; it is 0 until setCurrentTimeMillis stores
         * one.
         */
        private long CurrentTimeMillis;
        private String JiangYiUrl;

        //TS模式
        private String TSTopUrl;
        /**
         * The five path strings are kept side by side and none is preferred here; choosing one and
         * handling a null path is left to the caller.
         */
        private String LowPath;
        private String MidPath;
        private String HighPath;
        private String OnePointHalfPath;
        private String TwoPath;
        /**
         * An int that is 0 until setPlayPosition is called; the class does not bound it.
         */
        private int PlayPosition;

        public long getCurrentTimeMillis() {
            return CurrentTimeMillis;
        }

        public void setCurrentTimeMillis(long currentTimeMillis) {
            CurrentTimeMillis = currentTimeMillis;
        }

        public String getJiangYiUrl() {
            return JiangYiUrl;
        }

        public void setJiangYiUrl(String jiangYiUrl) {
            JiangYiUrl = jiangYiUrl;
        }

        public String getTSTopUrl() {
            return TSTopUrl;
        }

        public void setTSTopUrl(String TSTopUrl) {
            this.TSTopUrl = TSTopUrl;
        }

        public String getLowPath() {
            return LowPath;
        }

        public void setLowPath(String lowPath) {
            LowPath = lowPath;
        }

        public String getMidPath() {
            return MidPath;
        }

        public void setMidPath(String midPath) {
            MidPath = midPath;
        }

        public String getHighPath() {
            return HighPath;
        }

        public void setHighPath(String highPath) {
            HighPath = highPath;
        }

        public String getOnePointHalfPath() {
            return OnePointHalfPath;
        }

        public void setOnePointHalfPath(String OnePointHalfPath) {
            this.OnePointHalfPath = OnePointHalfPath;
        }

        public String getTwoPath() {
            return TwoPath;
        }

        public void setTwoPath(String TwoPath) {
            this.TwoPath = TwoPath;
        }

        public String getTeacherName() {
            return TeacherName;
        }

        public void setTeacherName(String TeacherName) {
            this.TeacherName = TeacherName;
        }

        public String getFullTeacherImg() {
            return FullTeacherImg;
        }

        public void setFullTeacherImg(String FullTeacherImg) {
            this.FullTeacherImg = FullTeacherImg;
        }

        public String getStatueText() {
            return StatueText;
        }

        public void setStatueText(String StatueText) {
            this.StatueText = StatueText;
        }

        public int getLiveId() {
            return LiveId;
        }

        public void setLiveId(int LiveId) {
            this.LiveId = LiveId;
        }

        public String getLiveName() {
            return LiveName;
        }

        public void setLiveName(String LiveName) {
            this.LiveName = LiveName;
        }

        public int getPlayPosition() {
            return PlayPosition;
        }

        public void setPlayPosition(int playPosition) {
            PlayPosition = playPosition;
        }
    }
}
