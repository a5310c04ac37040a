/*
 * Splits the liked-course answer into two lists under one Info object. Edited uses the same
 * LikeClassBean type as DirectoryResult's list, so chosen directories have the same shape as the
 * full list. Editable is a two-level tree from group to directory, and only its leaves carry a
 * State.
 */
package com.zalvetra.classroom.bean;

import java.util.List;

/**
 * The user's liked course directories: Edited holds the chosen ones, Editable the groups that can
 * be chosen from.
 */
public class EditCoursesBean extends BaseResult {
    private InfoBean Info;

    public InfoBean getInfo() {
        return Info;
    }

    public static class InfoBean {
        private List<EditableBean> Editable;
        private List<LikeClassBean> Edited;

        public List<EditableBean> getEditable() {
            return Editable;
        }

        public List<LikeClassBean> getEdited() {
            return Edited;
        }

        /**
         * A group heading with its own DirectoryID and name; the directories that can be chosen
         * sit in Sub.
         */
        public static class EditableBean {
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

            /**
             * State 2 marks a directory that is already chosen.
             */
            public static class SubBean {
                private int DirectoryID;
                private String DirectoryName;
                private int State;

                public int getDirectoryID() {
                    return DirectoryID;
                }

                public String getDirectoryName() {
                    return DirectoryName;
                }

                public int getState() {
                    return State;
                }
            }
        }
    }
}
