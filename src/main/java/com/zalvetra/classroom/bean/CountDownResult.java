package com.zalvetra.classroom.bean;

/**
 * The number of days left until the exam of the current directory.
 */
public class CountDownResult extends BaseResult {
    private InfoBean Info;

    public InfoBean getInfo() {
        return Info;
    }

    /**
     * DayNum is shown as text as it arrives.
     */
    public static class InfoBean {
        /**
         * DayNum is a String, so parse it before doing arithmetic. Gson leaves it null when
         * absent.
         */
        private String DayNum;

        public String getDayNum() {
            return DayNum;
        }
    }
}
