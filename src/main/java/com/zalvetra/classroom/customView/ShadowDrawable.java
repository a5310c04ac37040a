package com.zalvetra.classroom.customView;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;

/**
 * Card background with a soft shadow around it; the static setShadowDrawable helpers put one
 * behind a view. The shadow is drawn inside the view's bounds, so the card shrinks by the shadow
 * size on each side.
 */
public class ShadowDrawable extends Drawable {

    /** Plain rectangle. */
    public static final int SHAPE_RECTANGLE = 1;
    /** Circle fitted into the card area. */
    public static final int SHAPE_CIRCLE = 2;
    /** Rectangle with rounded corners of the shape radius. */
    public static final int SHAPE_ROUND = 3;

    private final Paint mShadowPaint;
    private final Paint mBgPaint;
    private final int mShape;
    private final int mShapeRadius;
    private final int mShadowRadius;
    private final int mOffsetX;
    private final int mOffsetY;
    private final RectF mRect = new RectF();

    /**
     * Created only through the static setShadowDrawable helpers.
     */
    private ShadowDrawable(int shape, int bgColor, int shapeRadius, int shadowColor, int shadowRadius, int offsetX, int offsetY) {
        mShape = shape;
        mShapeRadius = shapeRadius;
        mShadowRadius = shadowRadius;
        mOffsetX = offsetX;
        mOffsetY = offsetY;

        mShadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Drawn in the card's colour, so the shadow pass also fills the card area.
        mShadowPaint.setColor(bgColor);
        mShadowPaint.setShadowLayer(shadowRadius, offsetX, offsetY, shadowColor);

        mBgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mBgPaint.setColor(bgColor);
    }

    @Override
    public void setBounds(int left, int top, int right, int bottom) {
        super.setBounds(left, top, right, bottom);
        // The card leaves room for the shadow on every side, shifted by the offsets.
        mRect.set(left + mShadowRadius - mOffsetX, top + mShadowRadius - mOffsetY,
                right - mShadowRadius - mOffsetX, bottom - mShadowRadius - mOffsetY);
    }

    @Override
    public void draw(Canvas canvas) {
        if (mShape == SHAPE_CIRCLE) {
            // A card that is not square gets the largest centred circle that fits.
            float radius = Math.min(mRect.width(), mRect.height()) / 2;
            canvas.drawCircle(mRect.centerX(), mRect.centerY(), radius, mShadowPaint);
            canvas.drawCircle(mRect.centerX(), mRect.centerY(), radius, mBgPaint);
        } else {
            // A radius of 0 draws square corners, so SHAPE_RECTANGLE and any other value take this
            // path.
            float radius = mShape == SHAPE_ROUND ? mShapeRadius : 0;
            canvas.drawRoundRect(mRect, radius, radius, mShadowPaint);
            canvas.drawRoundRect(mRect, radius, radius, mBgPaint);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        // Both paints change together so the card and its shadow fade and tint as one.
        mShadowPaint.setAlpha(alpha);
        mBgPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
        mShadowPaint.setColorFilter(colorFilter);
        mBgPaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // Translucent because the blurred shadow has partly transparent pixels.
        return PixelFormat.TRANSLUCENT;
    }

    /**
     * White rounded card with the given corner radius, shadow colour, shadow size and offsets, all
     * in pixels.
     */
    public static void setShadowDrawable(View view, int shapeRadius, int shadowColor, int shadowRadius, int offsetX, int offsetY) {
        setShadowDrawable(view, SHAPE_ROUND, Color.WHITE, shapeRadius, shadowColor, shadowRadius, offsetX, offsetY);
    }

    /**
     * Card of the given shape (SHAPE_RECTANGLE, SHAPE_CIRCLE or SHAPE_ROUND) and background
     * colour.
     */
    public static void setShadowDrawable(View view, int shape, int bgColor, int shapeRadius, int shadowColor, int shadowRadius, int offsetX, int offsetY) {
        ShadowDrawable drawable = new ShadowDrawable(shape, bgColor, shapeRadius, shadowColor, shadowRadius, offsetX, offsetY);
        // Shadow layers on shapes are only drawn by the software renderer before API 28.
        view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        ViewCompat.setBackground(view, drawable);
    }
}
