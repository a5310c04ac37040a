package com.zalvetra.classroom.bean;

import java.util.List;

/**
 * One page of the papers the user has done, with TotalCount for paging. Errors come in MsgContent.
 */
public class StudyRecordBean extends BaseResult {
    /**
     * Read this when the request fails; Info and TotalCount carry the data otherwise.
     */
    private String MsgContent;
    /**
     * The total across all pages, not the size of this page.
     */
    private int TotalCount;
    private List<InfoBean> Info;

    public String getMsgContent() {
        return MsgContent;
    }

    public int getTotalCount() {
        return TotalCount;
    }

    public List<InfoBean> getInfo() {
        return Info;
    }

    public static class InfoBean {
        private String ReportID;
        private String PaperName;
        private String CreateTime;

        public String getReportID() {
            return ReportID;
        }

        public String getPaperName() {
            return PaperName;
        }

        public String getCreateTime() {
            return CreateTime;
        }
    }
}
