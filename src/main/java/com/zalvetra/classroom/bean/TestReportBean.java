package com.zalvetra.classroom.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The report of a finished paper: score or correct rate, time used and the result of each
 * question. InfoBean is Serializable because TestReportBeanOld, which is, holds a list of them.
 */
public class TestReportBean extends BaseResult {
    private InfoBean Info;

    public InfoBean getInfo() {
        return Info;
    }

    /**
     * TotalUseTime is a number of seconds sent as text.
     */
    public static class InfoBean implements Serializable {
        private int PaperID;
        private String ReportID;
        private String Title;
        /**
         * A double, so the rate keeps its fraction.
         */
        private double CorrectRate;
        /**
         * Parse this before showing it. For example, "95" is 1 min 35 s.
         */
        private String TotalUseTime;
        /**
         * The list type is Serializable through its elements, so each element here implements
         * Serializable as well.
         */
        private List<LstTExamSubjectsBean> LstTExamSubjects;

        public int getPaperID() {
            return PaperID;
        }

        public String getReportID() {
            return ReportID;
        }

        public String getTitle() {
            return Title;
        }

        public double getCorrectRate() {
            return CorrectRate;
        }

        public String getTotalUseTime() {
            return TotalUseTime;
        }

        public List<LstTExamSubjectsBean> getLstTExamSubjects() {
            return LstTExamSubjects;
        }

        /**
         * JudgeResult 1 is correct, 0 unanswered, anything else wrong.
         */
        public static class LstTExamSubjectsBean implements Serializable {
            private String DefineNO;
            private int SbjType;
            /**
             * For example, a JudgeResult of 2 counts as wrong, not as unanswered.
             */
            private int JudgeResult;

            public String getDefineNO() {
                return DefineNO;
            }

            public int getSbjType() {
                return SbjType;
            }

            public int getJudgeResult() {
                return JudgeResult;
            }
        }
    }
}
