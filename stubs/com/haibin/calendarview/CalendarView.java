// Stand-in for the unserved CalendarView library (com.haibin.calendarview), written from the
// app's callers.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.HashMap;
import java.util.Map;

/**
 * Month grid starting on Sunday, with a row of weekday names on top. Today's date is drawn in the
 * accent colour, the selected day on a filled circle and days with a scheme get a dot. Tapping a
 * day selects it; scrollToPre/scrollToNext change the month, select its first day (or today in
 * the current month) and report both changes.
 */
public class CalendarView extends View {

    /** Told when the shown month changes; month runs from 1 to 12. */
    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    /** Told when a day is selected, by a tap (isClick true) or by a month change. */
    public interface OnCalendarSelectListener {
        /**
         * This stub has no selectable date range, so nothing here ever calls onCalendarOutOfRange;
         * the library calls it when a date outside the range set on the view is tapped.
         */
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    private static final String[] WEEK_NAMES = {"日", "一", "二", "三", "四", "五", "六"};
    private static final int ACCENT = Color.parseColor("#326CFF");
    private static final int SCHEME_COLOR = Color.parseColor("#FF7A45");
    private static final int TEXT_COLOR = Color.parseColor("#333333");
    private static final int WEEK_TEXT_COLOR = Color.parseColor("#999999");

    private final int mCurYear;
    private final int mCurMonth;
    private final int mCurDay;
    private int mYear;
    private int mMonth;
    private int mSelectedDay;
    private final Map<String, Calendar> mSchemes = new HashMap<>();
    private OnMonthChangeListener mMonthChangeListener;
    private OnCalendarSelectListener mSelectListener;

    private final Paint mWeekPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mDayPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mWeekBarHeight;
    private final float mRowHeight;
    private final float mDotRadius;
    private final int mTouchSlop;
    private float mDownX;
    private float mDownY;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        java.util.Calendar now = java.util.Calendar.getInstance();
        mCurYear = now.get(java.util.Calendar.YEAR);
        mCurMonth = now.get(java.util.Calendar.MONTH) + 1;
        mCurDay = now.get(java.util.Calendar.DAY_OF_MONTH);
        mYear = mCurYear;
        mMonth = mCurMonth;
        mSelectedDay = mCurDay;

