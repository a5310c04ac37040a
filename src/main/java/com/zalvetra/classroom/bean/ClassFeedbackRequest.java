package com.zalvetra.classroom.bean;

/**
 * Request body of the feedback on a lesson or live class: a score and a text. ClassType is 5 from
 * the live room and 6 or 7 from the video players. Gson reads the private fields directly.
 */
public class ClassFeedbackRequest {
    private int ClassType;
    private int ClassId;
    private String ClassName;
    /**
     * The request has no getters. Gson serialises these fields under their exact names, so keep
     * the names as they are.
     */
    private int TeaEvaluate;
    private String FeedbackContent;

    public ClassFeedbackRequest(int ClassType, int ClassId, String ClassName, int TeaEvaluate,
                                String FeedbackContent) {
        this.ClassType = ClassType;
        this.ClassId = ClassId;
        this.ClassName = ClassName;
        this.TeaEvaluate = TeaEvaluate;
        this.FeedbackContent = FeedbackContent;
    }
}
