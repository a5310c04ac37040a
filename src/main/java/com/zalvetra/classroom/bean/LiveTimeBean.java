/*
 * Holds a response whose Info is a single string, stored and returned unchanged.
 */
package com.zalvetra.classroom.bean;

public class LiveTimeBean extends BaseResult {

    /**
     * Info : string
     */

    private String Info;


    public String getInfo() {
        return Info;
    }

    public void setInfo(String Info) {
        this.Info = Info;
    }

}
