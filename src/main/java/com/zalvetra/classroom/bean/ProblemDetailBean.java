package com.zalvetra.classroom.bean;

import java.util.List;

/**
 * The thread of one question: the user's question and follow-ups, and the teacher's answers, in
 * order.
 */
public class ProblemDetailBean extends BaseResult {
    /**
     * One entry per step of the thread, in the order to display; IsQuestion tells the two sides
     * apart.
     */
    private List<InfoBean> Info;

    public List<InfoBean> getInfo() {
        return Info;
    }

    /**
     * One entry of the thread. IsQuestion is true for the user's entries and false for answers;
     * ImgList holds the URLs of attached pictures.
     */
    public static class InfoBean {
        private boolean IsQuestion;
        private String ProblemContent;
        private String CreateTimeStr;
        private List<String> ImgList;

        public boolean isQuestion() {
            return IsQuestion;
        }

        public String getProblemContent() {
            return ProblemContent;
        }

        public String getCreateTimeStr() {
            return CreateTimeStr;
        }

        public List<String> getImgList() {
            return ImgList;
        }
    }
}
