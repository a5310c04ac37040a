package com.zalvetra.classroom.bean;

/**
 * One mock exam: its notes, its start and end times and the user's state in it.
 */
public class MockDetailResult extends BaseResult {
    private InfoBean Info;

    public InfoBean getInfo() {
        return Info;
    }

    /**
     * TimestampStart and TimestampEnd are epoch milliseconds. Count is the number of people signed
     * up.
     */
    public static class InfoBean {
        private String ExaminationNotes;
        /**
         * These need long: any current epoch-millisecond value is above 10^12, far past int's
         * limit of 2,147,483,647.
         */
        private long TimestampStart;
        private long TimestampEnd;
        private int ExamStatus;
        /**
         * Count and ExamStatus read 0 when their keys are absent.
         */
        private int Count;

        public String getExaminationNotes() {
            return ExaminationNotes;
        }

        public long getTimestampStart() {
            return TimestampStart;
        }

        public long getTimestampEnd() {
            return TimestampEnd;
        }

        public int getExamStatus() {
            return ExamStatus;
        }

        public int getCount() {
            return Count;
        }
    }
}
