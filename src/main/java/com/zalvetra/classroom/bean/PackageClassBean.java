/*
 * Models a package's classes as a tree. The top list holds groups, each group holds classes, and
 * each class may hold further classes of the same type through its own ClassList. Every node
 * carries a Level and a Type beside its name. Only getters are exposed, so the tree is read as
 * received. Code that walks it must allow any depth, and must treat a null or empty ClassList as
 * the end of a branch.
 */
package com.zalvetra.classroom.bean;

import java.util.List;

/**
 * The classes of a bought package as a tree: groups, their classes and the classes' sub-classes.
 */
public class PackageClassBean extends BaseResult {
    private List<InfoBean> Info;

    public List<InfoBean> getInfo() {
        return Info;
    }

    /**
     * A group node; unlike the class nodes below it, it has a ClassType but no ClassId or counts.
     */
    public static class InfoBean {
        private int Level;
        private int ClassType;
        private String ClassName;
        private int Type;
        private List<ClassListBean> ClassList;

        public int getLevel() {
            return Level;
        }

        public int getClassType() {
            return ClassType;
        }

        public String getClassName() {
            return ClassName;
        }

        public int getType() {
            return Type;
        }

        public List<ClassListBean> getClassList() {
            return ClassList;
        }

        /**
         * JiangYiCount and KeJieCount are the numbers of handouts and lessons.
         */
        public static class ClassListBean {
            private int Level;
            private int ClassId;
            private String ClassName;
            private int Type;
            private int ShowType;
            private int JiangYiCount;
            private int KeJieCount;
            private String Imgurl;
            /**
             * The list has the node's own type, so nesting has no fixed depth and one recursive
             * walk covers every level below the groups.
             */
            private List<ClassListBean> ClassList;

            public int getLevel() {
                return Level;
            }

            public int getClassId() {
                return ClassId;
            }

            public String getClassName() {
                return ClassName;
            }

            public int getType() {
                return Type;
            }

            public int getShowType() {
                return ShowType;
            }

            public int getJiangYiCount() {
                return JiangYiCount;
            }

            public int getKeJieCount() {
                return KeJieCount;
            }

            public String getImgurl() {
                return Imgurl;
            }

            public List<ClassListBean> getClassList() {
                return ClassList;
            }
        }
    }
}
