package com.zalvetra.classroom.bean;

/**
 * Answer to a paper submission; Info carries the id of the report that was created.
 */
public class MockSubmitResult extends BaseResult {
    private InfoBean Info;

    public InfoBean getInfo() {
        return Info;
    }

    public static class InfoBean {
        /**
         * ReportId comes as a string, though most other ids here are ints.
         */
        private String ReportId;

        public String getReportId() {
            return ReportId;
        }
    }
}
