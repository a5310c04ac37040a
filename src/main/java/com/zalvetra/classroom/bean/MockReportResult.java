package com.zalvetra.classroom.bean;

/**
 * The user's result in a mock exam compared with all participants.
 */
public class MockReportResult extends BaseResult {
    private InfoBean Info;

    public InfoBean getInfo() {
        return Info;
    }

    /**
     * Score is the user's score; MaxScore, AvgScore and PaperSumScore are only shown, as sent.
     */
    public static class InfoBean {
        private String PaperName;
        /**
         * Only Score is numeric, so it can be compared or formatted; a value such as 87.5 keeps
         * its fraction as a double.
         */
        private double Score;
        /**
         * Ranking is 0 when the key is absent.
         */
        private int Ranking;
        private String MaxScore;
        private String AvgScore;
        private String PaperSumScore;

        public String getPaperName() {
            return PaperName;
        }

        public double getScore() {
            return Score;
        }

        public int getRanking() {
            return Ranking;
        }

        public String getMaxScore() {
            return MaxScore;
        }

        public String getAvgScore() {
            return AvgScore;
        }

        public String getPaperSumScore() {
            return PaperSumScore;
        }
    }
}
