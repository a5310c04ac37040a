package com.zalvetra.classroom.bean;

import java.util.List;

/**
 * The user's live classes of today; TodayLiveCount is their number.
 */
public class RecentLiveBean extends BaseResult {
    /**
     * A count taken from the response itself, not the size of Info.
     */
    private int TodayLiveCount;
    private List<InfoBean> Info;

    public int getTodayLiveCount() {
        return TodayLiveCount;
    }

    public List<InfoBean> getInfo() {
        return Info;
    }

    /**
     * State 1 means the class is live now. Num, ServiceType and Code are the room id, user id and
     * viewer token for the live SDK.
     */
    public static class InfoBean {
        private int LiveId;
        private String LiveName;
        private String LiveTime;
        private String EndTime;
        private String TeacherName;
        /**
         * Only 1 is described as live; other values are not given a meaning here.
         */
        private int State;
        /**
         * The room id, user id and token are kept as text, exactly as the live SDK takes them.
         */
        private String Num;
        private String ServiceType;
        private String Code;

        public int getLiveId() {
            return LiveId;
        }

        public String getLiveName() {
            return LiveName;
        }

        public String getLiveTime() {
            return LiveTime;
        }

        public String getEndTime() {
            return EndTime;
        }

        public String getTeacherName() {
            return TeacherName;
        }

        public int getState() {
            return State;
        }

        public String getNum() {
            return Num;
        }

        public String getServiceType() {
            return ServiceType;
        }

        public String getCode() {
            return Code;
        }
    }
}
