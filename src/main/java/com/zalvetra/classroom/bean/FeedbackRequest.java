package com.zalvetra.classroom.bean;

import java.util.List;

/**
 * Request body of the app feedback post (ZalveTraClassApp/Feedback): who asks, the feedback type,
 * the text, the uploaded image URLs, and the earlier feedback it follows up (0 for new feedback).
 */
public class FeedbackRequest {
    /**
     * There are no getters; Gson serializes these private fields under their own names, so they
     * must match the server's keys exactly.
     */
    private String UserTel;
    private int TypeId;
    private String Content;
    private List<String> Img;
    private int TableId;

    public FeedbackRequest(String UserTel, int TypeId, String Content, List<String> Img, int TableId) {
        this.UserTel = UserTel;
        this.TypeId = TypeId;
        this.Content = Content;
        this.Img = Img;
        this.TableId = TableId;
    }
}
