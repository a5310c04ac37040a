/*
 * Holds one node of a directory tree: its id, parent id, name, level, level state, an expand flag
 * and a list of child nodes. ThreeListManager.changeData fills it from ExamPageSubject.InfoBean,
 * copying each field one to one.
 */
package com.zalvetra.classroom.adapter.treeRecylerView;

import java.util.ArrayList;
import java.util.List;

public class ItemData {
	
	
	/**
	 * Starts as an empty list; setSubClass stores the given list itself, and a null passed in
	 * replaces the empty default.
	 */
	private List<ItemData> SubClass = new ArrayList<ItemData>();
	private int LevelState;
	private String DirectoryName;
	private int ParentId;
	private int DirectoryID;
	
	
	
	private int Level;
	
	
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

	
	public int getDirectoryID() {
		return DirectoryID;
	}

	public void setDirectoryID(int directoryID) {
		DirectoryID = directoryID;
	}

	public int getParentId() {
		return ParentId;
	}

	public void setParentId(int parentId) {
		ParentId = parentId;
	}

	public String getDirectoryName() {
		return DirectoryName;
	}

	public void setDirectoryName(String directoryName) {
		DirectoryName = directoryName;
	}

	public int getLevelState() {
		return LevelState;
	}

	public void setLevelState(int levelState) {
		LevelState = levelState;
	}

	public List<ItemData> getSubClass() {
		return SubClass;
	}

	public void setSubClass(List<ItemData> subClass) {
		SubClass = subClass;
	}

	
}
