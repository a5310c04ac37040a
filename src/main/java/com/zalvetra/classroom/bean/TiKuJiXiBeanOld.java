/*
 * Carries a response with its own message fields (MsgCode, MsgContent, ExtData) and a
 * ListContainer list of questions, without extending BaseResult. Each question, a
 * ListContainerBean, holds its options, answers and explanation, plus image lists and a list of
 * sub-questions of type LstTExamSubjectsBean. That type mirrors most question fields but has no
 * further sub-question list, so the question tree is two levels deep. Every nested class
 * implements Serializable, so a whole object graph can go through Java serialization. No class
 * declares serialVersionUID, so the runtime derives one from each class's structure; adding,
 * removing or retyping a field makes earlier serialized forms unreadable.
 */
package com.zalvetra.classroom.bean;

import java.io.Serializable;
import java.util.List;

public class TiKuJiXiBeanOld implements Serializable {

	/**
	 * MsgCode and MsgContent are plain strings held here directly, since this class does not
	 * extend BaseResult; nothing in it interprets the code.
	 */
	private String MsgCode;
	private String MsgContent;
	/**
	 * Typed as Object: Java serialization of the whole bean throws NotSerializableException if the
	 * value stored here at runtime is not itself Serializable.
	 */
	private Object ExtData;
	/**
	 * Serializing this list works only if the concrete List implementation is Serializable, as
	 * ArrayList is; the getter returns the stored list itself, not a copy.
	 */
	private List<ListContainerBean> ListContainer;

	public String getMsgCode() {
		return MsgCode;
	}

	public void setMsgCode(String MsgCode) {
		this.MsgCode = MsgCode;
	}

	public String getMsgContent() {
		return MsgContent;
	}

	public void setMsgContent(String MsgContent) {
		this.MsgContent = MsgContent;
	}

	public Object getExtData() {
		return ExtData;
	}

	public void setExtData(Object ExtData) {
		this.ExtData = ExtData;
	}

	public List<ListContainerBean> getListContainer() {
		return ListContainer;
	}

	public void setListContainer(List<ListContainerBean> ListContainer) {
		this.ListContainer = ListContainer;
	}

	public static class ListContainerBean implements Serializable {

		private int SbjId;
		private int SbjType;
		private String SbjTypeName;
		private String SbjContent;
		/**
		 * NO is kept as given; nothing here numbers questions or checks that NO values are unique
		 * or in order.
		 */
		private int NO;
		private String Explain;
		/**
		 * RightAnswer and ReplyAnswer are stored as plain strings; IsCorrect and JudgeResult are
		 * set separately and are not derived here by comparing the two.
		 */
		private String RightAnswer;
		private String ReplyAnswer;
		private String ReportID;
		private int PaperId;
		/**
		 * IsCollect is a String while IsCorrect is an int, so the two flags are read differently:
		 * a missing IsCollect is null, while a missing IsCorrect is 0.
		 */
		private String IsCollect;
		private int IsCorrect;
		/**
		 * Options are kept as plain strings in list order; nothing here maps RightAnswer or
		 * ReplyAnswer onto an index in this list.
		 */
		private List<String> LstSubjectOptions;
		private String ExplainPoint;
		private String UseTime;
		private String CorrectRate;
		private String SpecialName;
		private int JudgeResult;
		/**
		 * Null when no sub-questions were set, so callers must check for null before looping over
		 * it.
		 */
		private List<LstTExamSubjectsBean> LstTExamSubjects;
		/**
		 * FullImg and LstImgExplain both use LstImgBean, while sub-questions use LstImgBeanX; the
		 * two image types have the same fields but are not interchangeable, so copying images
		 * between levels needs a field-by-field conversion.
		 */
		private List<LstImgBean> FullImg;
		private List<LstImgBean> LstImgExplain;
		/**
		 * Structured explanation blocks, each with a title, content and its own image list; they
		 * sit alongside the flat Explain and ExplainPoint strings, and nothing here keeps those
		 * strings in step with this list.
		 */
		private List<LstExplainBean> LstExplain;

		public String getCorrectRate() {
			return CorrectRate;
		}

