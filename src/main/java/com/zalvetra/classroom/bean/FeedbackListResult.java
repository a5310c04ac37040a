package com.zalvetra.classroom.bean;

import java.util.List;

/**
 * One page of the user's feedback entries, with TotalCount for paging.
 */
public class FeedbackListResult extends BaseResult {
    /**
     * Field names are the JSON keys, matched case for case by Gson, so renaming a field silently
     * leaves its value 0 or null.
     */
    private int TotalCount;
    private List<InfoBean> Info;

    public int getTotalCount() {
        return TotalCount;
    }

    public List<InfoBean> getInfo() {
        return Info;
    }

    /**
     * TableId identifies the entry for the detail request.
     */
    public static class InfoBean {
        private int TableId;
        private int TypeId;
        private int ReplyState;
        private String Content;
        /**
         * UpdateTime stays the server's text; nothing here parses it.
         */
        private String UpdateTime;

        public int getTableId() {
            return TableId;
        }

        public int getTypeId() {
            return TypeId;
        }

        public int getReplyState() {
            return ReplyState;
        }

        public String getContent() {
            return Content;
        }

        public String getUpdateTime() {
            return UpdateTime;
        }
    }
}
