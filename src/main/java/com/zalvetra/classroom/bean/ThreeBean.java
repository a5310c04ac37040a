/*
 * Holds a result, with fields inherited from BaseResult, whose Info list is a tree of nodes three
 * levels deep. Each InfoBean owns a list of SubClassBeanX, each SubClassBeanX owns a list of
 * SubClassBean, and SubClassBean ends the chain with an untyped SubClass. Every level repeats the
 * same seven scalar fields, so code walking the tree reads the same getters at each depth. The
 * class only stores values; it computes, checks and copies nothing.
 */
package com.zalvetra.classroom.bean;

import java.util.List;

public class ThreeBean extends BaseResult{

	/**
	 * Null until setInfo is called; getInfo returns this same list object, so changes a caller
	 * makes through it show up in the bean.
	 */
	private List<InfoBean> Info;

	public List<InfoBean> getInfo() {
		return Info;
	}

	public void setInfo(List<InfoBean> info) {
		Info = info;
	}

	public static class InfoBean {

		/**
		 * Int fields default to 0 when never set, so a zero Level, SpecialID, DoneNum or TotalNum
		 * cannot be told apart from a missing value.
		 */
		private int Level;
		private int SpecialID;
		/**
		 * Kept separate from the nesting itself; nothing in this class checks that it matches the
		 * SpecialID of the enclosing node.
		 */
		private int ParentSpecialID;
		private String SpecialName;
		private int OperateStatus;
		/**
		 * DoneNum and TotalNum are stored independently; no code here keeps DoneNum at or below
		 * TotalNum, and neither is summed from the children.
		 */
		private int DoneNum;
		private int TotalNum;
		private List<SubClassBeanX> SubClass;

		public int getLevel() {
			return Level;
		}

		public void setLevel(int level) {
			Level = level;
		}

		public int getSpecialID() {
			return SpecialID;
		}

		public int getTotalNum() {
			return TotalNum;
		}

		public void setTotalNum(int totalNum) {
			TotalNum = totalNum;
		}

		public void setSpecialID(int specialID) {
			SpecialID = specialID;
		}

		public int getParentSpecialID() {
			return ParentSpecialID;
		}

		public void setParentSpecialID(int parentSpecialID) {
			ParentSpecialID = parentSpecialID;
		}

		public String getSpecialName() {
			return SpecialName;
		}

		public void setSpecialName(String specialName) {
			SpecialName = specialName;
		}

		public int getOperateStatus() {
			return OperateStatus;
		}

		public void setOperateStatus(int operateStatus) {
			OperateStatus = operateStatus;
		}

		public int getDoneNum() {
			return DoneNum;
		}

		public void setDoneNum(int doneNum) {
			DoneNum = doneNum;
		}

		public List<SubClassBeanX> getSubClass() {
			return SubClass;
		}

		public void setSubClass(List<SubClassBeanX> subClass) {
			SubClass = subClass;
		}

		public static class SubClassBeanX {

			private int Level;
			private int SpecialID;
			private int ParentSpecialID;
			private String SpecialName;
			private int OperateStatus;
			private int TotalNum;
			private int DoneNum;
			/**
			 * Typed list for the third level; as at the level above, it is null when never set and
			 * is returned without copying.
			 */
			private List<SubClassBean> SubClass;

			public int getLevel() {
				return Level;
			}

			public void setLevel(int level) {
				Level = level;
			}

			public int getSpecialID() {
				return SpecialID;
			}

			public void setSpecialID(int specialID) {
				SpecialID = specialID;
			}

			public int getParentSpecialID() {
				return ParentSpecialID;
			}

			public void setParentSpecialID(int parentSpecialID) {
				ParentSpecialID = parentSpecialID;
			}

			public String getSpecialName() {
				return SpecialName;
			}

			public void setSpecialName(String specialName) {
				SpecialName = specialName;
			}

			public int getOperateStatus() {
				return OperateStatus;
			}

			public void setOperateStatus(int operateStatus) {
				OperateStatus = operateStatus;
			}

			public int getTotalNum() {
				return TotalNum;
			}

			public void setTotalNum(int totalNum) {
				TotalNum = totalNum;
			}

			public int getDoneNum() {
				return DoneNum;
			}

			public void setDoneNum(int doneNum) {
				DoneNum = doneNum;
			}

			public List<SubClassBean> getSubClass() {
				return SubClass;
			}

			public void setSubClass(List<SubClassBean> subClass) {
				SubClass = subClass;
			}

			public static class SubClassBean {

				private int Level;
				private int SpecialID;
				private int ParentSpecialID;
				private String SpecialName;
				private int OperateStatus;
				private int TotalNum;
				private int DoneNum;
				/**
				 * Declared as Object rather than a list, so the typed tree stops at this depth;
				 * whatever is stored here must be cast by the reader, and a value of the wrong
				 * runtime type fails only at that cast.
				 */
				private Object SubClass;

				public int getLevel() {
					return Level;
				}

				public void setLevel(int level) {
					Level = level;
				}

				public int getSpecialID() {
					return SpecialID;
				}

				public void setSpecialID(int specialID) {
					SpecialID = specialID;
				}

				public int getParentSpecialID() {
					return ParentSpecialID;
				}

				public void setParentSpecialID(int parentSpecialID) {
					ParentSpecialID = parentSpecialID;
				}

				public String getSpecialName() {
					return SpecialName;
				}

				public void setSpecialName(String specialName) {
					SpecialName = specialName;
				}

				public int getOperateStatus() {
					return OperateStatus;
				}

				public void setOperateStatus(int operateStatus) {
					OperateStatus = operateStatus;
				}

				public int getTotalNum() {
					return TotalNum;
				}

				public void setTotalNum(int totalNum) {
					TotalNum = totalNum;
				}

				public int getDoneNum() {
					return DoneNum;
				}

				public void setDoneNum(int doneNum) {
					DoneNum = doneNum;
				}

				public Object getSubClass() {
					return SubClass;
				}

				public void setSubClass(Object subClass) {
					SubClass = subClass;
				}
			}
		}
	}
}
