/*
 * Serializable result holder with a message code, message text, an extra-data string and a list of
 * entries, each reached through a plain getter and setter.
 */
package com.zalvetra.classroom.bean;

import java.io.Serializable;
import java.util.List;

public class TiKuResult implements Serializable {

    private String MsgCode;
    private String MsgContent;
    private String ExtData;
    /**
     * Wildcard element type: callers read entries only as Object and must cast them, and nothing
     * but null can be added through this reference.
     */
    private List<?> ListContainer;

    public String getMsgCode() {
        return MsgCode;
    }

    public void setMsgCode(String MsgCode) {
        this.MsgCode = MsgCode;
    }

    public String getMsgContent() {
        return MsgContent;
    }

    public void setMsgContent(String MsgContent) {
        this.MsgContent = MsgContent;
    }

    public String getExtData() {
        return ExtData;
    }

    public void setExtData(String ExtData) {
        this.ExtData = ExtData;
    }

    public List<?> getListContainer() {
        return ListContainer;
    }

    public void setListContainer(List<?> ListContainer) {
        this.ListContainer = ListContainer;
    }
}
