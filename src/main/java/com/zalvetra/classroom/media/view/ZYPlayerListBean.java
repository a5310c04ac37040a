/*
 * Plain holder for one play-list row. It carries a lesson name, a position number and the flag
 * that ZYPlayerAdapter uses to pick the highlighted row. The flag defaults to false and the
 * position to 0.
 */
package com.zalvetra.classroom.media.view;

public class ZYPlayerListBean {
    private String LessonName;
    private int postion;
    private boolean IsRecod;
    public String getLessonName() {
        return LessonName;
    }
    public void setLessonName(String lessonName) {
        LessonName = lessonName;
    }
    public int getPostion() {
        return postion;
    }
    public void setPostion(int postion) {
        this.postion = postion;
    }
    public boolean isRecod() {
        return IsRecod;
    }
    public void setRecod(boolean recod) {
        IsRecod = recod;
    }
    @Override
    public String toString() {
        return "ZYPlayerListBean{" +
                "LessonName='" + LessonName + '\'' +
                ", postion=" + postion +
                ", IsRecod=" + IsRecod +
                '}';
    }
}
