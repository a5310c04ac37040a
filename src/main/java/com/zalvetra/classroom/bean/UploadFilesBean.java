/*
 * Adds to BaseResult one Info field holding a list of Strings, null until set.
 */
package com.zalvetra.classroom.bean;

import java.util.List;

public class UploadFilesBean extends BaseResult{

    private List<String> Info;

    public List<String> getInfo() {
        return Info;
    }

    public void setInfo(List<String> Info) {
        this.Info = Info;
    }

}
