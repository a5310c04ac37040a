package com.zalvetra.classroom.adapter.treeRecylerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Node of a package's class tree built by ThreeListManager.changeDataClass. SubClass starts as an
 * empty list, so a leaf has no children rather than null, unless setSubClass is given null.
 */
public class ItemClassData {

    private List<ItemClassData> SubClass = new ArrayList<ItemClassData>();
    private int Level;
    private int ClassId;
    private String ClassName;
    /**
     * 0 opens the class as live classes, any other value as recorded classes.
     */
    private int Type;
    /**
     * 1 while the class is being broadcast live.
     */
    private int ShowType;
    private int JiangYiCount;
    private int KeJieCount;
    private String Imgurl;

    /**
     * A new node starts collapsed, since a boolean field defaults to false.
     */
    private boolean expand;

    public boolean isExpand() {
        return expand;
    }

    /**
     * Only the flag changes here; nothing in this class shows or hides children.
     */
    public void setExpand(boolean expand) {
        this.expand = expand;
    }

    public int getLevel() {
        return Level;
    }

    public void setLevel(int level) {
        Level = level;
    }

    public int getClassId() {
        return ClassId;
    }

    public void setClassId(int classId) {
        ClassId = classId;
    }

    public String getClassName() {
        return ClassName;
    }

    public void setClassName(String className) {
        ClassName = className;
    }

    public int getType() {
        return Type;
    }

    public void setType(int type) {
        Type = type;
    }

    public int getShowType() {
        return ShowType;
    }

    public void setShowType(int showType) {
        ShowType = showType;
    }

    public int getJiangYiCount() {
        return JiangYiCount;
    }

    public void setJiangYiCount(int jiangYiCount) {
        JiangYiCount = jiangYiCount;
    }

    public int getKeJieCount() {
        return KeJieCount;
    }

    public void setKeJieCount(int keJieCount) {
        KeJieCount = keJieCount;
    }

    public String getImgurl() {
        return Imgurl;
    }

    public void setImgurl(String imgurl) {
        Imgurl = imgurl;
    }

    /**
     * The live list: adding to it changes this node's children.
     */
    public List<ItemClassData> getSubClass() {
        return SubClass;
    }

    /**
     * Keeps the given list itself. Null here makes getSubClass return null, so code walking the
     * tree would need a null check.
     */
    public void setSubClass(List<ItemClassData> subClass) {
        SubClass = subClass;
    }
}
