/*
 * Wraps a single notice in Info, not a list. Info is null if never set, and the getters return the
 * fields as held.
 */
package com.zalvetra.classroom.bean;

/**
 * The notice to pop up when the app opens.
 */
public class NoticeBean extends BaseResult {
    private InfoBean Info;

    public InfoBean getInfo() {
        return Info;
    }

    public static class InfoBean {
        private int NoticeId;
        private String NoticeTitle;
        private String Content;

        public int getNoticeId() {
            return NoticeId;
        }

        public String getNoticeTitle() {
            return NoticeTitle;
        }

        public String getContent() {
            return Content;
        }
    }
}
