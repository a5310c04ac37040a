/*
 * Response body for a feedback query: BaseResult's shared fields plus an Info object holding a
 * teacher rating, the feedback text and an IsHave flag, each reached through a plain getter and
 * setter.
 */
package com.zalvetra.classroom.bean;

public class FeedbackResult extends BaseResult {
    private InfoBean Info;

    public InfoBean getInfo() {
        return Info;
    }

    public void setInfo(InfoBean Info) {
        this.Info = Info;
    }

    /**
     * When these fields are not set, the int fields read as 0 and FeedbackContent reads as null.
     */
    public static class InfoBean {
        private int TeaEvaluate;
        private String FeedbackContent;
        private int IsHave;

        public int getTeaEvaluate() {
            return TeaEvaluate;
        }

        public void setTeaEvaluate(int TeaEvaluate) {
            this.TeaEvaluate = TeaEvaluate;
        }

        public String getFeedbackContent() {
            return FeedbackContent;
        }

        public void setFeedbackContent(String FeedbackContent) {
            this.FeedbackContent = FeedbackContent;
        }

        public int getIsHave() {
            return IsHave;
        }

        public void setIsHave(int IsHave) {
            this.IsHave = IsHave;
        }
    }
}
