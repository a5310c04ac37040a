/*
 * Builds a request body from a directory id, a name and a user id. The constructor always sets
 * appId to 5, and with no setters nothing changes after construction.
 */
package com.zalvetra.classroom.bean;

public class LikeCoursesRequest {
    private int DirectoryID;
    private String DirectoryName;
    private int appId;
    private int userId;
    private int Sort;

    public LikeCoursesRequest(int DirectoryId, String DirectoryName, int appUserId) {
        this.DirectoryID = DirectoryId;
        this.DirectoryName = DirectoryName;
        this.appId = 5;
        this.userId = appUserId;
    }
}
