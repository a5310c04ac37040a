/*
 * Nests chapters to any depth, because SubClass holds the same InfoBean type; code that walks the
 * tree must recurse or keep a stack.
 */
package com.zalvetra.classroom.bean;

import java.util.List;

/**
 * The tree of question-bank chapters for a directory; each node holds its children in SubClass.
 */
public class ExamPageSubject extends BaseResult {
    private List<InfoBean> Info;

    public List<InfoBean> getInfo() {
        return Info;
    }

    public static class InfoBean {
        private int DirectoryID;
        private String DirectoryName;
        private int ParentId;
        private int Level;
        private int LevelState;
        /**
         * Stays null when a node's answer has no SubClass, so check for null as well as for an
         * empty list before descending.
         */
        private List<InfoBean> SubClass;

        public int getDirectoryID() {
            return DirectoryID;
        }

        public String getDirectoryName() {
            return DirectoryName;
        }

        public int getParentId() {
            return ParentId;
        }

        public int getLevel() {
            return Level;
        }

        public int getLevelState() {
            return LevelState;
        }

        public List<InfoBean> getSubClass() {
            return SubClass;
        }
    }
}
