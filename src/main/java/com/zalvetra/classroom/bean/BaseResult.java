package com.zalvetra.classroom.bean;

/**
 * Envelope shared by the server's answers: MsgCode ("001" on success) and ErrMsg.
 */
public class BaseResult {
    private String MsgCode;
    private String ErrMsg;

    /**
     * MsgCode is a String and is null when absent. Compare it with "001".equals(...), not ==.
     */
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
}