		public void setCorrectRate(String correctRate) {
			CorrectRate = correctRate;
		}

		public String getUseTime() {
			return UseTime;
		}

		public void setUseTime(String useTime) {
			UseTime = useTime;
		}

		public List<LstExplainBean> getLstExplain() {
			return LstExplain;
		}

		public String getExplainPoint() {
			return ExplainPoint;
		}

		public void setExplainPoint(String explainPoint) {
			ExplainPoint = explainPoint;
		}

		public void setLstExplain(List<LstExplainBean> lstExplain) {
			LstExplain = lstExplain;
		}

		public List<LstImgBean> getLstImgExplain() {
			return LstImgExplain;
		}

		public void setLstImgExplain(List<LstImgBean> lstImgExplain) {
			LstImgExplain = lstImgExplain;
		}

		public List<LstImgBean> getFullImg() {
			return FullImg;
		}

		public String getSpecialName() {
			return SpecialName;
		}

		public void setSpecialName(String specialName) {
			SpecialName = specialName;
		}

		public void setFullImg(List<LstImgBean> fullImg) {
			this.FullImg = fullImg;
		}

		public String getIsCollect() {
			return IsCollect;
		}

		public void setIsCollect(String isCollect) {
			this.IsCollect = isCollect;
		}

		public int getIsCorrect() {
			return IsCorrect;
		}

		public void setIsCorrect(int isCorrect) {
			this.IsCorrect = isCorrect;
		}

		public int getNO() {
			return NO;
		}

		public void setNO(int NO) {
			this.NO = NO;
		}

		public String getReportID() {
			return ReportID;
		}

		public void setReportID(String reportID) {
			this.ReportID = reportID;
		}

		public int getPaperId() {
			return PaperId;
		}

		public void setPaperId(int paperId) {
			this.PaperId = paperId;
		}

		public int getSbjId() {
			return SbjId;
		}

		public void setSbjId(int sbjId) {
			this.SbjId = sbjId;
		}

		public int getSbjType() {
			return SbjType;
		}

		public void setSbjType(int sbjType) {
			this.SbjType = sbjType;
		}

		public String getSbjTypeName() {
			return SbjTypeName;
		}

		public void setSbjTypeName(String sbjTypeName) {
			this.SbjTypeName = sbjTypeName;
		}

		public String getSbjContent() {
			return SbjContent;
		}

		public void setSbjContent(String sbjContent) {
			this.SbjContent = sbjContent;
		}

		public String getReplyAnswer() {
			return ReplyAnswer;
		}

		public void setReplyAnswer(String replyAnswer) {
			this.ReplyAnswer = replyAnswer;
		}

		public String getRightAnswer() {
			return RightAnswer;
		}

		public void setRightAnswer(String rightAnswer) {
			this.RightAnswer = rightAnswer;
		}

		public String getExplain() {
			return Explain;
		}

		public void setExplain(String explain) {
			Explain = explain;
		}

		public int getJudgeResult() {
			return JudgeResult;
		}

		public void setJudgeResult(int judgeResult) {
			this.JudgeResult = judgeResult;
		}

		public List<String> getLstSubjectOptions() {
			return LstSubjectOptions;
		}

		public void setLstSubjectOptions(List<String> lstSubjectOptions) {
			this.LstSubjectOptions = lstSubjectOptions;
		}

		public List<LstTExamSubjectsBean> getLstTExamSubjects() {
			return LstTExamSubjects;
		}

		public void setLstTExamSubjects(List<LstTExamSubjectsBean> lstTExamSubjects) {
			this.LstTExamSubjects = lstTExamSubjects;
		}

		/**
		 * Serializable, and its list holds ExplainImgBean, which is Serializable as well.
		 */
		public static class LstExplainBean implements Serializable {

			private String ExplainTitle;
			private String ExplainContent;
			/**
			 * Holds LstExplainBean.ExplainImgBean, which is a different class from
			 * LstExplain.ExplainImgBean in the sub-question type despite the shared simple name;
			 * imports and qualified names must pick the right one.
			 */
			private List<ExplainImgBean> FullExplainImg;

