/*
 * Models a result whose Info payload is a list of live class entries, each a flat set of fields
 * that Gson fills from JSON. InfoBean is the element type, and LiveCalenderBean reuses it for each
 * day's entries, so adding, renaming or retyping a field here changes both payloads. Gson binds
 * each field to the JSON key spelled exactly like it, capitals included, unless @SerializedName
 * overrides it, as it does for LessonID. Every member is a plain getter or setter with no checks,
 * so absent keys leave strings null and numbers zero.
 */
package com.zalvetra.classroom.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HomeLiveClassList extends BaseResult {

    /**
     * Stays null when the payload has no Info key, so callers that iterate it need a null check
     * first.
     */
    private List<InfoBean> Info;

    public List<InfoBean> getInfo() {
        return Info;
    }

    public void setInfo(List<InfoBean> info) {
        Info = info;
    }

    /**
     * One live class entry. Its ids come in two forms: numeric ones such as LiveId, LessonID and
     * TypeLiveId, and string ones such as CCLiveId and CCRecordId. Code that matches entries must
     * compare values of the same type.
     */
    public static class InfoBean {
        private int LiveId;
        private String LiveName;
        private String EndTime;
        private String TeacherName;
        private String LiveTime;
        /**
         * Person and OnlineCount are separate counts read from separate keys, and neither is
         * derived from the other here.
         */
        private int Person;
        private String BigImagePath;
        /**
         * Statue arrives as a number and StatueText as text under its own key. The bean does not
         * keep them in step, so setting one leaves the other unchanged.
         */
        private int Statue;
        private String StatueText;
        private String WebUrl;
        private String Domain;
        private String ServiceType;
        private String Num;
        private String Code;
        private String ZhiBoUrl;
        /**
         * Maps the JSON key LessonId onto this field named LessonID. Without the annotation Gson
         * would look for the key LessonID and leave this at 0. The field can be renamed safely as
         * long as the annotation stays.
         */
        @SerializedName("LessonId")
        private int LessonID;
        private int TypeLiveId;
        private String CCLiveId;
        private String CCRecordId;
        private int Pattern;
        private String LiveBackgrondImage;
        private int OnlineCount;

        public int getLiveId() {
            return LiveId;
        }

        public void setLiveId(int liveId) {
            LiveId = liveId;
        }

        public String getLiveName() {
            return LiveName;
        }

        public void setLiveName(String liveName) {
            LiveName = liveName;
        }

        public String getEndTime() {
            return EndTime;
        }

        public void setEndTime(String endTime) {
            EndTime = endTime;
        }

        public String getTeacherName() {
            return TeacherName;
        }

        public void setTeacherName(String teacherName) {
            TeacherName = teacherName;
        }

        public String getLiveTime() {
            return LiveTime;
        }

        public void setLiveTime(String liveTime) {
            LiveTime = liveTime;
        }

        public int getPerson() {
            return Person;
        }

        public void setPerson(int person) {
            Person = person;
        }

        public String getBigImagePath() {
            return BigImagePath;
        }

        public void setBigImagePath(String bigImagePath) {
            BigImagePath = bigImagePath;
        }

        public int getStatue() {
            return Statue;
        }

        public void setStatue(int statue) {
            Statue = statue;
        }

        public String getStatueText() {
            return StatueText;
        }

        public void setStatueText(String statueText) {
            StatueText = statueText;
        }

        public String getWebUrl() {
            return WebUrl;
        }

        public void setWebUrl(String webUrl) {
            WebUrl = webUrl;
        }

        public String getDomain() {
            return Domain;
        }

        public void setDomain(String domain) {
            Domain = domain;
        }

        public String getServiceType() {
            return ServiceType;
        }

        public void setServiceType(String serviceType) {
            ServiceType = serviceType;
        }

        public String getNum() {
            return Num;
        }

        public void setNum(String num) {
            Num = num;
        }

        public String getCode() {
            return Code;
        }

        public void setCode(String code) {
            Code = code;
        }

        public String getZhiBoUrl() {
            return ZhiBoUrl;
        }

        public void setZhiBoUrl(String zhiBoUrl) {
            ZhiBoUrl = zhiBoUrl;
        }

        public int getLessonID() {
            return LessonID;
        }

        public void setLessonID(int lessonID) {
            LessonID = lessonID;
        }

        public int getTypeLiveId() {
            return TypeLiveId;
        }

        public void setTypeLiveId(int typeLiveId) {
            TypeLiveId = typeLiveId;
        }

        public String getCCLiveId() {
            return CCLiveId;
        }

        public void setCCLiveId(String CCLiveId) {
            this.CCLiveId = CCLiveId;
        }

        public String getCCRecordId() {
            return CCRecordId;
        }

        public void setCCRecordId(String CCRecordId) {
            this.CCRecordId = CCRecordId;
        }

        public int getPattern() {
            return Pattern;
        }

        public void setPattern(int pattern) {
            Pattern = pattern;
        }

        public String getLiveBackgrondImage() {
            return LiveBackgrondImage;
        }

        public void setLiveBackgrondImage(String liveBackgrondImage) {
            LiveBackgrondImage = liveBackgrondImage;
        }

        public int getOnlineCount() {
            return OnlineCount;
        }

        public void setOnlineCount(int onlineCount) {
            OnlineCount = onlineCount;
        }
    }
}
