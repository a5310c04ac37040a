package com.zalvetra.classroom.bean;

import java.io.Serializable;

/**
 * One video for MediaPlayerActivity: the lesson, its stream URLs per definition and the position
 * (in seconds) to resume from. Lists of it travel in an Intent as "MEDIA_LIST", so it is
 * Serializable.
 */
public class MediaBean implements Serializable {
    /**
     * No serialVersionUID is declared, so Java derives one from the class shape. Adding or
     * removing a field changes it and breaks reading of instances serialized before.
     */
    private int LessonId;
    private String LessonName;
    /**
     * The default (low definition) URL or a local file path.
     */
    private String StrVideoPath;
    /**
     * Every field is an int or a String, both serializable. A field of a type that is not
     * Serializable would make serializing the list fail.
     */
    private String MidPath;
    private String HighPath;
    private String OnePointHalfPath;
    private String TwoPath;
    /**
     * Resume position in seconds; 0 plays from the start.
     */
    private int CurrPosition;

    public int getLessonId() {
        return LessonId;
    }

    public void setLessonId(int lessonId) {
        LessonId = lessonId;
    }

    public String getLessonName() {
        return LessonName;
    }

    public void setLessonName(String lessonName) {
        LessonName = lessonName;
    }

    public String getStrVideoPath() {
        return StrVideoPath;
    }

    public void setStrVideoPath(String strVideoPath) {
        StrVideoPath = strVideoPath;
    }

    public String getMidPath() {
        return MidPath;
    }

    public void setMidPath(String midPath) {
        MidPath = midPath;
    }

    public String getHighPath() {
        return HighPath;
    }

    public void setHighPath(String highPath) {
        HighPath = highPath;
    }

    public String getOnePointHalfPath() {
        return OnePointHalfPath;
    }

    public void setOnePointHalfPath(String onePointHalfPath) {
        OnePointHalfPath = onePointHalfPath;
    }

    public String getTwoPath() {
        return TwoPath;
    }

    public void setTwoPath(String twoPath) {
        TwoPath = twoPath;
    }

    public int getCurrPosition() {
        return CurrPosition;
    }

    public void setCurrPosition(int currPosition) {
        CurrPosition = currPosition;
    }
}
