/*
 * initIndicator builds the dots as ImageView children in order, so child index equals page index.
 * playByStartPointToNext swaps the drawables of two children and gives the new one a short shrink
 * animation. No current index is stored; the highlight lives only in the children's images, so the
 * caller must pass the previous position itself.
 */
package com.zalvetra.classroom.customView.EmotionKeyBoard;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.zalvetra.classroom.R;

/**
 * Row of dots under the emoticon pages; the dot of the page shown is highlighted.
 */
public class EmojiIndicatorView extends LinearLayout {

    /**
     * Both sizes are in dp and are turned into pixels by dp() each time the dots are built.
     */
    private static final int DOT_SIZE_DP = 6;
    private static final int DOT_MARGIN_DP = 4;

    public EmojiIndicatorView(Context context) {
        this(context, null);
    }

    public EmojiIndicatorView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    /**
     * Creates one dot per page with the first one highlighted.
     */
    public void initIndicator(int count) {
        // Clearing first lets the row be rebuilt when the page count changes; a count of zero or
        // less leaves it empty.
        removeAllViews();
        int size = dp(DOT_SIZE_DP);
        int margin = dp(DOT_MARGIN_DP);
        for (int i = 0; i < count; i++) {
            ImageView dot = new ImageView(getContext());
            LayoutParams params = new LayoutParams(size, size);
            params.leftMargin = margin;
            params.rightMargin = margin;
            dot.setImageResource(i == 0 ? R.drawable.shape_indicator_selected : R.drawable.shape_indicator_normal);
            addView(dot, params);
        }
    }

    /**
     * Moves the highlight from the dot of page startPosition to that of page nextPosition.
     */
    public void playByStartPointToNext(int startPosition, int nextPosition) {
        // Out-of-range positions are skipped, so a startPosition of -1 only highlights the next
        // dot.
        if (startPosition >= 0 && startPosition < getChildCount()) {
            ImageView start = (ImageView) getChildAt(startPosition);
            start.setImageResource(R.drawable.shape_indicator_normal);
            start.animate().scaleX(1f).scaleY(1f).setDuration(150).start();
        }
        if (nextPosition >= 0 && nextPosition < getChildCount()) {
            ImageView next = (ImageView) getChildAt(nextPosition);
            next.setImageResource(R.drawable.shape_indicator_selected);
            // The new dot jumps to 1.4 times its size and shrinks back to 1 over 150 ms; animating
            // the old dot to 1 resets it if it was still mid-animation.
            next.setScaleX(1.4f);
            next.setScaleY(1.4f);
            next.animate().scaleX(1f).scaleY(1f).setDuration(150).start();
        }
    }

    private int dp(int dp) {
        // The cast truncates: 6 dp at density 2.75 is 16.5 and becomes 16 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }
}
