/*
 * Holds one entry of playback progress for a lesson within a class: the class and lesson ids as
 * strings, the time played, the total time, a share flag and the last play position. The fields
 * are plain private values with matching getters and setters. Implementing Serializable lets whole
 * instances be written as Java object streams.
 */
package com.zalvetra.classroom.database.been;

import java.io.Serializable;

/**
 * 描述：播放列表，视频保护进度存储数据实体类
 * class ListVedioBean implements Serializable
 */
public class ListVedioBean implements Serializable{
    /**
     * 班级id
     */
    private String CLASS_ID;
    /**
     * 视频id
     */
    private String LESSON_ID;
    /**
     * 播放时长
     */
    private int PLAY_TIME;
    /**
     * 视频总时长
     */
    private int TOTAL_TIME;
    /**
     * 是否已分享
     */
    private int IS_SHARE;
    /**
     * 播放位置
     */
    private int PLAY_POSITION;

    /**
     * This leaves both ids null and all numbers at 0 until the setters run.
     */
    public ListVedioBean() {
    }

    /**
     * Arguments go into the fields in the order given. Play time and play position are separate
     * values, so setting one does not fill the other.
     */
    public ListVedioBean(String CLASS_ID, String LESSON_ID, int PLAY_TIME, int TOTAL_TIME, int IS_SHARE,int PLAY_POSITION) {
        this.CLASS_ID = CLASS_ID;
        this.LESSON_ID = LESSON_ID;
        this.PLAY_TIME = PLAY_TIME;
        this.TOTAL_TIME = TOTAL_TIME;
        this.IS_SHARE = IS_SHARE;
        this.PLAY_POSITION = PLAY_POSITION;
    }

    public String getCLASS_ID() {
        return CLASS_ID;
    }

    public void setCLASS_ID(String CLASS_ID) {
        this.CLASS_ID = CLASS_ID;
    }

    public String getLESSON_ID() {
        return LESSON_ID;
    }

    public void setLESSON_ID(String LESSON_ID) {
        this.LESSON_ID = LESSON_ID;
    }

    public int getPLAY_TIME() {
        return PLAY_TIME;
    }

    public void setPLAY_TIME(int PLAY_TIME) {
        this.PLAY_TIME = PLAY_TIME;
    }

    public int getTOTAL_TIME() {
        return TOTAL_TIME;
    }

    public void setTOTAL_TIME(int TOTAL_TIME) {
        this.TOTAL_TIME = TOTAL_TIME;
    }

    public int getIS_SHARE() {
        return IS_SHARE;
    }

    /**
     * 设置是否已分享
     * @param IS_SHARE 1代表已分享 0 代表未分享
     */
    public void setIS_SHARE(int IS_SHARE) {
        this.IS_SHARE = IS_SHARE;
    }

    public int getPLAY_POSITION() {
        return PLAY_POSITION;
    }

    public void setPLAY_POSITION(int PLAY_POSITION) {
        this.PLAY_POSITION = PLAY_POSITION;
    }

    @Override
    public String toString() {
        // Formats all six fields, with the two ids in quotes.
        return "ListVedioBean{" +
                "CLASS_ID='" + CLASS_ID + '\'' +
                ", LESSON_ID='" + LESSON_ID + '\'' +
                ", PLAY_TIME=" + PLAY_TIME +
                ", TOTAL_TIME=" + TOTAL_TIME +
                ", IS_SHARE=" + IS_SHARE +
                ", PLAY_POSITION=" + PLAY_POSITION +
                '}';
    }
}
