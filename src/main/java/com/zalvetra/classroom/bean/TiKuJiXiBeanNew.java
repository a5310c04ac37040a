/*
 * Wraps a single paper: a message code, error text and one InfoBean that carries the paper's id,
 * name, star rating, subject id, status code, three timing counters and its question list. Every
 * accessor stores or returns the value as given, with no checks or conversions.
 */
package com.zalvetra.classroom.bean;

import java.util.List;

/**
 * Wrapper around one paper's data. Its question list reuses TiKuJiXiBeanOld.ListContainerBean, so any
 * change to that type also changes what this bean parses.
 */
public class TiKuJiXiBeanNew {

    /**
     * getInfo returns null until setInfo is called, and chaining a getter onto that null result
     * throws a NullPointerException.
     */
    private InfoBean Info;
    private String ErrMsg;
    private String MsgCode;

    public InfoBean getInfo() {
        return Info;
    }

    public void setInfo(InfoBean Info) {
        this.Info = Info;
    }

    public String getErrMsg() {
        return ErrMsg;
    }

    public void setErrMsg(String ErrMsg) {
        this.ErrMsg = ErrMsg;
    }

    public String getMsgCode() {
        return MsgCode;
    }

    public void setMsgCode(String MsgCode) {
        this.MsgCode = MsgCode;
    }

    public static class InfoBean {

        private int OperateStatus;
        private int PaperStar;
        private int ESubjectId;
        /**
         * TimeLimit, TotalUseTime and SurplusTime are plain ints with no unit or relation enforced
         * here; setting one does not update the others.
         */
        private int TimeLimit;
        private int TotalUseTime;
        private int SurplusTime;
        private String PaperName;
        private int PaperID;
        /**
         * Holds the same list reference that was passed to setLstTExamSubjects, not a copy, so
         * later edits to the caller's list show up here.
         */
        private List<TiKuJiXiBeanOld.ListContainerBean> LstTExamSubjects;

        public int getPaperID() {
            return PaperID;
        }

        /**
         * The parameter differs from the field only by case, so the bare assignment still targets
         * the field. If the parameter were renamed to PaperID, the line would assign the parameter
         * to itself and leave the field unchanged.
         */
        public void setPaperID(int paperID) {
            PaperID = paperID;
        }

        public int getSurplusTime() {
            return SurplusTime;
        }

        public void setSurplusTime(int surplusTime) {
            SurplusTime = surplusTime;
        }

        public String getPaperName() {
            return PaperName;
        }

        public void setPaperName(String paperName) {
            PaperName = paperName;
        }

        public int getESubjectId() {
            return ESubjectId;
        }

        public void setESubjectId(int ESubjectId) {
            this.ESubjectId = ESubjectId;
        }

        public int getPaperStar() {
            return PaperStar;
        }

        public void setPaperStar(int PaperStar) {
            this.PaperStar = PaperStar;
        }

        public int getOperateStatus() {
            return OperateStatus;
        }

        public void setOperateStatus(int OperateStatus) {
            this.OperateStatus = OperateStatus;
        }

        public int getTotalUseTime() {
            return TotalUseTime;
        }

        public void setTotalUseTime(int TotalUseTime) {
            this.TotalUseTime = TotalUseTime;
        }

        public int getTimeLimit() {
            return TimeLimit;
        }

        public void setTimeLimit(int TimeLimit) {
            this.TimeLimit = TimeLimit;
        }

        public List<TiKuJiXiBeanOld.ListContainerBean> getLstTExamSubjects() {
            return LstTExamSubjects;
        }

        public void setLstTExamSubjects(List<TiKuJiXiBeanOld.ListContainerBean> LstTExamSubjects) {
            this.LstTExamSubjects = LstTExamSubjects;
        }

    }
}
