/*
 * Holds one page of notices as received, with Info for the entries and TotalCount for the full
 * count; each entry exposes only getters.
 */
package com.zalvetra.classroom.bean;

import java.util.List;

/**
 * One page of the user's notices, with TotalCount for paging.
 */
public class MessageBean extends BaseResult {
    private int TotalCount;
    private List<InfoBean> Info;

    public int getTotalCount() {
        return TotalCount;
    }

    public List<InfoBean> getInfo() {
        return Info;
    }

    public static class InfoBean {
        private int NoticeId;
        private String NoticeTitle;
        /**
         * Type and creation time are text here, not an int code or a numeric timestamp.
         */
        private String NoticeType;
        private String CreateTime;

        public int getNoticeId() {
            return NoticeId;
        }

        public String getNoticeTitle() {
            return NoticeTitle;
        }

        public String getNoticeType() {
            return NoticeType;
        }

        public String getCreateTime() {
            return CreateTime;
        }
    }
}
