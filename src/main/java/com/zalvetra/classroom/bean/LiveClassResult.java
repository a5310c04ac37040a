/*
 * Holds a response whose Info is a list of InfoBean groups. Each group carries a Title and its own
 * LiveLists of LiveListsBean records, giving a two-level structure: walk Info, then each group's
 * LiveLists. All methods are plain accessors with no checks or copying. Any level can be null when
 * absent, so each list needs a null test before it is walked. Field names follow the keys in the
 * sample JSON of the doc comments, except for the extra fields LessonID and TypeLiveId.
 */
package com.zalvetra.classroom.bean;

import java.util.List;

public class LiveClassResult extends BaseResult {

    /**
     * Null until set; the getter returns this same list, so callers share it with the bean.
     */
    private List<InfoBean> Info;

    public List<InfoBean> getInfo() {
        return Info;
    }

    public void setInfo(List<InfoBean> info) {
        Info = info;
    }

    /**
     * One group: a Title and the entries under it, kept in the order they were received or set,
     * with no sorting or duplicate removal.
     */
    public static class InfoBean {
        /**
         * Title : string
         * LiveLists : [{"LiveId":0,"LiveName":"string","EndTime":"string","TeacherName":"string","LiveTime":"string","Person":0,"BigImagePath":"string","Statue":0,"StatueText":"string","WebUrl":"string","Domain":"string","ServiceType":"string","Num":"string","Code":"string","ZhiBoUrl":"string","CCRecordId":"string","CCLiveId":"string"}]
         */

        private String Title;
        private List<LiveListsBean> LiveLists;

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        /**
         * Returns the stored reference directly, so it can be null and changes to it are visible
         * through this group.
         */
        public List<LiveListsBean> getLiveLists() {
            return LiveLists;
        }

        public void setLiveLists(List<LiveListsBean> LiveLists) {
            this.LiveLists = LiveLists;
        }

        /**
         * Nested static inside the static InfoBean, so its full name is
         * LiveClassResult.InfoBean.LiveListsBean and it can be built without outer instances.
         */
        public static class LiveListsBean {
            /**
             * LiveId : 0
             * LiveName : string
             * EndTime : string
             * TeacherName : string
             * LiveTime : string
             * Person : 0
             * BigImagePath : string
             * Statue : 0
             * StatueText : string
             * WebUrl : string
             * Domain : string
             * ServiceType : string
             * Num : string
             * Code : string
             * ZhiBoUrl : string
             * CCRecordId : string
             * CCLiveId : string
             */

            private int LiveId;
            private String LiveName;
            private String EndTime;
            private String TeacherName;
            private String LiveTime;
            /**
             * Person is an int and reads 0 both when the response gives 0 and when it gives
             * nothing, so the two cases cannot be told apart here.
             */
            private int Person;
            private String BigImagePath;
            /**
             * Statue and StatueText are set separately and may disagree; nothing links them.
             */
            private int Statue;
            private String StatueText;
            /**
             * WebUrl, Domain, ServiceType, Num, Code and ZhiBoUrl are independent strings; none is
             * combined with or derived from another in this class.
             */
            private String WebUrl;
            private String Domain;
            private String ServiceType;
            private String Num;
            private String Code;
            private String ZhiBoUrl;
            /**
             * CCRecordId and CCLiveId are stored as strings and never parsed or checked.
             */
            private String CCRecordId;
            private String CCLiveId;
            /**
             * LessonID is spelled with a capital ID, while LivePlayBackListResult uses LessonId;
             * for any case-sensitive name match these are different keys.
             */
            private int LessonID;
            /**
             * TypeLiveId is held in addition to the sample keys and is 0 until set.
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

            public String getLiveTime() {
                return LiveTime;
            }

            public void setLiveTime(String LiveTime) {
                this.LiveTime = LiveTime;
            }

            public int getPerson() {
                return Person;
            }

            public void setPerson(int Person) {
                this.Person = Person;
            }

            public String getBigImagePath() {
                return BigImagePath;
            }

            public void setBigImagePath(String BigImagePath) {
                this.BigImagePath = BigImagePath;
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

            public String getWebUrl() {
                return WebUrl;
            }

            public void setWebUrl(String WebUrl) {
                this.WebUrl = WebUrl;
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

            public String getCCRecordId() {
                return CCRecordId;
            }

            public void setCCRecordId(String CCRecordId) {
                this.CCRecordId = CCRecordId;
            }

            public String getCCLiveId() {
                return CCLiveId;
            }

            public void setCCLiveId(String CCLiveId) {
                this.CCLiveId = CCLiveId;
            }

            public int getTypeLiveId() {
                return TypeLiveId;
            }

            public void setTypeLiveId(int typeLiveId) {
                TypeLiveId = typeLiveId;
            }

            public int getLessonID() {
                return LessonID;
            }

            public void setLessonID(int lessonID) {
                LessonID = lessonID;
            }

        }
    }
}
