/*
 * Holds one page of free classes as received: the entries sit in Info and the overall count in
 * TotalCount. Each entry nests its own list of teachers, and every type here exposes only getters,
 * so callers read the values but cannot change the fields.
 */
package com.zalvetra.classroom.bean;

import java.util.List;

/**
 * One page of free (trial) classes, with TotalCount for paging.
 */
public class FreeClassListBean extends BaseResult {
    /**
     * Counts entries across all pages, so it can exceed the size of Info; it stays 0 if never set.
     */
    private int TotalCount;
    private List<InfoBean> Info;

    public int getTotalCount() {
        return TotalCount;
    }

    /**
     * Returns the held list itself rather than a copy, so a caller that edits it edits this bean.
     */
    public List<InfoBean> getInfo() {
        return Info;
    }

    public static class InfoBean {
        private int ClassId;
        private String ClassName;
        private String ClassImg;
        private int ClassShowType;
        private int ExamId;
        private String ExamName;
        private int LearnCount;
        /**
         * The same list object is handed out by getTeachers; it is null if never set.
         */
        private List<Teacher> Teachers;

        public int getClassId() {
            return ClassId;
        }

        public String getClassName() {
            return ClassName;
        }

        public String getClassImg() {
            return ClassImg;
        }

        public int getClassShowType() {
            return ClassShowType;
        }

        public int getExamId() {
            return ExamId;
        }

        public String getExamName() {
            return ExamName;
        }

        public int getLearnCount() {
            return LearnCount;
        }

        public List<Teacher> getTeachers() {
            return Teachers;
        }

        public static class Teacher {
            private String TeacherName;
            private String BigImagePath;

            public String getTeacherName() {
                return TeacherName;
            }

            public String getBigImagePath() {
                return BigImagePath;
            }
        }
    }
}
