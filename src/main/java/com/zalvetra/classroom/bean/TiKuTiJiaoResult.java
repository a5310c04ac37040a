/*
 * Adds a single String Info, null until set, to BaseResult.
 */
package com.zalvetra.classroom.bean;

public class TiKuTiJiaoResult extends BaseResult {

    private String Info;

    public String getInfo() {
        return Info;
    }

    public void setInfo(String Info) {
        this.Info = Info;
    }
}
