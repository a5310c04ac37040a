/*
 * Holds one page of a mock exam's ranking rows in Info, with Total as the count across all pages.
 */
package com.zalvetra.classroom.bean;

import java.util.List;

/**
 * One page of the ranking of a mock exam, with Total for paging.
 */
public class MockRankingResult extends BaseResult {
    private int Total;
    private List<InfoBean> Info;

    public int getTotal() {
        return Total;
    }

    public List<InfoBean> getInfo() {
        return Info;
    }

    public static class InfoBean {
        /**
         * Ranking is an int but Score is text, so scores are shown as sent and comparing them
         * needs parsing first.
         */
        private int Ranking;
        private String UserName;
        private String Avatar;
        private String Score;

        public int getRanking() {
            return Ranking;
        }

        public String getUserName() {
            return UserName;
        }

        public String getAvatar() {
            return Avatar;
        }

        public String getScore() {
            return Score;
        }
    }
}
