/*
 * Holds one page of advertising results: paging counters, a message code and error text, and a
 * list of InfoBean entries, each with a title, source, image and three integer flags. Nothing is
 * computed here. Every getter returns the field as last set. Until a setter runs, the int fields
 * read 0 and the reference fields read null.
 */
package com.zalvetra.classroom.bean;

import java.util.List;

public class AdvertisingBean {

    private int PageIndex;
    private int PageSize;
    private int PageCount;
    private int TotalCount;
    private String MsgCode;
    private String ErrMsg;
    /**
     * Null until setInfo is called. The getter returns this same list reference, not a copy, so
     * changes made through it show up in the bean.
     */
    private List<InfoBean> Info;

    public int getPageIndex() {
        return PageIndex;
    }

    public void setPageIndex(int PageIndex) {
        this.PageIndex = PageIndex;
    }

    public int getPageSize() {
        return PageSize;
    }

    public void setPageSize(int PageSize) {
        this.PageSize = PageSize;
    }

    public int getPageCount() {
        return PageCount;
    }

    public void setPageCount(int PageCount) {
        this.PageCount = PageCount;
    }

    public int getTotalCount() {
        return TotalCount;
    }

    public void setTotalCount(int TotalCount) {
        this.TotalCount = TotalCount;
    }

    public String getMsgCode() {
        return MsgCode;
    }

    public void setMsgCode(String MsgCode) {
        this.MsgCode = MsgCode;
    }

    public String getErrMsg() {
        return ErrMsg;
    }

    public void setErrMsg(String ErrMsg) {
        this.ErrMsg = ErrMsg;
    }

    public List<InfoBean> getInfo() {
        return Info;
    }

    public void setInfo(List<InfoBean> Info) {
        this.Info = Info;
    }

    /**
     * This class is static nested, so an entry can be created without an AdvertisingBean instance,
     * and it holds no link back to the page that lists it.
     */
    public static class InfoBean {

        private String NewTitle;
        private String NewSrc;
        private String NewImage;
        /**
         * LinkType, IsShare and ActivityId are plain ints with no range checks. An entry whose
         * setters were never called reports 0 for each of them.
         */
        private int LinkType;
        private int IsShare;
        private int ActivityId;

        public String getNewTitle() {
            return NewTitle;
        }

        public void setNewTitle(String NewTitle) {
            this.NewTitle = NewTitle;
        }

        public String getNewSrc() {
            return NewSrc;
        }

        public void setNewSrc(String NewSrc) {
            this.NewSrc = NewSrc;
        }

        public String getNewImage() {
            return NewImage;
        }

        public void setNewImage(String NewImage) {
            this.NewImage = NewImage;
        }

        public int getLinkType() {
            return LinkType;
        }

        public void setLinkType(int LinkType) {
            this.LinkType = LinkType;
        }

        public int getIsShare() {
            return IsShare;
        }

        public void setIsShare(int IsShare) {
            this.IsShare = IsShare;
        }

        public int getActivityId() {
            return ActivityId;
        }

        public void setActivityId(int ActivityId) {
            this.ActivityId = ActivityId;
        }
    }
}
