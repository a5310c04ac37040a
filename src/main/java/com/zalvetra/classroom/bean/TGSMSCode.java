package com.zalvetra.classroom.bean;

/**
 * Answer of the old API to SMS-code checks and password changes: errCode "0" means success, and
 * message is the text to show otherwise.
 */
public class TGSMSCode {
    /**
     * This is a string, so success is tested with equals("0"). A value such as "00" does not count
     * as success.
     */
    private String errCode;
    private String message;

    public String geterrCode() {
        return errCode;
    }

    public String getMessage() {
        return message;
    }
}
