package com.zalvetra.classroom.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Formats dates for display.
 */
public class DateUtil {

    /** The date in the given SimpleDateFormat pattern, e.g. "yyyy-MM-dd"; a null date gives "". */
    public static String dateFormat(Date date, String pattern) {
        if (date == null) {
            return "";
        }
        // A new formatter is built on each call because a shared SimpleDateFormat is not
        // thread-safe; month and day names follow the device's default locale.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }
}
