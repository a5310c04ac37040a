// Stand-in for the unserved CalendarView library (com.haibin.calendarview), written from the
// app's callers.
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Vertical container for a CalendarView and the content shown under it.
 */
public class CalendarLayout extends LinearLayout {

    public CalendarLayout(Context context) {
        super(context);
        // This stub has no drag-to-collapse. The library's layout folds the month to a week when
        // the content is dragged.
        setOrientation(VERTICAL);
    }

    public CalendarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }
}
