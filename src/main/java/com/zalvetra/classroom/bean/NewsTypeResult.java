package com.zalvetra.classroom.bean;

import java.util.List;

/**
 * The article types (tabs) of an exam's news list.
 */
public class NewsTypeResult extends BaseResult {
    private List<InfoBean> Info;

    public List<InfoBean> getInfo() {
        return Info;
    }

    /**
     * DirectoryID is not sent by the server; the screen sets it to the current directory.
     */
    public static class InfoBean {
        private int TypeId;
        private String TypeName;
        /**
         * Read this only after setDirectoryID; before that it is 0.
         */
        private int DirectoryID;

        public int getTypeId() {
            return TypeId;
        }

        public String getTypeName() {
            return TypeName;
        }

        public int getDirectoryID() {
            return DirectoryID;
        }

        /**
         * This is the only setter in this bean; every other field comes solely from the server's
         * JSON.
         */
        public void setDirectoryID(int DirectoryID) {
            this.DirectoryID = DirectoryID;
        }
    }
}
