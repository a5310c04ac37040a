package com.zalvetra.classroom.bean;

/**
 * The user's overall practice figures for a directory: questions answered, correct rate and days
 * of practice.
 */
public class ExamCorrect extends BaseResult {
    private InfoBean Info;

    public InfoBean getInfo() {
        return Info;
    }

    /**
     * Correct is the correct rate as sent, without the percent sign.
     */
    public static class InfoBean {
        /**
         * Questions answered overall, not a page count.
         */
        private int TotalCount;
        /**
         * Correct is a String. Append "%" for display and parse it before comparing rates.
         */
        private String Correct;
        private int TotalDays;

        public int getTotalCount() {
            return TotalCount;
        }

        public String getCorrect() {
            return Correct;
        }

        public int getTotalDays() {
            return TotalDays;
        }
    }
}
