/*
 * Holds one page of a paged response: four paging counters plus an Info list of ClassList records,
 * each a flat set of string and int fields. Every method only stores or returns a field, with no
 * checks, conversion or copying, so a getter gives back exactly what its setter last received.
 * Fields never set stay at 0 or null. The doc comments show a sample of the expected JSON, and the
 * field names are spelled exactly like its keys, capitals included, so renaming a field breaks any
 * match by name.
 */
package com.zalvetra.classroom.bean;

import java.util.List;

public class LiveClassDetailBean extends BaseResult {

    /**
     * PageIndex : 0
     * PageSize : 0
     * PageCount : 0
     * TotalCount : 0
     * Info : [{"LiveId":0,"LiveName":"string","EndTime":"string","TeacherName":"string","JiangYiUrl":"string","LiveTime":"string","FullTeacherImg":"string","Statue":0,"StatueText":"string","Domain":"string","ServiceType":"string","Num":"string","Code":"string","ZhiBoUrl":"string"}]
     */

    private int PageIndex;
    /**
     * None of the four counters is checked against the others or against the size of Info; each is
     * kept as received and stays 0 when no value is given.
     */
    private int PageSize;
    private int PageCount;
    private int TotalCount;
    /**
     * Null until setInfo is called or a mapper fills it, so callers must test for null before
     * iterating.
     */
    private List<ClassList> Info;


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

    /**
     * Returns the stored list reference itself, so any change a caller makes to the list also
     * changes this bean's contents.
     */
    public List<ClassList> getInfo() {
        return Info;
    }

    /**
     * Keeps the passed reference without copying; later changes to that list by the caller show up
     * here.
     */
    public void setInfo(List<ClassList> Info) {
        this.Info = Info;
    }


    /**
     * Declared without static, so every ClassList is bound to an enclosing LiveClassDetailBean
     * instance and keeps a reference to it; code outside the outer class has to create one with
     * outer.new ClassList().
     */
    public class ClassList {
        /**
         * LiveId : 0
         * LiveName : string
         * EndTime : string
         * TeacherName : string
         * JiangYiUrl : string
         * LiveTime : string
         * FullTeacherImg : string
         * Statue : 0
         * StatueText : string
         * Domain : string
         * ServiceType : string
         * Num : string
         * Code : string
         * ZhiBoUrl : string
         */

        private int LiveId;
        private String LiveName;
        private String EndTime;
        private String TeacherName;
        private String JiangYiUrl;
        private String LiveTime;
        private String FullTeacherImg;
        /**
         * Statue is an int code and StatueText a separate string; nothing here keeps the two in
         * step, so setting one leaves the other unchanged.
         */
        private int Statue;
        private String StatueText;
        private String Domain;
        private String ServiceType;
        private String Num;
        private String Code;
        private String ZhiBoUrl;
        /**
         * TypeLiveId is held in addition to the keys listed in the sample above and reads 0
         * whenever it was never set.
         */
        private int TypeLiveId;

        public int getLiveId() {
            return LiveId;
        }

        public void setLiveId(int LiveId) {
            this.LiveId = LiveId;
        }

        public String getLiveName() {
            return LiveName;
        }

        public void setLiveName(String LiveName) {
            this.LiveName = LiveName;
        }

        public String getEndTime() {
            return EndTime;
        }

        public void setEndTime(String EndTime) {
            this.EndTime = EndTime;
        }

        public String getTeacherName() {
            return TeacherName;
        }

        public void setTeacherName(String TeacherName) {
            this.TeacherName = TeacherName;
        }

        public String getJiangYiUrl() {
            return JiangYiUrl;
        }

        public void setJiangYiUrl(String JiangYiUrl) {
            this.JiangYiUrl = JiangYiUrl;
        }

        public String getLiveTime() {
            return LiveTime;
        }

        public void setLiveTime(String LiveTime) {
            this.LiveTime = LiveTime;
        }

        public String getFullTeacherImg() {
            return FullTeacherImg;
        }

        public void setFullTeacherImg(String FullTeacherImg) {
            this.FullTeacherImg = FullTeacherImg;
        }

        public int getStatue() {
            return Statue;
        }

        public void setStatue(int Statue) {
            this.Statue = Statue;
        }

        public String getStatueText() {
            return StatueText;
        }

        public void setStatueText(String StatueText) {
            this.StatueText = StatueText;
        }

        public String getDomain() {
            return Domain;
        }

        public void setDomain(String Domain) {
            this.Domain = Domain;
        }

        public String getServiceType() {
            return ServiceType;
        }

        public void setServiceType(String ServiceType) {
            this.ServiceType = ServiceType;
        }

        public String getNum() {
            return Num;
        }

        public void setNum(String Num) {
            this.Num = Num;
        }

        public String getCode() {
            return Code;
        }

        public void setCode(String Code) {
            this.Code = Code;
        }

        public String getZhiBoUrl() {
            return ZhiBoUrl;
        }

        public void setZhiBoUrl(String ZhiBoUrl) {
            this.ZhiBoUrl = ZhiBoUrl;
        }

        public int getTypeLiveId() {
            return TypeLiveId;
        }

        public void setTypeLiveId(int TypeLiveId) {
            this.TypeLiveId = TypeLiveId;
        }
    }
}