        mWeekBarHeight = dp(36);
        mRowHeight = dp(46);
        mDotRadius = dp(2.5f);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mWeekPaint.setTextAlign(Paint.Align.CENTER);
        mWeekPaint.setTextSize(sp(13));
        mWeekPaint.setColor(WEEK_TEXT_COLOR);
        mDayPaint.setTextAlign(Paint.Align.CENTER);
        mDayPaint.setTextSize(sp(15));
        mFillPaint.setStyle(Paint.Style.FILL);
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private float sp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, getResources().getDisplayMetrics());
    }

    public int getCurYear() {
        return mCurYear;
    }

    public int getCurMonth() {
        return mCurMonth;
    }

    public int getCurDay() {
        return mCurDay;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        mMonthChangeListener = listener;
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        mSelectListener = listener;
    }

    /** Marks the given days; the keys are Calendar.toString() of the values. */
    public void addSchemeDate(Map<String, Calendar> schemes) {
        if (schemes != null) {
            mSchemes.putAll(schemes);
        }
        invalidate();
    }

    public void clearSchemeDate() {
        mSchemes.clear();
        invalidate();
    }

    /** The selected day, carrying the scheme of its mark if it has one. */
    public Calendar getSelectedCalendar() {
        return dayOf(mYear, mMonth, mSelectedDay);
    }

    private Calendar dayOf(int year, int month, int day) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        Calendar marked = mSchemes.get(calendar.toString());
        if (marked != null) {
            calendar.setScheme(marked.getScheme());
        }
        return calendar;
    }

    /** Shows the previous month. */
    public void scrollToPre(boolean smoothScroll) {
        // smoothScroll is ignored: the month changes at once, with no animation and no range
        // limit, whereas the library's month pager scrolls to it, animated when asked, and stops
        // at the range set on the view.
        if (mMonth == 1) {
            showMonth(mYear - 1, 12);
        } else {
            showMonth(mYear, mMonth - 1);
        }
    }

    /** Shows the next month. */
    public void scrollToNext(boolean smoothScroll) {
        // As in scrollToPre, smoothScroll is ignored and there is no range limit.
        if (mMonth == 12) {
            showMonth(mYear + 1, 1);
        } else {
            showMonth(mYear, mMonth + 1);
        }
    }

    public int getShownYear() {
        return mYear;
    }

    public int getShownMonth() {
        return mMonth;
    }

    private void showMonth(int year, int month) {
        mYear = year;
        mMonth = month;
        mSelectedDay = (year == mCurYear && month == mCurMonth) ? mCurDay : 1;
        requestLayout();
        invalidate();
        if (mMonthChangeListener != null) {
            mMonthChangeListener.onMonthChange(year, month);
        }
        if (mSelectListener != null) {
            mSelectListener.onCalendarSelect(getSelectedCalendar(), false);
        }
    }

    /** Column (0 = Sunday) of the shown month's first day. */
    private int firstColumn() {
        java.util.Calendar first = java.util.Calendar.getInstance();
        first.clear();
        first.set(mYear, mMonth - 1, 1);
        return first.get(java.util.Calendar.DAY_OF_WEEK) - java.util.Calendar.SUNDAY;
    }

    private int daysInMonth() {
        java.util.Calendar first = java.util.Calendar.getInstance();
        first.clear();
        first.set(mYear, mMonth - 1, 1);
        return first.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
    }

    private int rowCount() {
        return (firstColumn() + daysInMonth() + 6) / 7;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int desiredWidth = (int) (7 * mRowHeight) + getPaddingLeft() + getPaddingRight();
        int width = resolveSize(desiredWidth, widthMeasureSpec);
        int desiredHeight = (int) (mWeekBarHeight + rowCount() * mRowHeight) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(width, resolveSize(desiredHeight, heightMeasureSpec));
    }

    private float cellWidth() {
        return (getWidth() - getPaddingLeft() - getPaddingRight()) / 7f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cellWidth = cellWidth();
        float left = getPaddingLeft();
        float top = getPaddingTop();

        Paint.FontMetrics weekMetrics = mWeekPaint.getFontMetrics();
        float weekBaseline = top + (mWeekBarHeight - weekMetrics.ascent - weekMetrics.descent) / 2f;
        for (int i = 0; i < 7; i++) {
            canvas.drawText(WEEK_NAMES[i], left + cellWidth * (i + 0.5f), weekBaseline, mWeekPaint);
        }

        Paint.FontMetrics dayMetrics = mDayPaint.getFontMetrics();
        float radius = Math.min(cellWidth, mRowHeight) / 2f - dp(4);
        int column = firstColumn();
        int days = daysInMonth();
        for (int day = 1; day <= days; day++) {
            int index = column + day - 1;
            float cx = left + cellWidth * (index % 7 + 0.5f);
            float cy = top + mWeekBarHeight + mRowHeight * (index / 7 + 0.5f);
            boolean selected = day == mSelectedDay;
            boolean today = mYear == mCurYear && mMonth == mCurMonth && day == mCurDay;
            if (selected) {
                mFillPaint.setColor(ACCENT);
                canvas.drawCircle(cx, cy, radius, mFillPaint);
                mDayPaint.setColor(Color.WHITE);
            } else {
                mDayPaint.setColor(today ? ACCENT : TEXT_COLOR);
            }
            float baseline = cy - (dayMetrics.ascent + dayMetrics.descent) / 2f;
            canvas.drawText(String.valueOf(day), cx, baseline, mDayPaint);

            Calendar marked = mSchemes.get(dayOf(mYear, mMonth, day).toString());
            if (marked != null && marked.hasScheme()) {
                mFillPaint.setColor(selected ? Color.WHITE : SCHEME_COLOR);
                canvas.drawCircle(cx, cy + radius * 0.62f, mDotRadius, mFillPaint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only a tap that stays within the touch slop selects a day, and a swipe does nothing; in
        // the library a horizontal swipe moves its month pager to the neighbouring month.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getX();
                mDownY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                if (Math.abs(event.getX() - mDownX) < mTouchSlop && Math.abs(event.getY() - mDownY) < mTouchSlop) {
                    int day = dayAt(event.getX(), event.getY());
                    if (day > 0) {
                        mSelectedDay = day;
                        invalidate();
                        performClick();
                        if (mSelectListener != null) {
                            mSelectListener.onCalendarSelect(getSelectedCalendar(), true);
                        }
                    }
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    /** Day of the shown month under the point, or 0 outside the days. */
    private int dayAt(float x, float y) {
        float gridTop = getPaddingTop() + mWeekBarHeight;
        if (y < gridTop || x < getPaddingLeft()) {
            return 0;
        }
        int col = (int) ((x - getPaddingLeft()) / cellWidth());
        int row = (int) ((y - gridTop) / mRowHeight);
        if (col > 6 || row >= rowCount()) {
            return 0;
        }
        int day = row * 7 + col - firstColumn() + 1;
        return day >= 1 && day <= daysInMonth() ? day : 0;
    }
}
