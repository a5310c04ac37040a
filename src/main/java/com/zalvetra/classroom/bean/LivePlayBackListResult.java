/*
 * Holds a response whose Info is one InfoBean object wrapping an int isConvert and a LiveLists
 * list of LiveListsBean records. Each record gathers ids, times, several URL and path strings, and
 * CC identifiers, all kept as given. Methods only read and write fields, so unset strings are null
 * and unset ints 0. Both Info and LiveLists can be null and need checking in that order.
 */
package com.zalvetra.classroom.bean;

import java.util.List;

public class LivePlayBackListResult extends BaseResult {


    /**
     * Info : {"LiveLists":[{"LiveId":0,"LiveName":"string","EndTime":"string","Domain":"string","ServiceType":"string","WebUrl":"string","Num":"string","Code":"string","ZhiBoUrl":"string","CCRecordId":"string","CCLiveId":"string"}]}
     */

    private InfoBean Info;



    public InfoBean getInfo() {
        return Info;
    }

    public void setInfo(InfoBean Info) {
        this.Info = Info;
    }

    public static class InfoBean {

        /**
         * isConvert is not among the sample keys; an int that reads 0 until setIsConvert stores
         * another value.
         */
        private int isConvert;

        public int getIsConvert() {
            return isConvert;
        }

        public void setIsConvert(int isConvert) {
            this.isConvert = isConvert;
        }
        /**
         * Null until set; getLiveLists returns this same reference, so edits through it change the
         * bean.
         */
        private List<LiveListsBean> LiveLists;

        public List<LiveListsBean> getLiveLists() {
            return LiveLists;
        }

        public void setLiveLists(List<LiveListsBean> LiveLists) {
            this.LiveLists = LiveLists;
        }

        /**
         * LiveId : 0
         * LiveName : string
         * EndTime : string
         * Domain : string
         * ServiceType : string
         * WebUrl : string
         * Num : string
         * Code : string
         * ZhiBoUrl : string
         * TSTopUrl : string
         * MidPath : string
         * HighPath : string
         * OnePointHalfPath : string
         * TwoPath : string
         * LessonId : 0
         * CCLiveId : string
         * CCRecordId : string
         * LiveTime : string
         */
        public static class LiveListsBean {
            /**
             * Field names follow the keys listed in the doc comment just above this class, which
             * includes LessonId and LiveTime.
             */
            private int LiveId;
            private String LiveName;
            private String EndTime;
            private String Domain;
            private String ServiceType;
            private String WebUrl;
            private String Num;
            private String Code;
            private String ZhiBoUrl;
            /**
             * TSTopUrl, MidPath, HighPath, OnePointHalfPath and TwoPath are independent strings;
             * unlike LiveClassHuiFangBean.ClassList there is no LowPath here.
             */
            private String TSTopUrl;
            private String MidPath;
            private String HighPath;
            private String OnePointHalfPath;
            private String TwoPath;
            /**
             * Spelled LessonId, while LiveClassResult uses LessonID; a case-sensitive name match
             * treats them as different keys.
             */
            private int LessonId;
            /**
             * CCLiveId and CCRecordId are plain strings, never parsed or validated here.
             */
            private String CCLiveId;
            private String CCRecordId;
            /**
             * LiveTime is declared last, but its accessors sit next to those of EndTime;
             * declaration order has no effect on behavior.
             */
            private String LiveTime;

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
            public String getLiveTime() {
                return LiveTime;
            }

            public void setLiveTime(String LiveTime) {
                this.LiveTime = LiveTime;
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

            public String getTSTopUrl() {
                return TSTopUrl;
            }

            public void setTSTopUrl(String TSTopUrl) {
                this.TSTopUrl = TSTopUrl;
            }

            public String getMidPath() {
                return MidPath;
            }

            public void setMidPath(String MidPath) {
                this.MidPath = MidPath;
            }

            public String getHighPath() {
                return HighPath;
            }

            public void setHighPath(String HighPath) {
                this.HighPath = HighPath;
            }

            public String getOnePointHalfPath() {
                return OnePointHalfPath;
            }

            public void setOnePointHalfPath(String OnePointHalfPath) {
                this.OnePointHalfPath = OnePointHalfPath;
            }

            public String getTwoPath() {
                return TwoPath;
            }

            public void setTwoPath(String TwoPath) {
                this.TwoPath = TwoPath;
            }

            public int getLessonId() {
                return LessonId;
            }

            public void setLessonId(int LessonId) {
                this.LessonId = LessonId;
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
        }
    }
}
