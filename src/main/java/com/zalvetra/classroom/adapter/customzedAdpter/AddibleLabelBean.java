/*
 * Holds one row for AddibleLabelAdapter: either a group heading with an id and a name, or a list
 * of tags, told apart by type. The private constructor means new beans come only from the two
 * factory methods, which set type to GROUP or ITEMS.
 */
package com.zalvetra.classroom.adapter.customzedAdpter;

import com.brirovia.flowlibrarylib.TagInfo;

import java.util.ArrayList;
import java.util.List;

public class AddibleLabelBean {
    public static final int GROUP=1;
    public static final int ITEMS=2;
    private int groupId;
    private int type;
    private String groupName;
    private List<TagInfo> tagInfos;

    private AddibleLabelBean() {
    }
    public static AddibleLabelBean getGroupBean(int groupId, String groupName){
        AddibleLabelBean bean=new AddibleLabelBean();
        bean.type=GROUP;
        bean.groupId=groupId;
        bean.groupName=groupName;
        return bean;
    }
    /**
     * An item bean leaves groupId at 0 and groupName null, just as a group bean leaves tagInfos
     * null.
     */
    public static AddibleLabelBean getItemBean(List<TagInfo> tagInfos){
        AddibleLabelBean bean=new AddibleLabelBean();
        bean.type=ITEMS;
        bean.tagInfos=tagInfos;
        return bean;
    }

    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public List<TagInfo> getTagInfos() {
        return tagInfos;
    }

    public void setTagInfos(ArrayList<TagInfo> tagInfos) {
        this.tagInfos = tagInfos;
    }
}
