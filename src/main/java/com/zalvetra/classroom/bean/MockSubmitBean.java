package com.zalvetra.classroom.bean;

import java.util.List;

/**
 * Request body that submits a paper. TypeId is 0 for a mock exam and 1 for past and practice
 * papers. The answers and timing are only set when the exam screen submits. Gson reads the private
 * fields directly.
 */
public class MockSubmitBean {
    private int PaperID;
    private int UserID;
    private int TypeId;
    private String UserName;
    private String Avatar;
    private int TotalUseTime;
    private int SaveStatus;
    /**
     * The answer list is stored as passed, not copied.
     */
    private List<UserAnswer.LstTExamSubjectsBean> LstTExamSubjects;

    /**
     * Only the three ids are set here. Unset int fields go out as 0, while unset strings and the
     * list stay null, which Gson omits by default.
     */
    public MockSubmitBean(int PaperID, int UserID, int TypeId) {
        this.PaperID = PaperID;
        this.UserID = UserID;
        this.TypeId = TypeId;
    }

    public void setUserName(String UserName) {
        this.UserName = UserName;
    }

    public void setAvatar(String Avatar) {
        this.Avatar = Avatar;
    }

    public void setTotalUseTime(int TotalUseTime) {
        this.TotalUseTime = TotalUseTime;
    }

    public void setSaveStatus(int SaveStatus) {
        this.SaveStatus = SaveStatus;
    }

    public void setLstTExamSubjects(List<UserAnswer.LstTExamSubjectsBean> LstTExamSubjects) {
        this.LstTExamSubjects = LstTExamSubjects;
    }
}
