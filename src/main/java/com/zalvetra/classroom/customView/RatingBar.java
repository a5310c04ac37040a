/*
 * Builds five star TextViews in a horizontal row in the constructor and keeps them in stars.
 * setStar recolours them and sets a content description, so screen readers announce the level.
 */
package com.zalvetra.classroom.customView;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

/**
 * Read-only row of five stars showing a level such as a paper's difficulty; setStar lights the
 * first stars.
 */
public class RatingBar extends LinearLayout {

    private static final int MAX_STAR = 5;
    /**
     * Colours of lit and unlit stars.
     */
    private static final int COLOR_ON = Color.parseColor("#FFA000");
    private static final int COLOR_OFF = Color.parseColor("#D6D6D6");

    private final TextView[] stars = new TextView[MAX_STAR];

    public RatingBar(Context context) {
        this(context, null);
    }

    public RatingBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        for (int i = 0; i < MAX_STAR; i++) {
            TextView star = new TextView(context);
            star.setText("\u2605");
            star.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            star.setIncludeFontPadding(false);
            // About 2dp of right padding, converted to pixels by screen density, separates the
            // stars.
            star.setPadding(0, 0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2,
                    getResources().getDisplayMetrics()), 0);
            stars[i] = star;
            addView(star, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
        // Starts with every star unlit.
        setStar(0);
    }

    /**
     * Lights the first star count stars; values below 0 light none and above 5 light all.
     */
    public void setStar(int star) {
        for (int i = 0; i < MAX_STAR; i++) {
            // setStar(3) lights indices 0, 1 and 2 and leaves 3 and 4 grey.
            stars[i].setTextColor(i < star ? COLOR_ON : COLOR_OFF);
        }
        // The announced count is clamped to 0–5, so 7 reads as 5 and -2 as 0.
        setContentDescription(Math.max(0, Math.min(star, MAX_STAR)) + "星");
    }
}
