/*
 * Indicator view for the MagicIndicator common navigator. The navigator first hands over each
 * title's box through onPositionDataProvide, then reports scrolling. onPageScrolled places mRect
 * between the current and next title boxes, and onDraw fills it with the paint's colour and corner
 * radius. The rect starts all zero, so nothing visible is drawn until the first scroll callback.
 */
package com.zalvetra.classroom.customView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.List;

/**
 * Tab indicator that fills the whole area of the selected title with a (rounded) block and
 * slides it to the next title while the pager is swiped.
 */
public class WrapAllPagerIndicator extends View implements IPagerIndicator {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private List<PositionData> mPositionDataList;
    /**
     * Corner radius in pixels, used for both axes.
     */
    private float mRoundRadius;

    public WrapAllPagerIndicator(Context context) {
        super(context);
        mPaint.setStyle(Paint.Style.FILL);
    }

    public void setFillColor(int fillColor) {
        mPaint.setColor(fillColor);
        invalidate();
    }

    /**
     * Corner radius of the block in pixels; 0 gives square corners.
     */
    public void setRoundRadius(float roundRadius) {
        mRoundRadius = roundRadius;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRoundRect(mRect, mRoundRadius, mRoundRadius, mPaint);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // No boxes yet, so the block keeps its last place.
        if (mPositionDataList == null || mPositionDataList.isEmpty()) {
            return;
        }
        int last = mPositionDataList.size() - 1;
        // Indices are clamped to the list. On the last page, next is the same box as current, so
        // the block stays put.
        PositionData current = mPositionDataList.get(Math.max(0, Math.min(position, last)));
        PositionData next = mPositionDataList.get(Math.max(0, Math.min(position + 1, last)));
        // Each edge moves linearly by the scroll fraction. A left of 0 moving to 100 at offset
        // 0.25 gives 25.
        mRect.left = current.mLeft + (next.mLeft - current.mLeft) * positionOffset;
        mRect.top = current.mTop + (next.mTop - current.mTop) * positionOffset;
        mRect.right = current.mRight + (next.mRight - current.mRight) * positionOffset;
        mRect.bottom = current.mBottom + (next.mBottom - current.mBottom) * positionOffset;
        invalidate();
    }

    /**
     * Selection needs no handling; scroll callbacks already place the block.
     */
    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPositionDataProvide(List<PositionData> dataList) {
        // The list is kept as given and read again on each scroll.
        mPositionDataList = dataList;
    }
}
