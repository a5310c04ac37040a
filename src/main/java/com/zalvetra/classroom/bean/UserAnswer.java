/*
 * Holds a paper ID, a user ID, a total time, a save status, a ReportID and a list of per-question
 * entries. Each entry records a question ID and type, the reply and right answer, a start time and
 * time used, a correctness code, a score and a judgement value. Several of those entry fields
 * start with explicit values rather than the Java defaults. TiKuTiJiao reuses the same entry
 * class.
 */
package com.zalvetra.classroom.bean;

import java.util.List;

/**
 * 用户答案表
 */
public class UserAnswer {

    private int PaperID;
    /**
     * UserID and TotalUseTime are Strings here, so no numeric format is checked when they are set.
     */
    private String UserID;
    private String TotalUseTime;
    private int SaveStatus;
    private List<LstTExamSubjectsBean> LstTExamSubjects;
    private String ReportID;

    public int getPaperID() {
        return PaperID;
    }

    public void setPaperID(int PaperID) {
        this.PaperID = PaperID;
    }

    public String getUserID() {
        return UserID;
    }

    public void setUserID(String UserID) {
        this.UserID = UserID;
    }

    public String getTotalUseTime() {
        return TotalUseTime;
    }

    public void setTotalUseTime(String TotalUseTime) {
        this.TotalUseTime = TotalUseTime;
    }

    public int getSaveStatus() {
        return SaveStatus;
    }

    public void setSaveStatus(int SaveStatus) {
        this.SaveStatus = SaveStatus;
    }

    public List<LstTExamSubjectsBean> getLstTExamSubjects() {
        return LstTExamSubjects;
    }

    public String getReportID() {
        return ReportID;
    }

    public void setReportID(String ReportID) {
        this.ReportID = ReportID;
    }

    public void setLstTExamSubjects(List<LstTExamSubjectsBean> LstTExamSubjects) {
        this.LstTExamSubjects = LstTExamSubjects;
    }

    public static class LstTExamSubjectsBean {

        private int RightCount;  //正确数
        /**
         * StartTime and UseTime are set to 0 explicitly, the same value an int field gets by
         * default, so removing these initializers changes nothing.
         */
        private int StartTime = 0;  //开始时间
        private int UseTime = 0;    //做此题用的时间

        private int SbjTypeId;
        private int SbjId;
        /**
         * Starts at 2, not the int default 0, so an entry whose correctness is never set reports
         * 2; code testing this field must allow for that starting value.
         */
        private int IsCorrect = 2;
        private String RightAnswer;
        /**
         * Starts non-null; setReplyAnswer can still store null.
         */
        private String ReplyAnswer = "";//用户答案
        private String DefineNO;
        /**
         * 题的得分
         */
        private float score;
        private int JudgeResult = 0; //判断题答案

        public int getRightCount() {
            return RightCount;
        }

        public void setRightCount(int rightCount) {
            RightCount = rightCount;
        }

        public int getStartTime() {
            return StartTime;
        }

        public void setStartTime(int startTime) {
            StartTime = startTime;
        }

        /**
         * Reads UseTime, so the accessor property is timeUse while the field is UseTime;
         * field-based and accessor-based mappers see different keys.
         */
        public int getTimeUse() {
            return UseTime;
        }

        public void setTimeUse(int useTime) {
            this.UseTime = useTime;
        }

        public String getRightAnswer() {
            return RightAnswer;
        }

        public void setRightAnswer(String rightAnswer) {
            RightAnswer = rightAnswer;
        }

        public int getJudgeResult() {
            return JudgeResult;
        }

        public void setJudgeResult(int judgeResult) {
            JudgeResult = judgeResult;
        }

        /**
         * The field is the lowercase score, unlike its capitalized neighbours, so a mapper reading
         * fields matches the key score for it.
         */
        public float getScore() {
            return score;
        }

        public void setScore(float score) {
            this.score = score;
        }

        /**
         * Reads SbjTypeId, so the accessor property is sbjType while the field is SbjTypeId.
         */
        public int getSbjType() {
            return SbjTypeId;
        }

        public void setSbjType(int SbjType) {
            this.SbjTypeId = SbjType;
        }

        public int getSbjId() {
            return SbjId;
        }

        public void setSbjId(int SbjId) {
            this.SbjId = SbjId;
        }

        public String getReplyAnswer() {
            return ReplyAnswer;
        }

        public void setReplyAnswer(String ReplyAnswer) {
            this.ReplyAnswer = ReplyAnswer;
        }

        public int getIsCorrect() {
            return IsCorrect;
        }

        public void setIsCorrect(int IsCorrect) {
            this.IsCorrect = IsCorrect;
        }

        public String getDefineNO() {
            return DefineNO;
        }

        public void setDefineNO(String DefineNO) {
            this.DefineNO = DefineNO;
        }
    }
}
