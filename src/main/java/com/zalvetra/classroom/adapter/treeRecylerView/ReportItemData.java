/*
 * Holds one node of a report tree: a special's id and name, its parent's id, the question total,
 * right count, time used, right rate, level, an expand flag and child nodes. Every member is a
 * plain getter or setter, and nothing here derives RightPer from TotalNum and RightNum, so callers
 * set each value themselves.
 */
package com.zalvetra.classroom.adapter.treeRecylerView;

import java.util.ArrayList;
import java.util.List;

public class ReportItemData {
	
	
	/**
	 * Starts as an empty list; setSubClass stores the given list itself, including null.
	 */
	private List<ReportItemData> SubClass = new ArrayList<ReportItemData>();
	private int SpecialID;
	private String SpecialName;
	private int ParentSpecialID;
	private int TotalNum;
	private int RightNum;
	private int UseTime;  //所用时长
	private int RightPer; //正确率
	private int Level;
	
	
	
	/**
	 * Defaults to false, so each node starts collapsed until setExpand is called.
	 */
	private boolean expand;
	
	public boolean isExpand() {
		return expand;
	}

	public void setExpand(boolean expand) {
		this.expand = expand;
	}


	public int getLevel() {
		return Level;
	}

	public void setLevel(int level) {
		this.Level = level;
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

	public int getTotalNum() {
		return TotalNum;
	}

	public void setTotalNum(int totalNum) {
		TotalNum = totalNum;
	}

	public int getRightNum() {
		return RightNum;
	}

	public void setRightNum(int rightNum) {
		RightNum = rightNum;
	}

	public int getUseTime() {
		return UseTime;
	}

	public void setUseTime(int useTime) {
		UseTime = useTime;
	}

	public int getRightPer() {
		return RightPer;
	}

	public void setRightPer(int rightPer) {
		RightPer = rightPer;
	}

	public List<ReportItemData> getSubClass() {
		return SubClass;
	}

	public void setSubClass(List<ReportItemData> subClass) {
		SubClass = subClass;
	}
	
}
