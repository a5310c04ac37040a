/*
 * Models a live class calendar: Info is a list of days, each pairing a Date with that day's live
 * class entries, which reuse HomeLiveClassList.InfoBean.
 */
package com.zalvetra.classroom.bean;

import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.List;

public class LiveCalenderBean extends BaseResult {

    @SerializedName("Info")
    private List<InfoBean> info;

    public List<InfoBean> getInfo() {
        return info;
    }

    public void setInfo(List<InfoBean> info) {
        this.info = info;
    }

    public static class InfoBean {
        /**
         * Gson turns the Day value into a Date using the date format configured on the Gson
         * instance that parses it. A value that format cannot read makes the whole parse fail.
         */
        @SerializedName("Day")
        private Date day;
        @SerializedName("DayList")
        private List<HomeLiveClassList.InfoBean> dayList;

        public Date getDay() {
            return day;
        }

        public void setDay(Date day) {
            this.day = day;
        }

        public List<HomeLiveClassList.InfoBean> getDayList() {
            return dayList;
        }

        public void setDayList(List<HomeLiveClassList.InfoBean> dayList) {
            this.dayList = dayList;
        }

    }
}