			public String getExplainTitle() {
				return ExplainTitle;
			}

			public void setExplainTitle(String ExplainTitle) {
				this.ExplainTitle = ExplainTitle;
			}

			public String getExplainContent() {
				return ExplainContent;
			}

			public void setExplainContent(String ExplainContent) {
				this.ExplainContent = ExplainContent;
			}

			public List<ExplainImgBean> getFullExplainImg() {
				return FullExplainImg;
			}

			public void setFullExplainImg(List<ExplainImgBean> FullExplainImg) {
				this.FullExplainImg = FullExplainImg;
			}

			/**
			 * Same fields as LstImgBean.
			 */
			public static class ExplainImgBean implements Serializable {

				/**
				 * Width and Height are 0 when never set, so any aspect ratio computed from them
				 * must guard against division by zero.
				 */
				private int Height;
				private String Src;
				private int Width;

				public String getSrc() {
					return Src;
				}

				public void setSrc(String Src) {
					this.Src = Src;
				}

				public int getWidth() {
					return Width;
				}

				public void setWidth(int Width) {
					this.Width = Width;
				}

				public int getHeight() {
					return Height;
				}

				public void setHeight(int Height) {
					this.Height = Height;
				}
			}
		}

		/**
		 * A nested question inside a ListContainerBean. Its image and explanation types are
		 * Serializable as well.
		 */
		public static class LstTExamSubjectsBean implements Serializable {

			/**
			 * Mirrors the ListContainerBean fields except SbjTypeName, IsCollect, IsCorrect,
			 * SpecialName and the sub-question list. Values are not shared with the parent
			 * question, so a sub-question's PaperId or ReportID is whatever was stored in it.
			 */
			private int NO;
			private int SbjId;
			private int SbjType;
			private String SbjContent;
			private int PaperId;
			private String ReportID;
			private String Explain;
			private String CorrectRate;
			private String RightAnswer;
			private String ReplyAnswer;
			private List<String> LstSubjectOptions;
			private String ExplainPoint;
			private String UseTime;
			private int JudgeResult;
			private List<LstImgBeanX> FullImg;
			private List<LstImgBeanX> LstImgExplain;
			/**
			 * The field and the nested class share the name LstExplain, which Java allows because
			 * fields and types live in separate namespaces. Its accessors are named
			 * getLstSubExplainBean and setLstSubExplainBean, so tools that go by accessor names
			 * see a property named lstSubExplainBean, while tools that read fields by name see
			 * LstExplain.
			 */
			private List<LstExplain> LstExplain;

			public String getCorrectRate() {
				return CorrectRate;
			}

			public void setCorrectRate(String correctRate) {
				CorrectRate = correctRate;
			}

			public String getUseTime() {
				return UseTime;
			}

			public void setUseTime(String useTime) {
				UseTime = useTime;
			}

			public List<LstExplain> getLstSubExplainBean() {
				return LstExplain;
			}

			public void setLstSubExplainBean(List<LstExplain> lstSubExplainBean) {
				this.LstExplain = lstSubExplainBean;
			}

			public String getExplainPoint() {
				return ExplainPoint;
			}

			public void setExplainPoint(String explainPoint) {
				ExplainPoint = explainPoint;
			}

			public List<LstImgBeanX> getLstImgExplain() {
				return LstImgExplain;
			}

			public void setLstImgExplain(List<LstImgBeanX> lstImgBean) {
				this.LstImgExplain = lstImgBean;
			}

			public List<LstImgBeanX> getFullImg() {
				return FullImg;
			}

			public void setFullImg(List<LstImgBeanX> fullImg) {
				this.FullImg = fullImg;
			}

			public int getNO() {
				return NO;
			}

			public void setNO(int NO) {
				this.NO = NO;
			}

			public String getReportID() {
				return ReportID;
			}

			public void setReportID(String reportID) {
				this.ReportID = reportID;
			}

			public int getPaperId() {
				return PaperId;
			}

			public void setPaperId(int paperId) {
				this.PaperId = paperId;
			}

			public int getSbjId() {
				return SbjId;
			}

