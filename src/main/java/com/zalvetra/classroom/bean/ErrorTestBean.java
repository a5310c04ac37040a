package com.zalvetra.classroom.bean;

import java.util.List;

/**
 * One page of the papers holding the user's wrong or collected questions, with TotalCount for
 * paging.
 */
public class ErrorTestBean extends BaseResult {
    /**
     * TotalCount counts papers on all pages, while Info holds only this page.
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
     * One paper and how many of its questions are in the list.
     */
    public static class InfoBean {
        private int PaperId;
        private String PaperTitle;
        /**
         * DoNum is an int and reads 0 when the key is missing.
         */
        private int DoNum;

        public int getPaperId() {
            return PaperId;
        }

        public String getPaperTitle() {
            return PaperTitle;
        }

        public int getDoNum() {
            return DoNum;
        }
    }
}
