/*
 * Describes a subject directory node with an id, name, image and state, and nests child nodes of
 * the same type in Sub, forming a tree.
 */
package com.zalvetra.classroom.bean;

import java.util.List;

public class LikeClassBean {
    private int DirectoryID;
    private String DirectoryName;
    private String ImgUrl;
    /**
     * Recursive, so any walk over the tree must stop where Sub is null or empty.
     */
    private List<LikeClassBean> Sub;
    /** 1 when the user has bought the subject. */
    private int State;

    /**
     * State can be read but has no setter, so only deserialization or reflection fills it.
     */
    public int getState() {
        return State;
    }

    public int getDirectoryID() {
        return DirectoryID;
    }

    public void setDirectoryID(int DirectoryID) {
        this.DirectoryID = DirectoryID;
    }

    public String getDirectoryName() {
        return DirectoryName;
    }

    public void setDirectoryName(String DirectoryName) {
        this.DirectoryName = DirectoryName;
    }

    public String getImgUrl() {
        return ImgUrl;
    }

    public void setImgUrl(String ImgUrl) {
        this.ImgUrl = ImgUrl;
    }

    public List<LikeClassBean> getSub() {
        return Sub;
    }

    public void setSub(List<LikeClassBean> Sub) {
        this.Sub = Sub;
    }
}
