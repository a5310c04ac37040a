package com.zalvetra.classroom.bean;

import java.util.List;

/**
 * A free (trial) class with its lessons and the lesson and position where playback should resume.
 */
public class FreeClassDetailBean extends BaseResult {
    private InfoBean Info;

    public InfoBean getInfo() {
        return Info;
    }

    /**
     * PlayIndex is the lesson to resume and PlayPosition the position in it, in seconds.
     */
    public static class InfoBean {
        private String ClassName;
        private String ClassTeacher;
        /**
         * The type does not bound PlayIndex, so check it against LessonList's size before
         * indexing. A missing key gives 0, and an empty list has no lesson 0.
         */
        private int PlayIndex;
        /**
         * A player API that seeks in milliseconds needs this times 1000: a PlayPosition of 95
         * becomes 95000.
         */
        private int PlayPosition;
        private List<LessonListBean> LessonList;

        public String getClassName() {
            return ClassName;
        }

        public String getClassTeacher() {
            return ClassTeacher;
        }

        public int getPlayIndex() {
            return PlayIndex;
        }

        public int getPlayPosition() {
            return PlayPosition;
        }

        public List<LessonListBean> getLessonList() {
            return LessonList;
        }

        /**
         * The *Path fields are stream paths relative to the CDN base, one per quality.
         */
        public static class LessonListBean {
            private int LessonId;
            private String LessonName;
            private String LessonTeacher;
            private String KeShi;
            /**
             * Each path needs the CDN base prepended before playback. A quality the server leaves
             * out comes back null, not empty.
             */
            private String LowPath;
            private String MidPath;
            private String HighPath;
            private String OnePointHalfPath;
            private String TwoPath;

            public int getLessonId() {
                return LessonId;
            }

            public String getLessonName() {
                return LessonName;
            }

            public String getLessonTeacher() {
                return LessonTeacher;
            }

            public String getKeShi() {
                return KeShi;
            }

            public String getLowPath() {
                return LowPath;
            }

            public String getMidPath() {
                return MidPath;
            }

            public String getHighPath() {
                return HighPath;
            }

            public String getOnePointHalfPath() {
                return OnePointHalfPath;
            }

            public String getTwoPath() {
                return TwoPath;
            }
        }
    }
}
