/*
 * Holds one page of a paged response: four paging counters and an Info list of ClassList entries.
 * Each entry bundles several alternative path strings, a teacher's name and image, a status code
 * with its text, and the int and long fields CurrentTimeMillis and PlayPosition. All methods are
 * plain field reads and writes with no validation or copying, so unset strings are null and unset
 * numbers 0. Field names match the keys in the sample JSON in the doc comments, capitals included.
 */
package com.zalvetra.classroom.bean;

import java.util.List;

public class LiveClassHuiFangBean extends BaseResult {
    /**
     * PageIndex : 0
     * PageSize : 0
     * PageCount : 0
     * TotalCount : 0
     * Info : [{"LiveId":0,"LiveName":"string","TeacherName":"string","JiangYiUrl":"string","FullTeacherImg":"string","Statue":0,"StatueText":"string","LowPath":"string","MidPath":"string","HighPath":"string","OnePointHalfPath":"string","TwoPath":"string","TSTopUrl":"string","PlayTime":"string"}]
     */

    private int PageIndex;
    private int PageSize;
    private int PageCount;
    /**
     * The paging counters are stored independently; nothing ties TotalCount to the number of
     * entries in Info.
     */
    private int TotalCount;
    /**
     * Null until set; getInfo hands out this same reference, so edits through it change the bean.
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
     * Declared static, so an entry can be built with new LiveClassHuiFangBean.ClassList() without
     * any outer instance.
     */
    public static class ClassList {
        /**
         * LiveId : 0
         * LiveName : string
         * TeacherName : string
         * JiangYiUrl : string
         * FullTeacherImg : string
         * Statue : 0
         * StatueText : string
         * LowPath : string
         * MidPath : string
         * HighPath : string
         * OnePointHalfPath : string
         * TwoPath : string
         * TSTopUrl : string
         * PlayTime : string
         * CurrentTimeMillis : long
         */

        private int LiveId;
        private String LiveName;
        private String TeacherName;
        private String JiangYiUrl;
        private String FullTeacherImg;
        private int Statue;
        private String StatueText;
        /**
         * LowPath, MidPath, HighPath, OnePointHalfPath and TwoPath are kept side by side; the
         * class never chooses among them, so picking one and handling a null path is the caller's
         * job.
         */
        private String LowPath;
        private String MidPath;
        private String HighPath;
        private String OnePointHalfPath;
        private String TwoPath;
        /**
         * TSTopUrl is one more independent string, also null when unset.
         */
        private String TSTopUrl;
        /**
         * PlayTime is kept as text and never parsed here, so no format is enforced.
         */
        private String PlayTime;
        /**
         * Declared long, unlike the int fields, so values above 2,147,483,647 fit without being
         * cut down; it is 0 until setCurrentTimeMillis is called.
         */
        private long CurrentTimeMillis;
        /**
         * Not among the sample keys; an int that stays 0 until setPlayPosition stores a value.
         */
        private int PlayPosition;

        public long getCurrentTimeMillis() {
            return CurrentTimeMillis;
        }

        /**
         * The parameter is lower-case, so the bare field name refers to the field; the same form
         * is used in setJiangYiUrl and setPlayPosition.
         */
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

        public void setLowPath(String LowPath) {
            this.LowPath = LowPath;
        }

        public String getMidPath() {
            return MidPath;
        }

        public void setMidPath(String MidPath) {
            this.MidPath = MidPath;
        }

        public String getHighPath() {
            return HighPath;
        }

        public void setHighPath(String HighPath) {
            this.HighPath = HighPath;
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


        public int getStatue() {
            return Statue;
        }

        public void setStatue(int Statue) {
            this.Statue = Statue;
        }


        public String getPlayTime() {
            return PlayTime;
        }

        public void setPlayTime(String PlayTime) {
            this.PlayTime = PlayTime;
        }

        public int getPlayPosition() {
            return PlayPosition;
        }

        public void setPlayPosition(int playPosition) {
            PlayPosition = playPosition;
        }
    }
}
