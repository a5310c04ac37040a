package com.zalvetra.classroom.bean;

import java.util.List;

/**
 * One page of the questions the user asked teachers.
 */
public class AnswerQuestionResult extends BaseResult {
    private List<InfoBean> Info;

    public List<InfoBean> getInfo() {
        return Info;
    }

    /**
     * One question. Status 1 means a teacher has answered it.
     */
    public static class InfoBean {
        private int ProblemId;
        private String ProblemContent;
        /**
         * The misspelt name is the JSON key. Gson fills the field only under this exact spelling.
         */
        private String CeateTimeStr;
        /**
         * Gson leaves 0 when the key is absent.
         */
        private int Status;

        public int getProblemId() {
            return ProblemId;
        }

        public String getProblemContent() {
            return ProblemContent;
        }

        public String getCeateTimeStr() {
            return CeateTimeStr;
        }

        public int getStatus() {
            return Status;
        }
    }
}
