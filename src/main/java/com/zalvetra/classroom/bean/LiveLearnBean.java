/*
 * Holds one page of a learning list: four paging counters and an Info list of InfoBean entries.
 * Each entry holds an id, a name, two int state codes, two boolean flags and a play-time string.
 * All methods just store or return fields, so unset numbers are 0, flags false and strings null.
 */
package com.zalvetra.classroom.bean;

import java.util.List;

public class LiveLearnBean extends BaseResult {


    /**
     * PageSize : 0
     * PageIndex : 0
     * PageCount : 0
     * TotalCount : 0
     * Info : [{"LiveId":0,"LiveName":"string","Statue":0,"HuiFangState":0,"IsRefunded":true}]
     */

    private int PageSize;
    private int PageIndex;
    private int PageCount;
    private int TotalCount;
    /**
     * Null until set, and the getter returns this same reference, so callers must null-check it
     * and share it.
     */
    private List<InfoBean> Info;

    public int getPageSize() {
        return PageSize;
    }

    public void setPageSize(int PageSize) {
        this.PageSize = PageSize;
    }

    public int getPageIndex() {
        return PageIndex;
    }

    public void setPageIndex(int PageIndex) {
        this.PageIndex = PageIndex;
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

    public List<InfoBean> getInfo() {
        return Info;
    }

    public void setInfo(List<InfoBean> Info) {
        this.Info = Info;
    }


    public static class InfoBean {
        /**
         * LiveId : 0
         * LiveName : string
         * Statue : 0
         * HuiFangState : 0
         * IsRefunded : true
         */

        private int liveId;
        private String liveName;
        private int statue;
        /**
         * huiFangState is an int code separate from statue; the class does not relate the two.
         */
        private int huiFangState;
        /**
         * Because the accessors are isExpire and setExpire, the JavaBeans property name is expire
         * while the field is IsExpire, so field-based and property-based mapping see different
         * names; the same holds for IsRefunded and refunded.
         */
        private boolean IsExpire; //是否已过期
        private boolean IsRefunded;//是否已退款
        /**
         * livePlayTime is kept as raw text with no parsing, and stays null until setLivePlayTime
         * is called.
         */
        private String livePlayTime;
        public String getLivePlayTime() {
            return livePlayTime;
        }
        public void setLivePlayTime(String livePlayTime) {
            this.livePlayTime = livePlayTime;
        }
        public int getLiveId() {
            return liveId;
        }

        public void setLiveId(int LiveId) {
            this.liveId = LiveId;
        }

        public String getLiveName() {
            return liveName;
        }

        public void setLiveName(String LiveName) {
            this.liveName = LiveName;
        }

        public int getStatue() {
            return statue;
        }

        public void setStatue(int Statue) {
            this.statue = Statue;
        }

        public int getHuiFangState() {
            return huiFangState;
        }

        public void setHuiFangState(int HuiFangState) {
            this.huiFangState = HuiFangState;
        }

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
    }
}
