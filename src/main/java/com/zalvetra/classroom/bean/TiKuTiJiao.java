/*
 * Groups a user ID, a paper ID and name, a total time, SaveStatus and TypeId codes, and a list of
 * UserAnswer.LstTExamSubjectsBean entries. Unlike UserAnswer it keeps UserID and TotalUseTime as
 * ints, so moving values between the two classes needs conversion to and from String. It neither
 * extends BaseResult nor implements Serializable.
 */
package com.zalvetra.classroom.bean;

import java.util.List;

public class TiKuTiJiao {

    private int UserID;
    private int PaperID;
    private String PaperName;
    private int TotalUseTime;
    private int SaveStatus;
    private int TypeId;
    /**
     * Shares its entry type with UserAnswer, so the same entry objects can sit in either holder.
     */
    private List<UserAnswer.LstTExamSubjectsBean> LstTExamSubjects;

    public int getUserID() {
        return UserID;
    }

    public void setUserID(int UserID) {
        this.UserID = UserID;
    }

    public int getPaperID() {
        return PaperID;
    }

    public void setPaperID(int PaperID) {
        this.PaperID = PaperID;
    }

    public String getPaperName() {
        return PaperName;
    }

    public void setPaperName(String PaperName) {
        this.PaperName = PaperName;
    }

    public int getTotalUseTime() {
        return TotalUseTime;
    }

    public void setTotalUseTime(int TotalUseTime) {
        this.TotalUseTime = TotalUseTime;
    }

    public int getSaveStatus() {
        return SaveStatus;
    }

    public void setSaveStatus(int SaveStatus) {
        this.SaveStatus = SaveStatus;
    }

    public int getTypeId() {
        return TypeId;
    }

    public void setTypeId(int TypeId) {
        this.TypeId = TypeId;
    }

    public List<UserAnswer.LstTExamSubjectsBean> getLstTExamSubjects() {
        return LstTExamSubjects;
    }

    public void setLstTExamSubjects(List<UserAnswer.LstTExamSubjectsBean> LstTExamSubjects) {
        this.LstTExamSubjects = LstTExamSubjects;
    }


}
