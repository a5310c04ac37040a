/*
 * Plain result holder for a problem submission, with a message code, an error message and an
 * untyped Info payload that callers must cast; it does not extend BaseResult.
 */
package com.zalvetra.classroom.bean;

public class SumbmitProblemResult {

    private String MsgCode;
    private String ErrMsg;
    private Object Info;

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

    public Object getInfo() {
        return Info;
    }

    public void setInfo(Object Info) {
        this.Info = Info;
    }
}
