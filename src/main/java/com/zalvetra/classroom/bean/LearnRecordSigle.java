/*
 * Models a result whose Info payload is one lesson's playback record. It holds the play position,
 * the id and connection fields also found on live class entries, a status number, two flags and a
 * time value. The bean only stores values and performs no checks or conversions.
 */
package com.zalvetra.classroom.bean;

public class LearnRecordSigle extends BaseResult {

    private InfoBean Info;

    public InfoBean getInfo() {
        return Info;
    }

    public void setInfo(InfoBean Info) {
        this.Info = Info;
    }

    public static class InfoBean {
        private int LessonId;
        /**
         * Not range-checked, so negative or out-of-range positions are stored exactly as given.
         */
        private int PlayPosition;
        private String CCLiveId;
        private String CCRecordId;
        /**
         * TypeLiveId is a String here but an int in HomeLiveClassList.InfoBean, so copying between
         * the two needs a parse or a conversion to text.
         */
        private String TypeLiveId;
        private String ServiceType;
        private String Domain;
        private String Code;
        private String Num;
        private int Statue;
        /**
         * The accessors for IsExpire and IsRefunded drop the Is prefix (isExpire, setExpire), but
         * name-based mappers go by the field itself, so the JSON key stays IsExpire.
         */
        private boolean IsExpire;       // 录播表示是否过期、直播表示是否已结束
        /**
         * Unlike the other fields, this one starts in lower case, and a name-based mapper matches
         * that exact key.
         */
        private long currentTimeMillis; // 直播表示当前服务器时间

        private boolean IsRefunded;
        public boolean isExpire() {
            return IsExpire;
        }

        public void setExpire(boolean expire) {
            IsExpire = expire;
        }
        public boolean isRefunded() {
            return IsRefunded;
        }

        public void setRefunded(boolean refunded) {
            IsRefunded = refunded;
        }

        public int getLessonId() {
            return LessonId;
        }

        public void setLessonId(int LessonId) {
            this.LessonId = LessonId;
        }

        public int getPlayPosition() {
            return PlayPosition;
        }

        public void setPlayPosition(int PlayPosition) {
            this.PlayPosition = PlayPosition;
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

        public int getStatue() {
            return Statue;
        }

        public void setStatue(int statue) {
            Statue = statue;
        }

        public String getCCRecordId() {
            return CCRecordId;
        }

        public void setCCRecordId(String CCRecordId) {
            this.CCRecordId = CCRecordId;
        }

        public String getTypeLiveId() {
            return TypeLiveId;
        }

        public void setTypeLiveId(String typeLiveId) {
            TypeLiveId = typeLiveId;
        }

        public String getCCLiveId() {
            return CCLiveId;
        }

        public void setCCLiveId(String CCLiveId) {
            this.CCLiveId = CCLiveId;
        }

        public long getCurrentTimeMillis() {
            return currentTimeMillis;
        }

        public void setCurrentTimeMillis(long currentTimeMillis) {
            this.currentTimeMillis = currentTimeMillis;
        }
    }
}
