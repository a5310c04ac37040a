/*
 * Converts durations between seconds, milliseconds and display strings, and checks whether a
 * millisecond value is a whole number of minutes that equals a given value. Each method is static
 * and works on its own.
 */
package com.zalvetra.classroom.utils;

import java.text.DecimalFormat;

public class TimeUtils {
    /**
     * Splits a second count into hours, minutes and seconds by repeated modulo 60, and hours are
     * not wrapped at 24; 3725 gives "01:02:05" and 90000 gives "25:00:00".
     */
    public static String formatChange(int time) {
        int hours = 00;
        int minutes = 00;
        int seconds = 00;
        int temp = 0;

        // 将秒数拆分为时、分、秒
        seconds = time % 60;
        temp = (time - seconds) / 60;
        minutes = temp % 60;
        hours = (temp - minutes) / 60;

        DecimalFormat dtime = new DecimalFormat("00");

        String times = dtime.format(hours) + ":" + dtime.format(minutes) + ":" + dtime.format(seconds);
        return times;
    }

    /**
     * Converts models from milliseconds to whole seconds, then returns true only when those
     * seconds fall on a whole minute and the minutes, taken modulo 60 so hours drop out, times
     * 60000 equal veiwmodels. For example, 120000 and 120000 give true, while 125000 leaves
     * Millions at 0 and is true only when veiwmodels is 0.
     */
    public static boolean getMinToMillion(long models, long veiwmodels) {
        long Millions = 0;
        int minutes = 00;
        int seconds = 00;
        int temp = 0;
        temp = (int) (models / 1000);
        seconds = temp % 60;
        minutes = ((temp - seconds) / 60) % 60;

        DecimalFormat dtime = new DecimalFormat("00");
        String minute = dtime.format(minutes);
        String secon = dtime.format(seconds);
        if (Integer.parseInt(secon) == 0) {
            Millions = Integer.parseInt(minute)*60*1000;
        }
        return Millions==veiwmodels;
    }

    public static long getMillons(String timestr) {
        //将秒数字符串转换为毫秒，null 视为 0
        if (timestr == null) timestr = "0";
        // The string is read as whole seconds, so "5" gives 5000; a non-numeric string throws
        // NumberFormatException.
        long mills = Long.parseLong(timestr) * 1000;
        return mills;
    }

    /**
     * msec is read as milliseconds, and each unit takes what is left after the larger ones, so
     * 90061000 gives "01天01时01分01秒" and any part below a second is dropped. A null msec throws
     * NullPointerException on unboxing.
     */
    public static String millisSecond2DHMS(Long msec) {
        Integer SECONDS_PER_MILLISECOND = 1000;
        Integer SECONDS_PER_MINUTES = 60 * SECONDS_PER_MILLISECOND;
        Integer SECONDS_PER_HOUR = SECONDS_PER_MINUTES * 60;
        Integer SECONDS_PER_DAY = SECONDS_PER_HOUR * 24;

        String DHMS;
        Long secondsTotal = (msec);
        Long dd = secondsTotal / SECONDS_PER_DAY;
        Long hh = (secondsTotal - dd * SECONDS_PER_DAY) / SECONDS_PER_HOUR;
        Long mm = (secondsTotal - dd * SECONDS_PER_DAY - hh * SECONDS_PER_HOUR) / SECONDS_PER_MINUTES;
        Long ss = (secondsTotal - dd * SECONDS_PER_DAY - hh * SECONDS_PER_HOUR - mm * SECONDS_PER_MINUTES) / SECONDS_PER_MILLISECOND;

        DHMS = String.format("%02d", dd) + "天" + String.format("%02d", hh) + "时" + String.format("%02d", mm) + "分" + String.format("%02d", ss) + "秒";
        return DHMS;
    }

}
