/*
 * Holds a page of trial classes: a result string, three int paging counters and a list of
 * ClassListBean entries. Each entry has an id, a name, an image, a learn count kept as a string
 * and an int play type. The code only stores and returns these values and never computes or
 * validates them.
 */
package com.zalvetra.classroom.bean;

import java.util.List;

public class TrialSessionBean {

    private String Result;
    private int TotalCount;
    private int RecordCount;
    private int PageCount;
    /**
     * Null until setClassList is called; getClassList returns that same list, not a copy.
     */
    private List<ClassListBean> ClassList;

    public String getResult() {
        return Result;
    }

    public void setResult(String Result) {
        this.Result = Result;
    }

    public int getTotalCount() {
        return TotalCount;
    }

    public void setTotalCount(int TotalCount) {
        this.TotalCount = TotalCount;
    }

    public int getRecordCount() {
        return RecordCount;
    }

    public void setRecordCount(int RecordCount) {
        this.RecordCount = RecordCount;
    }

    public int getPageCount() {
        return PageCount;
    }

    public void setPageCount(int PageCount) {
        this.PageCount = PageCount;
    }

    public List<ClassListBean> getClassList() {
        return ClassList;
    }

    public void setClassList(List<ClassListBean> ClassList) {
        this.ClassList = ClassList;
    }

    /**
     * This class is static nested, so entries can be built without a TrialSessionBean instance.
     */
    public static class ClassListBean {

        private String ClassId;
        private String ClassName;
        private String ClassImg;
        /**
         * LearnCount is a String, unlike the int counters on the outer bean, so any numeric use
         * needs parsing by the caller.
         */
        private String LearnCount;
        private int isPlayType;

        public String getClassId() {
            return ClassId;
        }

        public void setClassId(String ClassId) {
            this.ClassId = ClassId;
        }

        public String getClassName() {
            return ClassName;
        }

        public void setClassName(String ClassName) {
            this.ClassName = ClassName;
        }

        public String getClassImg() {
            return ClassImg;
        }

        public void setClassImg(String ClassImg) {
            this.ClassImg = ClassImg;
        }

        public String getLearnCount() {
            return LearnCount;
        }

        public void setLearnCount(String LearnCount) {
            this.LearnCount = LearnCount;
        }

        public int getIsPlayType() {
            return isPlayType;
        }

        public void setIsPlayType(int isPlayType) {
            this.isPlayType = isPlayType;
        }
    }
}
