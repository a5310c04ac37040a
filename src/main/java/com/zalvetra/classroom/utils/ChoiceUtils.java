package com.zalvetra.classroom.utils;

import android.text.TextUtils;

/**
 * Converts between an option's position in a question and its letter: 0 is "A", 1 is "B", and so on.
 */
public class ChoiceUtils {

    /** The letter of the option at this position, e.g. 2 gives "C"; a position outside 0-25 gives "". */
    public static String getChoice(int position) {
        if (position < 0 || position >= 26) {
            return "";
        }
        // For example, 'A' + 2 is 'C'. The range check above keeps the result within A to Z.
        return String.valueOf((char) ('A' + position));
    }

    /**
     * The position of the option with this letter, e.g. "C" gives 2. An empty, null or unknown
     * letter gives -1; surrounding spaces and lower case are accepted.
     */
    public static int getChoicePosition(String choice) {
        if (TextUtils.isEmpty(choice)) {
            return -1;
        }
        String c = choice.trim().toUpperCase();
        // Only a single letter counts, so "AB" or "1" gives -1 even after trimming.
        if (c.length() != 1 || c.charAt(0) < 'A' || c.charAt(0) > 'Z') {
            return -1;
        }
        return c.charAt(0) - 'A';
    }
}
