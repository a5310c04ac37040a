/*
 * Wraps the directory list in the BaseResult envelope. Info is typed as a list of LikeClassBean,
 * so the nested InfoBean below is a separate shape: a directory whose Sub list goes exactly one
 * level deeper, with no further nesting.
 */
package com.zalvetra.classroom.bean;

import java.util.List;

/**
 * The directory (exam subject) tree from NewClass/getColumn.
 */
public class DirectoryResult extends BaseResult {
    private List<LikeClassBean> Info;

    public List<LikeClassBean> getInfo() {
        return Info;
    }

    /**
     * Replaces the whole list; the caller's list is stored as it is, not copied.
     */
    public void setInfo(List<LikeClassBean> Info) {
        this.Info = Info;
    }

    /** One top-level directory of the stored list, read by the older list screens. */
    public static class InfoBean {
        private int DirectoryID;
        private String DirectoryName;
        private List<SubBean> Sub;

        public int getDirectoryID() {
            return DirectoryID;
        }

        public String getDirectoryName() {
            return DirectoryName;
        }

        public List<SubBean> getSub() {
            return Sub;
        }

        public static class SubBean {
            private int DirectoryID;
            private String DirectoryName;

            public int getDirectoryID() {
                return DirectoryID;
            }

            public String getDirectoryName() {
                return DirectoryName;
            }
        }
    }
}
