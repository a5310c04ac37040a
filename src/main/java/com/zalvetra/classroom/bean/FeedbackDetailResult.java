package com.zalvetra.classroom.bean;

import java.util.List;

/**
 * One feedback thread: the question, follow-ups and answers in AnswerList.
 */
public class FeedbackDetailResult extends BaseResult {
    private InfoBean Info;

    public InfoBean getInfo() {
        return Info;
    }

    public static class InfoBean {
        private List<AnswerListBean> AnswerList;

        public List<AnswerListBean> getAnswerList() {
            return AnswerList;
        }

        /**
         * IsAnswer is true for a teacher's answer and false for the user's question or follow-up;
         * Img holds image URLs.
         */
        public static class AnswerListBean {
            private String Content;
            private String CreateTime;
            private String TeacherName;
            /**
             * Gson matches the field name IsAnswer, not the getter isIsAnswer. Keep the field name
             * when renaming the getter.
             */
            private boolean IsAnswer;
            /**
             * Img is null when the key is absent and may be empty. Check it before showing images.
             */
            private List<String> Img;

            public String getContent() {
                return Content;
            }

            public String getCreateTime() {
                return CreateTime;
            }

            public String getTeacherName() {
                return TeacherName;
            }

            public boolean isIsAnswer() {
                return IsAnswer;
            }

            public List<String> getImg() {
                return Img;
            }
        }
    }
}
