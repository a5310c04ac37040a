/*
 * Models a directory list payload: MsgCode, ErrMsg and Info, a list of id and name pairs.
 */
package com.zalvetra.classroom.bean;

import java.util.List;

/**
 * Does not extend BaseResult and instead declares MsgCode and ErrMsg itself. Both are strings, so
 * code checking MsgCode must compare text, not numbers.
 */
public class LanMuData {

    private String MsgCode;
    private String ErrMsg;
    private List<InfoBean> Info;

    public String getMsgCode() {
        return MsgCode;
    }

    public void setMsgCode(String MsgCode) {
        this.MsgCode = MsgCode;
    }

    public String getErrMsg() {
        return ErrMsg;
    }

    public void setErrMsg(String ErrMsg) {
        this.ErrMsg = ErrMsg;
    }

    public List<InfoBean> getInfo() {
        return Info;
    }

    public void setInfo(List<InfoBean> Info) {
        this.Info = Info;
    }

    public static class InfoBean {
        private int DirectoryID;
        private String DirectoryName;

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
