package com.zalvetra.classroom.customView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.zalvetra.classroom.event.TuYaFirstEvent;
import com.zalvetra.classroom.utils.RxBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Scratch pad drawn on with a finger over a question. undo() takes back the last stroke, redo()
 * wipes the pad and recover() brings the wiped strokes back.
 */
public class TuyaView extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** Strokes on the pad, oldest first. */
    private final List<Path> mPaths = new ArrayList<>();
    /** Strokes removed by the last wipe, kept for recover(). */
    private final List<Path> mWiped = new ArrayList<>();
    /**
     * Stroke being drawn, or null between touches. It joins mPaths only on ACTION_UP.
     */
    private Path mCurrentPath;
    private float mLastX;
    private float mLastY;

    public TuyaView(Context context) {
        this(context, null);
    }

    public TuyaView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TuyaView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint.setColor(Color.parseColor("#E53935"));
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeJoin(Paint.Join.ROUND);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2.5f,
                getResources().getDisplayMetrics()));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (Path path : mPaths) {
            canvas.drawPath(path, mPaint);
        }
        if (mCurrentPath != null) {
            canvas.drawPath(mCurrentPath, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mCurrentPath = new Path();
                mCurrentPath.moveTo(x, y);
                mLastX = x;
                mLastY = y;
                invalidate();
                // Returning true on down is what keeps the move and up events of this gesture
                // coming here.
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mCurrentPath != null) {
                    // Smooths the stroke through the midpoints of successive touch points.
                    mCurrentPath.quadTo(mLastX, mLastY, (x + mLastX) / 2, (y + mLastY) / 2);
                    mLastX = x;
                    mLastY = y;
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (mCurrentPath != null) {
                    // Ends the stroke exactly at the lift point, past the last midpoint.
                    mCurrentPath.lineTo(x, y);
                    // Posts only when the pad goes from empty to one stroke. This happens again
                    // after undo or a wipe empties it, but recover() posts nothing.
                    boolean first = mPaths.isEmpty();
                    mPaths.add(mCurrentPath);
                    mCurrentPath = null;
                    invalidate();
                    if (first) {
                        // Lets the popup enable its undo and wipe buttons.
                        RxBus.getDefault().post(new TuYaFirstEvent(true));
                    }
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled stroke is dropped.
                mCurrentPath = null;
                invalidate();
                return true;
        }
        return super.onTouchEvent(event);
    }

    /**
     * Removes the last stroke.
     */
    public void undo() {
        // Undone strokes do not go to mWiped, so recover() cannot bring them back.
        if (!mPaths.isEmpty()) {
            mPaths.remove(mPaths.size() - 1);
            invalidate();
        }
    }

    /**
     * Wipes every stroke; they can be brought back with recover().
     */
    public void redo() {
        // Wiping an empty pad keeps the earlier wiped strokes for recover().
        if (mPaths.isEmpty()) {
            return;
        }
        // Only the last wipe is kept: a second wipe replaces the strokes held from the first.
        mWiped.clear();
        mWiped.addAll(mPaths);
        mPaths.clear();
        invalidate();
    }

    /**
     * Brings back the strokes of the last wipe, beneath any drawn since.
     */
    public void recover() {
        if (mWiped.isEmpty()) {
            return;
        }
        // Inserted at the front because strokes are painted in list order.
        mPaths.addAll(0, mWiped);
        mWiped.clear();
        invalidate();
    }

    /** True while there is a stroke to undo or wipe. */
    public boolean canLast() {
        return !mPaths.isEmpty();
    }

    /** True while wiped strokes can be brought back. */
    public boolean canRecover() {
        return !mWiped.isEmpty();
    }
}
