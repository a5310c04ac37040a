/*
 * Adds a single String Info to the fields inherited from BaseResult.
 */
package com.zalvetra.classroom.bean;

public class UploadPictureDataResult extends BaseResult{

    private String Info;

    public String getInfo() {
        return Info;
    }

    public void setInfo(String Info) {
        this.Info = Info;
    }

}