			public void setSbjId(int sbjId) {
				this.SbjId = sbjId;
			}

			public int getSbjType() {
				return SbjType;
			}

			public void setSbjType(int sbjType) {
				this.SbjType = sbjType;
			}

			public String getSbjContent() {
				return SbjContent;
			}

			public void setSbjContent(String sbjContent) {
				this.SbjContent = sbjContent;
			}

			public String getReplyAnswer() {
				return ReplyAnswer;
			}

			public void setReplyAnswer(String replyAnswer) {
				this.ReplyAnswer = replyAnswer;
			}

			public String getRightAnswer() {
				return RightAnswer;
			}

			public void setRightAnswer(String rightAnswer) {
				this.RightAnswer = rightAnswer;
			}

			public String getExplain() {
				return Explain;
			}

			public void setExplain(String explain) {
				Explain = explain;
			}

			public int getJudgeResult() {
				return JudgeResult;
			}

			public void setJudgeResult(int judgeResult) {
				this.JudgeResult = judgeResult;
			}

			public List<String> getLstSubjectOptions() {
				return LstSubjectOptions;
			}

			public void setLstSubjectOptions(List<String> lstSubjectOptions) {
				this.LstSubjectOptions = lstSubjectOptions;
			}

			/**
			 * Separate copy of the image shape. It implements Serializable, like LstImgBean.
			 */
			public static class LstImgBeanX implements Serializable {

				/**
				 * Width and Height stay 0 and Src stays null when unset, so code that loads or
				 * sizes the image must handle both.
				 */
				private int Width;
				private int Height;
				private String Src;

				public int getWidth() {
					return Width;
				}

				public void setWidth(int Width) {
					this.Width = Width;
				}

				public int getHeight() {
					return Height;
				}

				public void setHeight(int Height) {
					this.Height = Height;
				}

				public String getSrc() {
					return Src;
				}

				public void setSrc(String Src) {
					this.Src = Src;
				}
			}

			public static class LstExplain implements Serializable {

				private String ExplainTitle;
				private String ExplainContent;
				/**
				 * The element type is LstExplain.ExplainImgBean, declared just below, not the
				 * same-named class inside LstExplainBean, so lists of the two cannot be assigned
				 * to each other.
				 */
				private List<ExplainImgBean> FullExplainImg;

				public String getExplainTitle() {
					return ExplainTitle;
				}

				public void setExplainTitle(String ExplainTitle) {
					this.ExplainTitle = ExplainTitle;
				}

				public String getExplainContent() {
					return ExplainContent;
				}

				public void setExplainContent(String ExplainContent) {
					this.ExplainContent = ExplainContent;
				}

				public List<ExplainImgBean> getFullExplainImg() {
					return FullExplainImg;
				}

				public void setFullExplainImg(List<ExplainImgBean> FullExplainImg) {
					this.FullExplainImg = FullExplainImg;
				}

				public static class ExplainImgBean implements Serializable {

					/**
					 * Same three fields as the other image classes in this file; Width and Height
					 * are 0, and Src is null, when never set.
					 */
					private int Height;
					private String Src;
					private int Width;

					public String getSrc() {
						return Src;
					}

					public void setSrc(String Src) {
						this.Src = Src;
					}

					public int getWidth() {
						return Width;
					}

					public void setWidth(int Width) {
						this.Width = Width;
					}

					public int getHeight() {
						return Height;
					}

					public void setHeight(int Height) {
						this.Height = Height;
					}
				}
			}
		}

		/**
		 * An image type that is Serializable. Width and Height default to 0 when
		 * absent, so code that sizes images from them must handle zero.
		 */
		public static class LstImgBean implements Serializable {

			private int Height;
			private String Src;
			private int Width;

			public String getSrc() {
				return Src;
			}

			public void setSrc(String Src) {
				this.Src = Src;
			}

			public int getWidth() {
				return Width;
			}

			public void setWidth(int Width) {
				this.Width = Width;
			}

			public int getHeight() {
				return Height;
			}

			public void setHeight(int Height) {
				this.Height = Height;
			}
		}
	}
}
