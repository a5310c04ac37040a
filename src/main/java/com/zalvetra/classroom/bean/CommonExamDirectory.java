package com.zalvetra.classroom.bean;

import java.util.List;

/**
 * One level of the exam paper directory; each entry may carry its children in SubList.
 */
public class CommonExamDirectory extends BaseResult {
    private List<InfoBean> Info;

    public List<InfoBean> getInfo() {
        return Info;
    }

    public static class InfoBean {
        private int DirectoryId;
        private String DirectoryName;
        private int LevelId;
        /**
         * SubList has the same type as its parent, so the tree can nest to any depth. A leaf's
         * SubList may be null or empty.
         */
        private List<InfoBean> SubList;

        public int getDirectoryId() {
            return DirectoryId;
        }

        public String getDirectoryName() {
            return DirectoryName;
        }

        public int getLevelId() {
            return LevelId;
        }

        public List<InfoBean> getSubList() {
            return SubList;
        }
    }
}
