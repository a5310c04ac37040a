/*
 * Serializable result holder with a message code, an error message and a list of report entries.
 * The entry type comes from TestReportBean, so any change to TestReportBean.InfoBean changes what
 * this class carries.
 */
package com.zalvetra.classroom.bean;

import java.io.Serializable;
import java.util.List;

public class TestReportBeanOld implements Serializable {

    private String MsgCode;
    private String ErrMsg;
    private List<TestReportBean.InfoBean> Info;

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

    public List<TestReportBean.InfoBean> getInfo() {
        return Info;
    }

    public void setInfo(List<TestReportBean.InfoBean> Info) {
        this.Info = Info;
    }

}
