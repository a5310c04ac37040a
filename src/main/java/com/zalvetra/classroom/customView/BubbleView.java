/*
 * Animates bubbles by keeping a list of live Bubble states, each driven by its own ValueAnimator.
 * Every update moves its bubble along a cubic Bezier and invalidates the view, and onDraw paints
 * every live bubble with its current bounds and alpha. Only setDefaultDrawableList fills the
 * drawables, so it must run before startAnimation, which returns early while the list is empty. An
 * ending animator removes its bubble and itself; detaching cancels every animator and clears both
 * lists.
 */
package com.zalvetra.classroom.customView;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Floating bubbles of the live room: each startAnimation(width, height) releases one bubble at the
 * bottom middle that drifts up along a random curve and fades out.
 */
public class BubbleView extends View {

    /**
     * Milliseconds for one bubble to travel from bottom to top.
     */
    private static final long DURATION = 3000;
    private static final String[] DEFAULT_COLORS = {"#FF5252", "#FF9800", "#FFC107", "#4CAF50", "#29B6F6", "#7E57C2", "#EC407A"};

    private final List<Drawable> mDrawables = new ArrayList<>();
    private final List<Bubble> mBubbles = new ArrayList<>();
    /**
     * Kept so onDetachedFromWindow can cancel animations still running.
     */
    private final List<ValueAnimator> mAnimators = new ArrayList<>();
    private final Random mRandom = new Random();
    private int mBubbleSize;

    public BubbleView(Context context) {
        this(context, null);
    }

    public BubbleView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BubbleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 22dp in pixels; at a density of 3 this is 66px.
        mBubbleSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 22,
                getResources().getDisplayMetrics());
    }

    /**
     * Uses the built-in set of coloured round bubbles.
     */
    public void setDefaultDrawableList() {
        // Cleared first so repeated calls do not add the colours twice.
        mDrawables.clear();
        for (String color : DEFAULT_COLORS) {
            GradientDrawable drawable = new GradientDrawable();
            drawable.setShape(GradientDrawable.OVAL);
            drawable.setColor(Color.parseColor(color));
            // The white ring is a twelfth of the bubble size, at least 1px; 66 / 12 gives 5px.
            drawable.setStroke(Math.max(1, mBubbleSize / 12), Color.WHITE);
            mDrawables.add(drawable);
        }
    }

    /**
     * Releases one bubble across an area of the given size, normally this view's own width and
     * height; nothing happens before the view is laid out or without drawables.
     */
    public void startAnimation(int width, int height) {
        if (width <= 0 || height <= 0 || mDrawables.isEmpty()) {
            return;
        }
        final Bubble bubble = new Bubble();
        bubble.drawable = mDrawables.get(mRandom.nextInt(mDrawables.size()));
        // The rightmost left edge at which a full bubble still fits. It is clamped to 0, so
        // nextInt(maxX + 1) always gets a bound of at least 1 and never throws.
        int maxX = Math.max(width - mBubbleSize, 0);
        // Width 500 with a 66px bubble gives maxX 434 and a start at x 217, the bottom middle.
        bubble.startX = maxX / 2f;
        bubble.startY = height - mBubbleSize;
        bubble.control1X = mRandom.nextInt(maxX + 1);
        // The first control point lies in the lower half and the second in the upper half, so the
        // curve keeps rising; at height 1000, control1Y is in 500..1000 and control2Y in 0..500.
        bubble.control1Y = height * (0.5f + mRandom.nextFloat() / 2);
        bubble.control2X = mRandom.nextInt(maxX + 1);
        bubble.control2Y = height * mRandom.nextFloat() / 2;
        bubble.endX = mRandom.nextInt(maxX + 1);
        bubble.endY = 0;
        mBubbles.add(bubble);

        final ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(DURATION);
        // The decelerating fraction covers most of the path early and slows near the top.
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                bubble.update((float) animation.getAnimatedValue());
                invalidate();
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // cancel also ends the animator and runs this listener, so every bubble leaves the
                // list this way.
                mBubbles.remove(bubble);
                mAnimators.remove(animator);
                invalidate();
            }
        });
        mAnimators.add(animator);
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (Bubble bubble : mBubbles) {
            // The curve point is the bubble's top-left corner, and scaling grows it right and down
            // from there.
            int x = (int) bubble.x;
            int y = (int) bubble.y;
            int size = (int) (mBubbleSize * bubble.scale);
            // Several bubbles can share one drawable, so bounds and alpha are set again right
            // before each draw.
            bubble.drawable.setBounds(x, y, x + size, y + size);
            bubble.drawable.setAlpha(bubble.alpha);
            bubble.drawable.draw(canvas);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Iterates over a copy because each cancel runs the end listener, which removes that
        // animator from mAnimators.
        for (ValueAnimator animator : new ArrayList<>(mAnimators)) {
            animator.cancel();
        }
        mAnimators.clear();
        mBubbles.clear();
    }

    /** One rising bubble following a cubic Bezier curve from the bottom to the top. */
    private static class Bubble {
        Drawable drawable;
        float startX, startY, control1X, control1Y, control2X, control2Y, endX, endY;
        float x, y, scale;
        int alpha = 255;

        void update(float t) {
            float u = 1 - t;
            // Standard cubic Bezier: t = 0 gives the start point and t = 1 the end point at the
            // top.
            x = u * u * u * startX + 3 * u * u * t * control1X + 3 * u * t * t * control2X + t * t * t * endX;
            y = u * u * u * startY + 3 * u * u * t * control1Y + 3 * u * t * t * control2Y + t * t * t * endY;
            // Grows in quickly at the start, then fades away towards the top.
            scale = Math.min(1f, 0.4f + t * 4);
            // Opacity falls linearly with the fraction; at t = 0.5 it is 127, and at the top it is
            // 0.
            alpha = (int) (255 * u);
        }
    }
}
