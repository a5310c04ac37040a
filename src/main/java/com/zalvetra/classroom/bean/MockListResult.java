/*
 * Holds one page of mock papers. Info lists the papers, and Total counts every paper across pages;
 * the field is named Total, not TotalCount as in the other paged beans.
 */
package com.zalvetra.classroom.bean;

import java.util.List;

/**
 * One page of mock exam papers, with Total for paging.
 */
public class MockListResult extends BaseResult {
    private int Total;
    private List<InfoBean> Info;

    public int getTotal() {
        return Total;
    }

    public List<InfoBean> getInfo() {
        return Info;
    }

    /**
     * TimeLimit is in minutes; PaperStar is the difficulty.
     */
    public static class InfoBean {
        private int PaperId;
        private String PaperName;
        private int PaperStar;
        private int TimeLimit;
        /**
         * A text value kept beside the numeric TimeLimit; nothing in this class derives one from
         * the other.
         */
        private String TimeString;
        private int ButtonStatus;

        public int getPaperId() {
            return PaperId;
        }

        public String getPaperName() {
            return PaperName;
        }

        public int getPaperStar() {
            return PaperStar;
        }

        public int getTimeLimit() {
            return TimeLimit;
        }

        public String getTimeString() {
            return TimeString;
        }

        public int getButtonStatus() {
            return ButtonStatus;
        }
    }
}
