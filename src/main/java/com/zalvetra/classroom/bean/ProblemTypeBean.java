package com.zalvetra.classroom.bean;

import java.util.List;

/**
 * The categories a question to a teacher can be filed under.
 */
public class ProblemTypeBean extends BaseResult {
    /**
     * The categories offered when filing a question.
     */
    private List<InfoBean> Info;

    public List<InfoBean> getInfo() {
        return Info;
    }

    public static class InfoBean {
        /**
         * The id of the category, sent with the question.
         */
        private int ProblemIdTypeId;
        private String ProblemTypeName;

        public int getProblemIdTypeId() {
            return ProblemIdTypeId;
        }

        public String getProblemTypeName() {
            return ProblemTypeName;
        }
    }
}
