/*
 * Wraps a single paper: result fields inherited from BaseResult plus one InfoBean, whose question
 * list reuses ListContainerBean from TiKuJiXiBeanOld rather than a type of its own. The bean only
 * stores and returns values.
 */
package com.zalvetra.classroom.bean;

import java.util.List;

public class TiKuJiXiBean extends BaseResult{
	private InfoBean Info;

	public InfoBean getInfo() {
		return Info;
	}

	public void setInfo(InfoBean info) {
		Info = info;
	}

	public static class InfoBean {

		/**
		 * Int fields default to 0 when absent, so a zero PaperID or TimeLimit reads the same as a
		 * missing one; SurplusTime, TotalUseTime and TimeLimit are independent, and nothing here
		 * derives one from another.
		 */
		private int PaperID;
		private int SurplusTime;
		private String PaperName;
		private int ESubjectId;
		private int PaperStar;
		private int OperateStatus;
		private int TotalUseTime;
		private int TimeLimit;
		/**
		 * Shares its element type with TiKuJiXiBeanOld, so changing the fields of
		 * ListContainerBean changes this bean too; InfoBean itself does not implement
		 * Serializable, although its elements do.
		 */
		private List<TiKuJiXiBeanOld.ListContainerBean> LstTExamSubjects;

		public int getPaperID() {
			return PaperID;
		}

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

		public void setESubjectId(int eSubjectId) {
			ESubjectId = eSubjectId;
		}

		public int getPaperStar() {
			return PaperStar;
		}

		public void setPaperStar(int paperStar) {
			PaperStar = paperStar;
		}

		public int getOperateStatus() {
			return OperateStatus;
		}

		public void setOperateStatus(int operateStatus) {
			OperateStatus = operateStatus;
		}

		public int getTotalUseTime() {
			return TotalUseTime;
		}

		public void setTotalUseTime(int totalUseTime) {
			TotalUseTime = totalUseTime;
		}

		public int getTimeLimit() {
			return TimeLimit;
		}

		public void setTimeLimit(int timeLimit) {
			TimeLimit = timeLimit;
		}

		public List<TiKuJiXiBeanOld.ListContainerBean> getLstTExamSubjects() {
			return LstTExamSubjects;
		}

		public void setLstTExamSubjects(List<TiKuJiXiBeanOld.ListContainerBean> lstTExamSubjects) {
			LstTExamSubjects = lstTExamSubjects;
		}
	}
}
