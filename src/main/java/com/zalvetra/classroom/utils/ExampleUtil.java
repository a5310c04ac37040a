package com.zalvetra.classroom.utils;

/**
 * Small checks on the strings that arrive with push messages.
 */
public class ExampleUtil {

    /** True for null, an empty or blank string, and the text "null". */
    public static boolean isEmpty(String s) {
        if (s == null) {
            return true;
        }
        String t = s.trim();
        // The check runs after the trim and ignores case, so "NULL" and " Null " also count as
        // empty.
        return t.length() == 0 || "null".equalsIgnoreCase(t);
    }
}
