package com.zalvetra.classroom.bean;

/**
 * Request body that reports which phone number joined a live room under which live-SDK user id.
 * Gson reads the private fields directly.
 */
public class MobileRequest {
    private String Mobile;
    /**
     * UserId is the live SDK's string id, not the app's int user id.
     */
    private String UserId;
    private int LiveId;

    public MobileRequest(String Mobile, String UserId, int LiveId) {
        this.Mobile = Mobile;
        this.UserId = UserId;
        this.LiveId = LiveId;
    }
}
