/*
 * Detects repeat clicks on the same view within a time window. It uses one static record of the
 * last click time and view id, shared by all callers. Both overloads are synchronized on the
 * class.
 */
package com.zalvetra.classroom.utils;

public class NoDoubleClickUtils {
    private static final int SPACE_TIME_SHORT = 500;   //暂定的防止快速点击的时间

    private static long lastClickTime;  //上一次的点击时间

    private static int lastClickViewID;  //上一次点击的view的id

    /**
     * 是否是快速点击
     *
     * @param viewID
     * @return
     */
    public synchronized static boolean isDoubleClick(int viewID) {
        return isDoubleClick(viewID, SPACE_TIME_SHORT);
    }

    /**
     * 是否是快速点击，短时间内点击同一个view
     *
     * @param viewID
     * @param MIN_CLICK_DELAY_TIME 认为双击间隔的最小时间
     * @return
     */
    public synchronized static boolean isDoubleClick(int viewID, int MIN_CLICK_DELAY_TIME) {
        long curClickTime = System.currentTimeMillis();
        long timeInterval = curClickTime - lastClickTime;
        boolean isClick2;
        // Every call overwrites the record, even a detected repeat, and a different view id always
        // yields false. With 500 ms, clicks on view 7 at 1000 and 1450 give 450 <= 500, so the
        // second is true.
        if (lastClickViewID == viewID && timeInterval <= MIN_CLICK_DELAY_TIME) {
            isClick2 = true;
        } else {
            isClick2 = false;
        }
        lastClickTime = curClickTime;
        lastClickViewID = viewID;
        return isClick2;
    }
}
