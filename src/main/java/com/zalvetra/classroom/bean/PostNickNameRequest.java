package com.zalvetra.classroom.bean;

/**
 * Request body that changes the user's nickname. Gson reads the private fields directly.
 */
public class PostNickNameRequest {
    /**
     * There are no getters; Gson writes these fields under their exact names.
     */
    private int UserId;
    private String NickName;

    public PostNickNameRequest(int UserId, String NickName) {
        this.UserId = UserId;
        this.NickName = NickName;
    }
}
