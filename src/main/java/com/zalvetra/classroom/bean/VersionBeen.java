/*
 * Adds to BaseResult an InfoBean of update details: an edition string, int flags, a DistinguishAPP
 * value, a download URL, change text and a file size. Nothing here compares editions or decides on
 * an update; values are only stored and returned.
 */
package com.zalvetra.classroom.bean;

public class VersionBeen extends BaseResult{

    private InfoBean Info;

    public InfoBean getInfo() {
        return Info;
    }

    public void setInfo(InfoBean Info) {
        this.Info = Info;
    }

    /**
     * Unlike the exam beans, neither this class nor VersionBeen implements Serializable.
     */
    public  static class InfoBean {
        /**
         * Edition : 版本号
         * IsUpdate : 是否升级
         * Mandatoryupdating : 是否强制更新
         * DownloadUrl : 下载链接
         * Contents : 升级内容
         * IsCheck : 是否是审核版本
         * FileSize : 文件大小
         */

        private String Edition;
        /**
         * The flag fields are ints, so a missing value reads 0 and callers decide what each number
         * means.
         */
        private int IsUpdate;
        private int Mandatoryupdating;
        private int DistinguishAPP;
        /**
         * DownloadUrl and FileSize are Strings stored as given; nothing here checks the URL or
         * parses the size into a number.
         */
        private String DownloadUrl;
        private String Contents;
        private int IsCheck;
        private String FileSize;

        public String getEdition() {
            return Edition;
        }

        public void setEdition(String Edition) {
            this.Edition = Edition;
        }

        public int getIsUpdate() {
            return IsUpdate;
        }

        public void setIsUpdate(int IsUpdate) {
            this.IsUpdate = IsUpdate;
        }

        public int getMandatoryupdating() {
            return Mandatoryupdating;
        }

        public void setMandatoryupdating(int Mandatoryupdating) {
            this.Mandatoryupdating = Mandatoryupdating;
        }

        public int getDistinguishAPP() {
            return DistinguishAPP;
        }

        public void setDistinguishAPP(int DistinguishAPP) {
            this.DistinguishAPP = DistinguishAPP;
        }

        public String getDownloadUrl() {
            return DownloadUrl;
        }

        public void setDownloadUrl(String DownloadUrl) {
            this.DownloadUrl = DownloadUrl;
        }

        public String getContents() {
            return Contents;
        }

        public void setContents(String Contents) {
            this.Contents = Contents;
        }

        public int getIsCheck() {
            return IsCheck;
        }

        public void setIsCheck(int IsCheck) {
            this.IsCheck = IsCheck;
        }

        public String getFileSize() {
            return FileSize;
        }

        public void setFileSize(String FileSize) {
            this.FileSize = FileSize;
        }
    }
}
