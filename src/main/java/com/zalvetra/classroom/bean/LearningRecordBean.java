/*
 * Models one page of a user's learning history: paging counters plus Info, a list of entries. Each
 * entry gives lesson and class ids, the lesson name, the last viewing time and second, and several
 * URL or path strings. Values are stored as delivered, and nothing here computes a page count or
 * picks among the paths.
 */
package com.zalvetra.classroom.bean;

import java.util.List;

public class LearningRecordBean extends BaseResult {


    /**
     * The four counters are independent. With TotalCount 45 and PageSize 20, ceil(45/20) gives 3,
     * yet the bean stores whatever PageCount arrives.
     */
    private int PageSize;
    private int PageIndex;
    private int PageCount;
    private int TotalCount;
    private List<InfoBean> Info;


    public int getPageSize() {
        return PageSize;
    }

    public void setPageSize(int pageSize) {
        PageSize = pageSize;
    }

    public int getPageIndex() {
        return PageIndex;
    }

    public void setPageIndex(int pageIndex) {
        PageIndex = pageIndex;
    }

    public int getPageCount() {
        return PageCount;
    }

    public void setPageCount(int pageCount) {
        PageCount = pageCount;
    }

    public int getTotalCount() {
        return TotalCount;
    }

    public void setTotalCount(int totalCount) {
        TotalCount = totalCount;
    }


    public List<InfoBean> getInfo() {
        return Info;
    }

    public void setInfo(List<InfoBean> info) {
        Info = info;
    }

    /**
     * Field names mix cases: lessonId, classId, lessonName, lastTime and lastPlaySecond start in
     * lower case, while TSTopUrl and the path fields start with capitals. With name-based mapping,
     * each key must match this exact casing.
     */
    public static class InfoBean {
        private int lessonId;
        private int classId;
        private String lessonName;
        /**
         * lastTime is text while lastPlaySecond is an int, so comparing times needs parsing first.
         */
        private String lastTime;
        private int lastPlaySecond;
        private String TSTopUrl;
        /**
         * MidPath, HighPath, OnePointHalfPath and TwoPath are independent strings, and any of them
         * may be null. Choosing among them is left to the caller.
         */
        private String MidPath;
        private String HighPath;
        private String OnePointHalfPath;
        private String TwoPath;
        private String KeShiStr;

        public int getLessonId() {
            return lessonId;
        }

        public void setLessonId(int lessonId) {
            this.lessonId = lessonId;
        }

        public int getClassId() {
            return classId;
        }

        public void setClassId(int classId) {
            this.classId = classId;
        }

        public String getLessonName() {
            return lessonName;
        }

        public void setLessonName(String lessonName) {
            this.lessonName = lessonName;
        }

        public String getLastTime() {
            return lastTime;
        }

        public void setLastTime(String lastTime) {
            this.lastTime = lastTime;
        }

        public int getLastPlaySecond() {
            return lastPlaySecond;
        }

        public void setLastPlaySecond(int lastPlaySecond) {
            this.lastPlaySecond = lastPlaySecond;
        }

        public String getTSTopUrl() {
            return TSTopUrl;
        }

        public void setTSTopUrl(String TSTopUrl) {
            this.TSTopUrl = TSTopUrl;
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

        public String getKeShiStr() {
            return KeShiStr;
        }

        public void setKeShiStr(String KeShiStr) {
            this.KeShiStr = KeShiStr;
        }

    }
}
