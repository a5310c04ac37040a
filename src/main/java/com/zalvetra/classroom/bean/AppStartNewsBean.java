/*
 * Holds the ad list of api/appstartnew inside the MsgCode/ErrMsg envelope of BaseResult. Each
 * InfoBean is a flat record of an image, a link type and the ids a link may point to. Only
 * InfoBean is Serializable, so callers pass a single ad through an Intent, not the whole result.
 */
package com.zalvetra.classroom.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The start-up and banner ads from api/appstartnew. An InfoBean travels in an Intent as "ad_info",
 * so it is Serializable.
 */
public class AppStartNewsBean extends BaseResult {
    /**
     * Stays null until parsing or setInfo fills it, so callers check it before iterating.
     */
    private List<InfoBean> Info;

    public List<InfoBean> getInfo() {
        return Info;
    }

    public void setInfo(List<InfoBean> Info) {
        this.Info = Info;
    }

    /**
     * Every field is an int or a String, which keeps the record serializable; adding a field whose
     * type is not Serializable would make putting the ad in an Intent fail.
     */
    public static class InfoBean implements Serializable {
        private String Img;
        private int Linktype;
        private String NewSrc;
        private int IsShare;
        private int Examid;
        private int ClassId;
        private int DirectoryID;
        private String DirectoryName;

        public String getImg() {
            return Img;
        }

        public void setImg(String Img) {
            this.Img = Img;
        }

        public int getLinktype() {
            return Linktype;
        }

        public void setLinktype(int Linktype) {
            this.Linktype = Linktype;
        }

        public String getNewSrc() {
            return NewSrc;
        }

        public void setNewSrc(String NewSrc) {
            this.NewSrc = NewSrc;
        }

        public int getIsShare() {
            return IsShare;
        }

        public void setIsShare(int IsShare) {
            this.IsShare = IsShare;
        }

        public int getExamid() {
            return Examid;
        }

        public void setExamid(int Examid) {
            this.Examid = Examid;
        }

        public int getClassId() {
            return ClassId;
        }

        public void setClassId(int ClassId) {
            this.ClassId = ClassId;
        }

        public int getDirectoryID() {
            return DirectoryID;
        }

        public void setDirectoryID(int DirectoryID) {
            this.DirectoryID = DirectoryID;
        }

        public String getDirectoryName() {
            return DirectoryName;
        }

        public void setDirectoryName(String DirectoryName) {
            this.DirectoryName = DirectoryName;
        }
    }
}
