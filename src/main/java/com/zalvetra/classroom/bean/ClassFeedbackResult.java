package com.zalvetra.classroom.bean;

/**
 * Whether the user has already left feedback on a lesson or live class, and if so what was sent.
 */
public class ClassFeedbackResult extends BaseResult {
    /**
     * Null when the answer has no Info.
     */
    private InfoBean Info;

    public InfoBean getInfo() {
        return Info;
    }

    /**
     * IsHave is 1 when feedback exists; TeaEvaluate is the score given and FeedbackContent the
     * text.
     */
    public static class InfoBean {
        /**
         * An absent key leaves 0, which is not the value 1 that means feedback exists. TeaEvaluate
         * is then 0 and FeedbackContent null.
         */
        private int IsHave;
        private int TeaEvaluate;
        private String FeedbackContent;

        public int getIsHave() {
            return IsHave;
        }

        public int getTeaEvaluate() {
            return TeaEvaluate;
        }

        public String getFeedbackContent() {
            return FeedbackContent;
        }
    }
}
