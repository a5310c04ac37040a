package com.zalvetra.classroom.bean;

import java.util.List;

/**
 * The directory (exam subject) tree from NewClass/getColumn.
 */
public class DirectoryResult extends BaseResult {
    private List<LikeClassBean> Info;

    public List<LikeClassBean> getInfo() {
        return Info;
    }

    public void setInfo(List<LikeClassBean> Info) {
        this.Info = Info;
    }
}
