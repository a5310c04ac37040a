/*
 * Holds one question of a live-class Q&A: the constructor stores every field and derives the
 * portrait index once from the asker's name, and the getters expose the question, asker, avatar
 * URL, answer and that index, with no setters.
 */
package com.zalvetra.classroom.bean;

/**
 * One question of a live class's Q&A, with the teacher's answer once there is one. Without an
 * avatar URL the asker gets one of five built-in portraits (0-4), the same one for the same name.
 */
public class QuestionItemBean {
    private String id;
    private String question;
    private String questionOwner;
    private String imgUrl;
    private String answer;
    private String answerer;
    private int replyId;
    private int isOpen;
    private long time;
    private boolean isRead;
    private int touXiang;

    public QuestionItemBean(String id, String question, String questionOwner, String imgUrl,
                            String answer, String answerer, int replyId, int isOpen, long time,
                            boolean isRead) {
        this.id = id;
        this.question = question;
        // A null asker is stored as an empty name, so getQuestionOwner never returns null and the
        // hashCode call below cannot fail.
        this.questionOwner = questionOwner == null ? "" : questionOwner;
        this.imgUrl = imgUrl;
        this.answer = answer;
        this.answerer = answerer;
        this.replyId = replyId;
        this.isOpen = isOpen;
        this.time = time;
        this.isRead = isRead;
        // A remainder by 5 can be negative, from -4 to 4, and Math.abs folds it into 0 to 4; a
        // name hashing to -7 gives -7 % 5 = -2, then 2.
        this.touXiang = Math.abs(this.questionOwner.hashCode() % 5);
    }

    public String getQuestion() {
        return question;
    }

    public String getQuestionOwner() {
        return questionOwner;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getAnswer() {
        return answer;
    }

    public int getTouXiang() {
        return touXiang;
    }

    @Override
    public String toString() {
        return "QuestionItemBean{" +
                "id='" + id + '\'' +
                ", question='" + question + '\'' +
                ", questionOwner='" + questionOwner + '\'' +
                ", imgUrl='" + imgUrl + '\'' +
                ", answer='" + answer + '\'' +
                ", answerer='" + answerer + '\'' +
                ", replyId=" + replyId +
                ", isOpen=" + isOpen +
                ", time=" + time +
                ", isRead=" + isRead +
                '}';
    }
}
