/*
 * Converts dp to pixels and reads the screen and navigation bar sizes from the display metrics and
 * system resources. getContext hands out the application context that StubApplication holds in a
 * static field.
 */
package com.zalvetra.classroom.utils;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;

import com.zalvetra.classroom.application.StubApplication;

/**
 * dp to pixel conversion and the screen's size.
 */
public class DensityUtil {

    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel, e.g. 15dp at density 2.75
        // gives 41.25 + 0.5 = 41.75, which becomes 41.
        return (int) (dpValue * scale + 0.5f);
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getScreenWeight(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels;
    }

    public static int getNavigationBarHeight(Context context) {
        int id = context.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the system has no such dimen, so the result is then 0
        // instead of an exception.
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /** The application context, for code that has none of its own. */
    public static Context getContext() {
        return StubApplication.mContext;
    }
}
